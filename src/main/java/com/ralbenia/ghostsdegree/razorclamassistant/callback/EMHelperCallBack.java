/*
 * Callback shapes for asynchronous work: the outer one delivers either a typed result or an error
 * string, and the nested one receives batches of chat messages per event, or one message with an
 * untyped change object.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.callback;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMHelperCallBack<T> {
    //自定义接口
    void onFinished(T data);

    void onError(String error);


    interface EMMessageCallback<T> {
        void onMessageReceived(List<EMMessage> messages);

        void onCmdMessageReceived(List<EMMessage> messages);

        void onMessageRead(List<EMMessage> messages);

        void onMessageDelivered(List<EMMessage> message);

        void onMessageRecalled(List<EMMessage> messages);

        void onMessageChanged(EMMessage message, Object change);
    }
}
