/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 * A sent message is stored in both users' conversations and reaches the receiver's logged-in
 * clients through their message listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Holds the newest page of each conversation in memory. */
    public void loadAllConversations() {
        synchronized (EMClient.class) {
            for (EMConversation conversation : getAllConversations().values()) {
                conversation.loadNewestPage();
            }
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMClient.class) {
            Map<String, EMConversation> map = EMClient.conversations.get(client.currentUser);
            return map == null ? new HashMap<String, EMConversation>() : new HashMap<>(map);
        }
    }

    public EMConversation getConversation(String username) {
        synchronized (EMClient.class) {
            return EMClient.conversation(client.currentUser, username, false);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void sendMessage(final EMMessage message) {
        final EMMessageBody body = message.getBody();
        if (body instanceof EMFileMessageBody && !new File(((EMFileMessageBody) body).getLocalUrl()).isFile()) {
            message.report(401, "file not found: " + ((EMFileMessageBody) body).getLocalUrl());
            return;
        }
        // Stored and delivered before sendMessage returns, while the SDK sends in the background
        // and returns at once; only the status callback is posted.
        synchronized (EMClient.class) {
            message.from = client.currentUser;
            EMClient.conversation(message.from, message.getTo(), true).add(message, false);
            EMClient.conversation(message.getTo(), message.from, true).add(message, true);
            for (EMClient other : EMClient.loggedIn) {
                if (message.getTo().equals(other.currentUser)) other.chatManager.receive(message);
            }
        }
        message.report(0, null);
    }

    private void receive(final EMMessage message) {
        // Listeners run on the main thread here; the SDK calls them on a thread of its own.
        EMClient.post(new Runnable() {
            public void run() {
                synchronized (listeners) {
                    for (EMMessageListener listener : listeners) {
                        listener.onMessageReceived(Collections.singletonList(message));
                    }
                }
            }
        });
    }
}
