/*
 * Holds a global loginToVk flag that starts false until other code sets it.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public class Social {
   public static boolean loginToVk;
    static {
        loginToVk=false;
    }
}
