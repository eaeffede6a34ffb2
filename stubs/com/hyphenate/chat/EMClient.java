/*
 * Stand-in for the chat service SDK (com.hyphenate) and its cloud server, which cannot be had here.
 * It keeps accounts, contacts, conversations and messages in memory, in this process, and has only
 * the members the app calls. Callbacks and listener events arrive on the main thread. A second
 * EMClient made with its constructor plays another user's phone.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMClient {
    // The "server": shared by every client, guarded by EMClient.class.
    static final Map<String, String> accounts = new HashMap<>();
    static final Map<String, Set<String>> contacts = new HashMap<>();
    static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    static final Set<EMClient> loggedIn = new LinkedHashSet<>();

    private static EMClient instance;

    String currentUser;
    final EMContactManager contactManager = new EMContactManager(this);
    final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    /** Nothing to set up: the service lives in this process. */
    public void init(Context context) {
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (!username.matches("[A-Za-z0-9_.-]+")) throw new HyphenateException(205, "illegal user name");
        if (password.isEmpty()) throw new HyphenateException(102, "invalid password");
        synchronized (EMClient.class) {
            if (accounts.containsKey(username)) throw new HyphenateException(203, "user already exist");
            accounts.put(username, password);
        }
    }

    public void login(String username, String password, final EMCallBack callBack) {
        final boolean ok;
        synchronized (EMClient.class) {
            ok = accounts.containsKey(username) && accounts.get(username).equals(password);
            if (ok) {
                currentUser = username;
                loggedIn.add(this);
            }
        }
        post(new Runnable() {
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(202, "invalid user or password");
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Set<String> contactsOf(String user) {
        if (!contacts.containsKey(user)) contacts.put(user, new LinkedHashSet<String>());
        return contacts.get(user);
    }

    static EMConversation conversation(String user, String peer, boolean create) {
        if (!conversations.containsKey(user)) conversations.put(user, new LinkedHashMap<String, EMConversation>());
        Map<String, EMConversation> map = conversations.get(user);
        if (create && !map.containsKey(peer)) map.put(peer, new EMConversation(peer));
        return map.get(peer);
    }
}
