// Stand-in for the analytics service on the desktop: each screen it is told of is only logged.
package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.androidmodule.AnalyticsScreens;

public class DesktopAnalyticsScreens implements AnalyticsScreens {
    @Override
    public void openMainMenu() {
        Gdx.app.log("Analytics", "openMainMenu");
    }

    @Override
    public void openLoading() {
        Gdx.app.log("Analytics", "openLoading");
    }

    @Override
    public void openColorGame() {
        Gdx.app.log("Analytics", "openColorGame");
    }

    @Override
    public void openAnimalGame() {
        Gdx.app.log("Analytics", "openAnimalGame");
    }
}
