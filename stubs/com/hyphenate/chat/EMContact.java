/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

public class EMContact {
    private final String username;

    public EMContact(String username) {
        this.username = username;
    }

    /** No nicknames are kept, so a contact goes by its username. */
    public String getNick() {
        return username;
    }
}
