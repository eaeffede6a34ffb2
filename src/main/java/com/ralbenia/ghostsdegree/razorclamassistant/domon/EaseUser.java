/*
 * A Hyphenate contact built from its username, with an extra initial-letter field that callers
 * set.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.domon;

import com.hyphenate.chat.EMContact;

public class EaseUser extends EMContact {
    private String initialLetter;

    public EaseUser(String username) {
        super(username);
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
