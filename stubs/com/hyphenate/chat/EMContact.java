/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

public class EMContact {
    protected String username;
    protected String nick;

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the username when none is set. */
    public String getNick() {
        return nick == null ? username : nick;
    }
}
