/*
 * Drives the main menu as it runs on Android. The game starts with RateAppClicked stored as true,
 * and Gdx.app is then swapped for a wrapper whose getType reports Android while every other call
 * goes to the real application. Each visit clears the recorded platform calls, builds a fresh main
 * menu screen and waits for its right-hand menu to slide in, so only that visit's calls are
 * compared. The interstitial is expected without the cat-chicken purchase and not with it, and the
 * play button records loginGPGS or logoutGPGS depending on the signed-in state that the recording
 * double reports.
 */
package com.daldefen.talkingbubblestwo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Clipboard;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen;
import com.daldefen.talkingbubblestwo.table.RightMenuTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.daldefen.talkingbubblestwo.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

/** The main menu's branches that run where Gdx.app reports Android. */
class AndroidBranchesTest {

    @BeforeAll
    static void startGameAsAndroid() throws Exception {
        start("RateAppClicked", "true");
        // Swapped on the render thread, between frames; the wrapper keeps the started application,
        // so nothing else changes.
        run(() -> Gdx.app = new ReportsAndroid(Gdx.app));
    }

    private static void showMainMenu() {
        calls.clear();
        // A new screen is built so that its setup runs again under the Android type and the
        // current purchase flag.
        run(() -> ScreenManager.getInstance().showScreen(ScreenManager.Screens.MAIN_MENU_SCREEN, new NewMainMenuScreen()));
        // last is used because each visit adds another RightMenuTable; shown waits until that
        // table has no actions left and sits at the stage origin.
        waitFor(() -> shown(last(RightMenuTable.class)), 5);
    }

    @Test
    void interstitialOnlyWithoutPurchaseAndPlayGamesButtonTogglesSignIn() {
        showMainMenu();
        assertTrue(calls.contains("showInterstitial"));

        calls.clear();
        // The double's getSignedInGPGS returns this flag, so the first tap sees a signed-out
        // player and records loginGPGS, and the second sees a signed-in one and records
        // logoutGPGS.
        signedIn = false;
        tap(imageButton("play"));
        signedIn = true;
        tap(imageButton("play"));
        assertEquals(List.of("loginGPGS", "logoutGPGS"), calls);

        // The flag is reset in finally, so a failed assertion does not leave the purchase set for
        // later tests in the same run.
        Purchases.setCatChickenPurchase(true);
        try {
            showMainMenu();
            assertFalse(calls.contains("showInterstitial"));
        } finally {
            Purchases.setCatChickenPurchase(false);
        }
    }

    /** The running application, reporting Android as its type. */
    static class ReportsAndroid implements Application {
        final Application app;

        ReportsAndroid(Application app) {
            this.app = app;
        }

        /**
         * This is the only change from the wrapped application; every other method delegates to
         * it.
         */
        public ApplicationType getType() { return ApplicationType.Android; }
        public ApplicationListener getApplicationListener() { return app.getApplicationListener(); }
        public Graphics getGraphics() { return app.getGraphics(); }
        public Audio getAudio() { return app.getAudio(); }
        public Input getInput() { return app.getInput(); }
        public Files getFiles() { return app.getFiles(); }
        public Net getNet() { return app.getNet(); }
        public void log(String tag, String message) { app.log(tag, message); }
        public void log(String tag, String message, Throwable exception) { app.log(tag, message, exception); }
        public void error(String tag, String message) { app.error(tag, message); }
        public void error(String tag, String message, Throwable exception) { app.error(tag, message, exception); }
        public void debug(String tag, String message) { app.debug(tag, message); }
        public void debug(String tag, String message, Throwable exception) { app.debug(tag, message, exception); }
        public void setLogLevel(int logLevel) { app.setLogLevel(logLevel); }
        public int getLogLevel() { return app.getLogLevel(); }
        public void setApplicationLogger(ApplicationLogger applicationLogger) { app.setApplicationLogger(applicationLogger); }
        public ApplicationLogger getApplicationLogger() { return app.getApplicationLogger(); }
        public int getVersion() { return app.getVersion(); }
        public long getJavaHeap() { return app.getJavaHeap(); }
        public long getNativeHeap() { return app.getNativeHeap(); }
        public Preferences getPreferences(String name) { return app.getPreferences(name); }
        public Clipboard getClipboard() { return app.getClipboard(); }
        public void postRunnable(Runnable runnable) { app.postRunnable(runnable); }
        public void exit() { app.exit(); }
        public void addLifecycleListener(LifecycleListener listener) { app.addLifecycleListener(listener); }
        public void removeLifecycleListener(LifecycleListener listener) { app.removeLifecycleListener(listener); }
    }
}
