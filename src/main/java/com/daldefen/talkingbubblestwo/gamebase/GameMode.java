/*
 * Game rules; Bubble moves by CLASSIC rules, or default when unset.
 */
package com.daldefen.talkingbubblestwo.gamebase;

public enum GameMode {
    CLASSIC, ANIMALS, COLORS
}
