/*
 * Shared tuning values; MENU_SPEED is the menu slide time in seconds.
 */
package com.daldefen.talkingbubblestwo.base;

public class Constants {
    public static final float MENU_SPEED    =  1.0F;
}
