/*
 * Converts a metre count string to kilometres rounded to one decimal: "1550" gives 15.5, rounded
 * to 16, then 1.6.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.utils;

public class LenthUtils {

    public static double MiToGongli(String mi) {
        int dist = Integer.parseInt(mi.trim());
        double dis = Math.round(dist / 100.0) / 10.0;
        return dis;
    }
}
