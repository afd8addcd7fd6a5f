/*
 * Drives the newer main menu by handing each page to a MenuScreen value, which builds and animates
 * its own tables on the stage. render notices a change of currentScreen, gives the new page the
 * stage and this screen as its MenuActions callback, draws it and tells the previous page to
 * leave. toScreen starts a half-second delay before ScreenManager switches screens, and hide
 * resets the page, target and timer for the next visit.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.base.menu.MenuScreen;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.table.dialogs.RateAppDialog;

public class NewMainMenuScreen extends BaseScreen implements MenuActions{

    RateAppDialog rateAppDialog;
    MenuScreen currentScreen, lastScreen;
    ScreenManager.Screens screen;
    /**
     * Accumulates deltaTime only while a target screen is pending; hide sets it back to 0.
     */
    float nextScreenTime = 0;
    boolean rateDialogShowed = false;

    @Override
    public void show() {
        super.show();
        createBackground(true, false);
        createParallaxSnow();
        createTables();
        playBackgroundMusic();
        if (Gdx.app.getType() == Application.ApplicationType.Android){
            // Because && binds tighter than ||, the interstitial request is made when none of the
            // four purchase checks is true, or whenever isOtherStroe is true.
            if (!Purchases.isCatChickenPurchase() && !Purchases.isCowPigSheepPurchase() && !Purchases.isBurroDeerPurchase() && !Purchases.isBuyAll() || Purchases.isOtherStroe())
            TalkingBubblesTwo.getInstance().getMyRequestHandler().showInterstitial();
        }
        GamePreferences.getInstance().addStartCount();
        TalkingBubblesTwo.getInstance().getAnalyticsScreens().openMainMenu();
    }

    @Override
    public void playBackgroundMusic() {
        // The isPlaying check keeps re-entering the menu from restarting the track.
        if (!RecourseManagerTB.getInstance().getEasyDaysMusic().isPlaying()) {
            RecourseManagerTB.getInstance().getEasyDaysMusic().setLooping(true);
            RecourseManagerTB.getInstance().getEasyDaysMusic().play();
            RecourseManagerTB.getInstance().getEasyDaysMusic().setVolume(GamePreferences.getInstance().getMusicVolume());
        }
    }

    private void createRateAppDialog() {
        rateAppDialog = new RateAppDialog();
        rateAppDialog.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(rateAppDialog);
        rateAppDialog.create();
    }

    private void createTables(){
        currentScreen = MenuScreen.MAIN_MENU;
    }

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
        if (currentScreen != lastScreen){
            // The stage and tables are set before the actions and draw. The previous page's out()
            // runs after the new page is drawn.
            currentScreen.setStage(stage);
            currentScreen.setTables();
            currentScreen.setActions(this);
            currentScreen.draw();
            if (lastScreen != null){
                lastScreen.out();
            }
            lastScreen = currentScreen;
        }
        if (screen != null){
            nextScreenTime += deltaTime;
            // The switch waits for more than 0.5 s of frames, for example about 31 frames at 60
            // fps, so the outgoing page can animate first.
            if (nextScreenTime > 0.5f){
                ScreenManager.getInstance().show(screen);
            }
        }
        // rateDialogShowed is never reset in hide, so the prompt is created at most once per
        // instance of this screen.
        if (!GamePreferences.getInstance().isRateAppClicked() && GamePreferences.getInstance().getStartCount() > 1 && !rateDialogShowed && !Purchases.isOtherStroe()){
            createRateAppDialog();
            rateDialogShowed = true;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        currentScreen = MenuScreen.MAIN_MENU;
        screen = null;
        nextScreenTime = 0;
    }

    @Override
    public void setScreen(MenuScreen menuScreen) {
        currentScreen = menuScreen;
    }

    @Override
    public void toScreen(ScreenManager.Screens screen) {
        this.screen = screen;
        // NULL_SCREEN counts as a page change, so render calls out() on the visible page before
        // the delayed switch.
        currentScreen = MenuScreen.NULL_SCREEN;
        hideBackground();
    }

    @Override
    public void updateText() {
    }

    @Override
    public void onBackKeyPressed() {
        if (currentScreen == MenuScreen.MAIN_MENU) {
            createExitDialog();
        } else {
            currentScreen = MenuScreen.MAIN_MENU;
        }
    }
}
