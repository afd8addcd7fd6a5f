// Stand-in for the interstitial ads on the desktop: a request is only logged.
package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.androidmodule.IActivityRequestHandler;

public class DesktopRequestHandler implements IActivityRequestHandler {
    @Override
    public void showInterstitial() {
        Gdx.app.log("Ads", "showInterstitial");
    }
}
