/*
 * Callbacks invoked as the main menu, loading screen, color game or animal game opens.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public interface AnalyticsScreens {
    public void openMainMenu();
    public void openLoading();
    public void openColorGame();
    public void openAnimalGame();
}
