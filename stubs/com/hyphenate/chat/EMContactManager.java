/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 * An invitation is accepted at once, so both users become contacts.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;
    private EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        synchronized (EMClient.class) {
            if (client.currentUser == null) throw new HyphenateException(201, "not logged in");
            return new ArrayList<>(EMClient.contactsOf(client.currentUser));
        }
    }

    public void addContact(final String username, final String reason) throws HyphenateException {
        final String me = client.currentUser;
        synchronized (EMClient.class) {
            if (me == null) throw new HyphenateException(201, "not logged in");
            if (me.equals(username)) throw new HyphenateException(204, "can not add yourself");
            if (!EMClient.accounts.containsKey(username)) throw new HyphenateException(204, "user " + username + " not found");
            EMClient.contactsOf(me).add(username);
            EMClient.contactsOf(username).add(me);
            for (EMClient other : EMClient.loggedIn) {
                if (username.equals(other.currentUser)) {
                    other.contactManager.event(me, reason);
                }
            }
        }
        event(username, null);
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** The inviter hears the acceptance (reason null), the invitee the invitation; both the new contact. */
    private void event(final String username, final String reason) {
        // Contact events run on the main thread here, unlike the SDK, which calls the listener on
        // a thread of its own.
        EMClient.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (reason == null) listener.onFriendRequestAccepted(username);
                else listener.onContactInvited(username, reason);
                listener.onContactAdded(username);
            }
        });
    }
}
