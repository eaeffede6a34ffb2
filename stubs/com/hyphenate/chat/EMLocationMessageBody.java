/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final String address;

    public EMLocationMessageBody(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
