/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    /** The app has no groups, so there are none to load. */
    public void loadAllGroups() {
    }
}
