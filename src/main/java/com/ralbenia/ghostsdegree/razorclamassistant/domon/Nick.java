package com.ralbenia.ghostsdegree.razorclamassistant.domon;

/**
 * One row of a user's NickList table: a contact and the nickname shown for it.
 */
public class Nick {
    public int id;
    public String username;
    public String nickname;
}
