/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    /**
     * The SDK's Type also has VOICE, VIDEO and CMD.
     */
    public enum Type { TXT, IMAGE, FILE, LOCATION }

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final EMMessageBody body;
    private final String to;
    private final Map<String, String> attributes = new HashMap<>();
    String from;
    private EMCallBack callBack;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        // sendOriginalImage is ignored; the SDK compresses the image when it is false.
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return new EMMessage(Type.FILE, new EMNormalFileMessageBody(new File(filePath)), username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        // Latitude and longitude are dropped, though the SDK's location body keeps them.
        return new EMMessage(Type.LOCATION, new EMLocationMessageBody(locationAddress), username);
    }

    public void setMessageStatusCallback(EMCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        return attributes.containsKey(attribute) ? attributes.get(attribute) : defaultValue;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** Reports the outcome of a send to the status callback (code 0: sent). */
    void report(final int code, final String error) {
        if (callBack == null) return;
        EMClient.post(new Runnable() {
            public void run() {
                if (code == 0) callBack.onSuccess();
                else callBack.onError(code, error);
            }
        });
    }
}
