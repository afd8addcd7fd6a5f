/*
 * Holds the five platform services that a launcher passes in and returns them through getters, so
 * shared code reached through getInstance can use platform features without knowing which launcher
 * started it. The constructor stores the newest game in a static field, so getInstance returns
 * null until a game is built and the last one built after that. When the framework calls create,
 * the game hands itself to ScreenManager and then asks it for the loading screen.
 */
package com.daldefen.talkingbubblestwo;

import com.badlogic.gdx.Game;
import com.daldefen.talkingbubblestwo.androidmodule.ActionResolver;
import com.daldefen.talkingbubblestwo.androidmodule.AnalyticsScreens;
import com.daldefen.talkingbubblestwo.androidmodule.IActivityRequestHandler;
import com.daldefen.talkingbubblestwo.androidmodule.InAppPurchased;
import com.daldefen.talkingbubblestwo.androidmodule.SocialConnector;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;

/**
 * The game. Its launcher hands in the platform services that the shared code calls.
 */
public class TalkingBubblesTwo extends Game {
    private static TalkingBubblesTwo instance;

    private final ActionResolver actionResolver;
    private final IActivityRequestHandler myRequestHandler;
    private final InAppPurchased inAppPurchased;
    private final SocialConnector socialConnector;
    private final AnalyticsScreens analyticsScreens;

    public TalkingBubblesTwo(ActionResolver actionResolver, IActivityRequestHandler myRequestHandler, InAppPurchased inAppPurchased,
                             SocialConnector socialConnector, AnalyticsScreens analyticsScreens) {
        this.actionResolver = actionResolver;
        this.myRequestHandler = myRequestHandler;
        this.inAppPurchased = inAppPurchased;
        this.socialConnector = socialConnector;
        this.analyticsScreens = analyticsScreens;
        // Each new game replaces the previous one here, as every GameRunner start does.
        instance = this;
    }

    public static TalkingBubblesTwo getInstance() {
        return instance;
    }

    @Override
    public void create() {
        // initialize comes first so the manager has the game before it is asked to show anything.
        ScreenManager.getInstance().initialize(this);
        ScreenManager.getInstance().show(ScreenManager.Screens.LOADING_SCREEN);
    }

    public ActionResolver getActionResolver() {
        return actionResolver;
    }

    public IActivityRequestHandler getMyRequestHandler() {
        return myRequestHandler;
    }

    public InAppPurchased getInAppPurchased() {
        return inAppPurchased;
    }

    public SocialConnector getSocialConnector() {
        return socialConnector;
    }

    public AnalyticsScreens getAnalyticsScreens() {
        return analyticsScreens;
    }
}
