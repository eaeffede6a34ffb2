/*
 * Single-method callback that hands back one boolean on submit.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.callback;

public interface DialogCallBack {
    void onSubmit(boolean isConfirm);
}
