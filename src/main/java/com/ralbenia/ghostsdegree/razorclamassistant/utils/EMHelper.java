/*
 * Wraps chat-service calls for contacts, message sending and message history behind one lazily
 * created shared instance. The contact and send methods start a new thread for each call and
 * report through an EMHelperCallBack, so results arrive on a background or SDK thread, not the
 * caller's. Contact events become toasts posted to the main thread. The history methods run on the
 * calling thread and return a list straight away.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContact;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ralbenia.ghostsdegree.razorclamassistant.callback.EMHelperCallBack;
import com.ralbenia.ghostsdegree.razorclamassistant.domon.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EMHelper {

    /**
     * The single shared instance, built by getHelper on first use and reused after that.
     */
    public static EMHelper helper;

    protected Handler handler;

    /**
     * Holds the friend list from the latest getFriendList call; each call replaces it from a
     * background thread.
     */
    List<String> usernames = new ArrayList<>();

    /*获取Helper对象*/
    public static EMHelper getHelper() {
        if (helper == null) {
            helper = new EMHelper();
        }
        return helper;
    }

    /*根据用户名获取用户信息*/
    public EMContact getUserInfo(String username) {
        // Builds the contact from the username passed in and returns that object as is.
        EMContact contact = new EMContact(username);
        contact.getNick();

        EaseUser user = null;

        if (user == null) {
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }

        return contact;
    }

    public void getFriendList(Thread thread, final EMHelperCallBack<List<String>> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is a blocking server call, hence the new thread; the result is stored
                    // in the field before the callback receives it.
                    usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    callBack.onFinished(usernames);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // Failures reach the caller only as the exception's description text.
                    callBack.onError(e.getDescription());
                }

            }
        }).start();
    }

    /**
     * Sends a friend request with the given reason to toAddUsername on a new thread.
     */
    public void addFriend(Thread thread, final String toAddUsername, final String reason, final EMHelperCallBack<String> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().contactManager().addContact(toAddUsername, reason);
                    // Success carries no payload, so an empty string is passed.
                    callBack.onFinished("");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    callBack.onError(e.getDescription());
                }
            }
        }).start();
    }

    public void setContactListener(final Context context) {
        // Registration happens on a new thread, so the listener may not be in place yet when this
        // method returns.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each event only shows a toast naming the user; the invitation's reason is not
                // shown.
                EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
                    @Override
                    public void onContactAdded(String username) {
                        toast(context, "已添加 " + username + " 为好友");
                    }

                    @Override
                    public void onContactDeleted(String username) {
                        toast(context, "已删除好友 " + username);
                    }

                    @Override
                    public void onContactInvited(String username, String reason) {
                        toast(context, "收到来自 " + username + " 的好友邀请");
                    }

                    @Override
                    public void onFriendRequestAccepted(String username) {
                        toast(context, "好友请求被同意 " + username);
                    }

                    @Override
                    public void onFriendRequestDeclined(String username) {
                        toast(context, "好友请求被拒绝 " + username);
                    }

                });
            }
        });

        thread.start();
    }

    /** Shows the toast on the main thread, as the chat service delivers contact events on its own thread. */
    private void toast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setEmMessageListener(EMMessageListener msgListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener is added on a new thread; any exception is only logged, and the
                    // caller is not told.
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /*发送消息*/
    public void sendMessage(final String message, final String id, final EMHelperCallBack<EMMessage> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMMessage txtMessage = EMMessage.createTxtSendMessage(message, id);

                // The status callback is set before sending so no outcome is missed. Success hands
                // back the same message. Errors pass the fixed text "Error" and drop the SDK's
                // code and description. Progress is only logged.
                txtMessage.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("TAG", "onSuccess: sendMessage");
                        callBack.onFinished(txtMessage);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("TAG", "onError: sendMessage = " + s);
                        callBack.onError("Error");
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("TAG", "onProgress: sendMessage = " + s);
                    }
                });

                EMClient.getInstance().chatManager().sendMessage(txtMessage);
            }
        }).start();
    }

    public void sendMessage(final EMMessage message, final String id, final EMHelperCallBack<EMMessage> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Replaces any status callback the caller already set on the message, with the
                // same success, error and progress handling as the text overload.
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("TAG", "onSuccess: sendMessage");
                        callBack.onFinished(message);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("TAG", "onError: sendMessage = " + s);
                        callBack.onError("Error");
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("TAG", "onProgress: sendMessage = " + s);
                    }
                });

                EMClient.getInstance().chatManager().sendMessage(message);
            }
        }).start();
    }

    /**
     * Sends the file at filePath to toChatUsername; outcomes reach the callback as in the text
     * overload.
     */
    public void sendFileMessage(final String filePath, final String toChatUsername, final EMHelperCallBack<EMMessage> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMMessage message = EMMessage.createFileSendMessage(filePath, toChatUsername);

                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("TAG", "onSuccess: sendMessage");
                        callBack.onFinished(message);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("TAG", "onError: sendMessage = " + s);
                        callBack.onError("Error");
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("TAG", "onProgress: sendMessage = " + s);
                    }
                });

                EMClient.getInstance().chatManager().sendMessage(message);
            }
        }).start();
    }

    public void sendImageMessage(final String imagePath, final String toChatUsername, final EMHelperCallBack<EMMessage> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same flow as the text overload, with an image message built from imagePath.
                EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUsername);

                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("TAG", "onSuccess: sendMessage");
                        callBack.onFinished(message);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("TAG", "onError: sendMessage = " + s);
                        callBack.onError("Error");
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("TAG", "onProgress: sendMessage = " + s);
                    }
                });

                EMClient.getInstance().chatManager().sendMessage(message);
            }
        }).start();
    }

    /*获取消息*/
    public List<EMMessage> getHistoryMessage(String username) {
        // Runs on the calling thread, unlike the send methods, and copies the conversation's
        // messages into a new list, so the caller gets its own list object.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);

        List<EMMessage> messages = new ArrayList<>();

        // Any exception here is only logged, so callers always get a non-null list, empty when the
        // conversation holds no messages or the lookup fails.
        try {
            if (conversation.getAllMessages().size() > 0) {
                messages.addAll(conversation.getAllMessages());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messages;
    }

    /*从指定消息起分页加载更多历史消息*/
    public List<EMMessage> getMoreHistoryMessage(String username, String startMsgId, int pagesize) {
        // Also runs on the calling thread.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);

        List<EMMessage> messages = new ArrayList<>();

        try {
            // More history is loaded only when the conversation already holds messages; otherwise
            // the result is empty. With pagesize 20, it asks the local store for a page of 20
            // starting from startMsgId.
            if (conversation.getAllMessages().size() > 0) {
                messages.addAll(conversation.loadMoreMsgFromDB(startMsgId, pagesize));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messages;
    }

}
