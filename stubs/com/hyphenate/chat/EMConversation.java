/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 * All stored messages stand for the local database; those from loadedFrom on are held in memory.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    static final int PAGE = 20;

    private final String peer;
    private final List<EMMessage> stored = new ArrayList<>();
    private int loadedFrom;
    private int unread;

    EMConversation(String peer) {
        this.peer = peer;
    }

    public String conversationId() {
        return peer;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public List<EMMessage> getAllMessages() {
        synchronized (EMClient.class) {
            return new ArrayList<>(stored.subList(loadedFrom, stored.size()));
        }
    }

    /** Up to pageSize messages older than startMsgId, which stay loaded from then on. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMClient.class) {
            int end = 0;
            while (end < stored.size() && !stored.get(end).getMsgId().equals(startMsgId)) end++;
            int start = Math.max(0, end - pageSize);
            loadedFrom = Math.min(loadedFrom, start);
            return new ArrayList<>(stored.subList(start, end));
        }
    }

    void loadNewestPage() {
        loadedFrom = Math.max(0, stored.size() - PAGE);
    }

    void add(EMMessage message, boolean received) {
        stored.add(message);
        if (received) unread++;
    }
}
