package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import com.ralbenia.ghostsdegree.razorclamassistant.domon.EaseUser;

public class EaseCommonUtils {

    /** Sets the letter a contact is sorted under: the first letter of its nickname, or "#". */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNick();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        user.setInitialLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }
}
