package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;

/**
 * Starts the game in a 1280x720 window, with the desktop stand-ins of the platform services.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Talking Bubbles Two");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new TalkingBubblesTwo(new DesktopActionResolver(), new DesktopRequestHandler(),
                new DesktopInAppPurchased(), new DesktopSocialConnector(), new DesktopAnalyticsScreens()), config);
    }
}
