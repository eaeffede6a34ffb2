/*
 * Reports a network call's outcome as either a response or an error string.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.callback;

public interface NetCallBack {
    void onResponse(String response);

    void onError(String error);
}
