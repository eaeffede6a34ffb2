/*
 * Single-method listener that receives an input field's Editable after its text changes.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.callback;

import android.text.Editable;

public interface EditTextChangeCallBack {
    /**
     * 输入框输入文字发生改变时,将改变后的文字传回
     * @param changeText
     */
    void afterChange(Editable changeText);

}
