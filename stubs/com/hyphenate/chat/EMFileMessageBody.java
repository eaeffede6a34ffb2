/*
 * Stand-in for the chat service SDK (com.hyphenate), which cannot be had here: see EMClient.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final File file;

    EMFileMessageBody(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    public String getLocalUrl() {
        return file.getPath();
    }
}
