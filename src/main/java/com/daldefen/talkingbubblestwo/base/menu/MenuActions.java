/*
 * Callbacks the menu tables receive through MenuScreen.setActions, to change screens and refresh
 * text.
 */
package com.daldefen.talkingbubblestwo.base.menu;

import com.daldefen.talkingbubblestwo.manager.ScreenManager;

public interface MenuActions {
    public void setScreen(MenuScreen m);
    public void updateText();
    public void toScreen(ScreenManager.Screens screen);
}
