/*
 * Runs the main menu as a set of full-stage tables that start off-screen and slide in and out each
 * frame at 1000 stage units per second. show() builds every table at its hidden position.
 * setMenuScreen, back and onBackKeyPressed only change currentScreen. When render sees
 * currentScreen differ from lastScreen, it sets paired show/hide flags for the affected tables and
 * plays the menu sound. The flags then drive the movement frame by frame until each table reaches
 * its target. nextScreen slides the game-selection page away, and once it is fully off-stage
 * toScreen hands control to ScreenManager.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.table.AboutTable;
import com.daldefen.talkingbubblestwo.table.BackButtonMenuTable;
import com.daldefen.talkingbubblestwo.table.LogoTable;
import com.daldefen.talkingbubblestwo.table.MainMenu;
import com.daldefen.talkingbubblestwo.table.RightMenuTable;
import com.daldefen.talkingbubblestwo.table.SelectGameTable;
import com.daldefen.talkingbubblestwo.table.SettingsTable;
import com.daldefen.talkingbubblestwo.table.ShopTable;
import com.daldefen.talkingbubblestwo.table.SocialTable;
import com.daldefen.talkingbubblestwo.table.VersionTable;
import com.daldefen.talkingbubblestwo.table.dialogs.RateAppDialog;

public class MainMenuScreen extends BaseScreen {

    /**
     * The menu pages this screen can display; exactly one is current at a time.
     */
    public enum MenuScreen {
        MAIN_MENU, SELECT_GAME, SETTINGS, SHOP, ABOUT,
    }

    /**
     * render compares these two to detect a page change; the transition setup in render's switch
     * runs only on the frame where they differ.
     */
    MenuScreen currentScreen, lastScreen;

    MainMenu mainMenu;
    BackButtonMenuTable backButtonTable;
    SelectGameTable selectGameTable;
    AboutTable aboutTable;
    RightMenuTable rightMenuTable;
    SocialTable socialTable;
    ShopTable shopTable;
    LogoTable logoTable;
    SettingsTable settingsTable;
    RateAppDialog rateAppDialog;

    boolean hide = false;

    /**
     * Each show/hide pair drives one table's animation across many frames. A show flag holds the
     * table at its resting spot, and a hide flag keeps moving the table until it passes the stage
     * edge and both flags are cleared.
     */
    private boolean needShowMainMenu = false;
    private boolean needHideMainMenu = false;
    private boolean needShowSelectGame = false;
    private boolean needHideSelectGame = false;
    private boolean needHideAbout = false;
    private boolean needShowAbout = false;
    private boolean needHideSettings = false;
    private boolean needShowSettings = false;
    private boolean needHideShop = false;
    private boolean needShowShop = false;

    /**
     * Set by nextScreen and cleared in show(); while true, hiding the game-selection page also
     * pushes the side tables out and ends by switching screens.
     */
    private boolean toGameScreen = false;

    /**
     * Target passed to ScreenManager by toScreen; it must be set by nextScreen before the
     * select-game hide animation finishes.
     */
    ScreenManager.Screens gameScreen;

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
        if (currentScreen != lastScreen) {
            switch (currentScreen) {
                case MAIN_MENU:
                    // Called on every return to MAIN_MENU, including back navigation, not only on
                    // first display.
                    TalkingBubblesTwo.getInstance().getInAppPurchased().setSkuDetails();
                    needShowMainMenu = true;
                    needHideMainMenu = false;
                    // Hide flags are also raised for pages that may already be off-stage. For
                    // example, selectGameTable resting at -height moves a little further down on
                    // the next frame, drops below -height, and its flags clear immediately.
                    needHideSelectGame = true;
                    needShowSelectGame = false;
                    needHideAbout = true;
                    needShowAbout = false;
                    needHideSettings = true;
                    needShowSettings = false;
                    needHideShop = true;
                    needShowShop = false;
                    // Copying currentScreen here keeps this setup from running again on later
                    // frames.
                    lastScreen = currentScreen;
                    break;
                case SELECT_GAME:
                    // This case leaves the settings and shop flags untouched, which is fine
                    // because that transition only comes from the main page.
                    needShowMainMenu = false;
                    needHideMainMenu = true;
                    needHideAbout = true;
                    needShowAbout = false;
                    needShowSelectGame = true;
                    needHideSelectGame = false;
                    lastScreen = currentScreen;
                    break;
                case ABOUT:
                    needShowMainMenu = false;
                    needHideMainMenu = true;
                    needHideSelectGame = true;
                    needShowSelectGame = false;
                    needShowAbout = true;
                    needHideAbout = false;
                    lastScreen = currentScreen;
                    // The about table is rebuilt on each visit, so it re-enters from x = stage
                    // width with fresh content instead of whatever state the last visit left.
                    removeAbout();
                    createAbout();
                    break;
                case SHOP:
                    needShowMainMenu = false;
                    needHideMainMenu = true;
                    needShowShop = true;
                    needHideShop = false;
                    lastScreen = currentScreen;
                    // The shop table is rebuilt as well, so its contents are recreated every time
                    // the page opens; the new table starts at the right edge.
                    removeShop();
                    createShop();
                    break;
                case SETTINGS:
                    needShowMainMenu = false;
                    needHideMainMenu = true;
                    needShowSettings = true;
                    needHideSettings = false;
                    lastScreen = currentScreen;
                    break;
            }
            // Plays once per page change at the player's sound-effect volume, not the music
            // volume.
            RecourseManagerTB.getInstance().getMenuShow().play(GamePreferences.getInstance().getSoundVolume());
        }

        if (needShowMainMenu) {
            // Each show block steps a table toward 0 and snaps it to (0, 0) once it passes. For
            // example, at 60 fps a step is about 16.7 units, so a logo starting 1280 units up
            // needs roughly 77 frames before the snap.
            if (logoTable.getY() > 0) {
                logoTable.setY(logoTable.getY() - 1000 * deltaTime);
            } else {
                logoTable.setPosition(0, 0);
            }
            if (mainMenu.getY() < 0) {
                mainMenu.setY(mainMenu.getY() + 1000 * deltaTime);
            } else {
                mainMenu.setPosition(0, 0);
            }

            if (rightMenuTable.getX() > 0) {
                rightMenuTable.setX(rightMenuTable.getX() - 1000 * deltaTime);
            } else {
                rightMenuTable.setPosition(0, 0);
            }
            if (socialTable.getX() < 0) {
                socialTable.setX(socialTable.getX() + 1000 * deltaTime);
            } else {
                socialTable.setPosition(0, 0);
            }
        }
        // The main menu and logo keep moving with no clamp. The flags clear only once the menu is
        // a full stage height below view.
        if (needHideMainMenu) {
            mainMenu.setY(mainMenu.getY() - 1000 * deltaTime);
            logoTable.setY(logoTable.getY() + 1000 * deltaTime);
            if (mainMenu.getY() < -stage.getHeight()) {
                needShowMainMenu = false;
                needHideMainMenu = false;
            }
        }

        if (needShowSelectGame) {
            if (rightMenuTable.getX() > 0) {
                rightMenuTable.setX(rightMenuTable.getX() - 1000 * deltaTime);
            } else {
                rightMenuTable.setPosition(0, 0);
            }
            if (socialTable.getX() < 0) {
                socialTable.setX(socialTable.getX() + 1000 * deltaTime);
            } else {
                socialTable.setPosition(0, 0);
            }

            if (backButtonTable.getY() > 0) {
                backButtonTable.setY(backButtonTable.getY() - 1000 * deltaTime);
            } else {
                backButtonTable.setPosition(0, 0);
            }
            if (selectGameTable.getY() < 0) {
                selectGameTable.setY(selectGameTable.getY() + 1000 * deltaTime);
            } else {
                selectGameTable.setPosition(0, 0);
            }
        }
        if (needHideSelectGame) {
            selectGameTable.setY(selectGameTable.getY() - 1000 * deltaTime);
            backButtonTable.setY(backButtonTable.getY() + 1000 * deltaTime);
            // The side tables leave only when heading into a game; a return to the main page keeps
            // them in place for its own show animation.
            if (toGameScreen) {
                rightMenuTable.setX(rightMenuTable.getX() + 1000 * deltaTime);
                socialTable.setX(socialTable.getX() - 1000 * deltaTime);
            }
            // The screen switch waits until the selection table is fully off-stage, so the exit
            // animation always completes before ScreenManager changes screens.
            if (selectGameTable.getY() < -stage.getHeight()) {
                needShowSelectGame = false;
                needHideSelectGame = false;
                if (toGameScreen) {
                    toScreen();
                }
            }
        }

        if (needShowAbout) {
            if (backButtonTable.getY() > 0) {
                backButtonTable.setY(backButtonTable.getY() - 1000 * deltaTime);
                // The about scroll is reset on every frame the back button is still descending, so
                // the page opens at its top.
                aboutTable.setScrollToNull();
            } else {
                backButtonTable.setPosition(0, 0);
            }

            // While about, settings or shop is shown, the right menu slides right and the social
            // table slides left by the same step. Both stop once the right menu reaches the stage
            // width.
            if (rightMenuTable.getX() < stage.getWidth()) {
                rightMenuTable.setX(rightMenuTable.getX() + 1000 * deltaTime);
                socialTable.setX(socialTable.getX() - 1000 * deltaTime);
            }

            if (aboutTable.getX() > 0) {
                aboutTable.setX(aboutTable.getX() - deltaTime * 1000);
            } else {
                aboutTable.setPosition(0, 0);
            }

        }
        if (needHideAbout) {
            aboutTable.setX(aboutTable.getX() + deltaTime * 1000);
            backButtonTable.setY(backButtonTable.getY() + 1000 * deltaTime);

            // Both about flags clear once the table is fully past the right edge, which ends any
            // further movement.
            if (aboutTable.getX() > stage.getWidth()) {
                needShowAbout = false;
                needHideAbout = false;
            }
        }
        if (needShowSettings) {
            if (backButtonTable.getY() > 0) {
                backButtonTable.setY(backButtonTable.getY() - 1000 * deltaTime);
            } else {
                backButtonTable.setPosition(0, 0);
            }

            if (rightMenuTable.getX() < stage.getWidth()) {
                rightMenuTable.setX(rightMenuTable.getX() + 1000 * deltaTime);
                socialTable.setX(socialTable.getX() - 1000 * deltaTime);
            }

            if (settingsTable.getX() > 0) {
                settingsTable.setX(settingsTable.getX() - deltaTime * 1000);
            }
        }
        if (needHideSettings) {
            settingsTable.setX(settingsTable.getX() + deltaTime * 1000);
            backButtonTable.setY(backButtonTable.getY() + 1000 * deltaTime);
            if (settingsTable.getX() > stage.getWidth()) {
                needHideSettings = false;
                needShowSettings = false;
            }
        }

        if (needShowShop) {
            if (backButtonTable.getY() > 0) {
                backButtonTable.setY(backButtonTable.getY() - 1000 * deltaTime);
            } else {
                backButtonTable.setPosition(0, 0);
            }

            if (rightMenuTable.getX() < stage.getWidth()) {
                rightMenuTable.setX(rightMenuTable.getX() + 1000 * deltaTime);
                socialTable.setX(socialTable.getX() - 1000 * deltaTime);
            }

            if (shopTable.getX() > 0) {
                shopTable.setX(shopTable.getX() - deltaTime * 1000);
            }
        }
        if (needHideShop) {
            shopTable.setX(shopTable.getX() + deltaTime * 1000);
            backButtonTable.setY(backButtonTable.getY() + 1000 * deltaTime);
            if (shopTable.getX() > stage.getWidth()) {
                needHideShop = false;
                needShowShop = false;
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void onBackKeyPressed() {
        // Back from the main page asks to exit. From any other page it only sets currentScreen,
        // and lastScreen still holds that page, so render performs the normal transition.
        if (currentScreen == MenuScreen.MAIN_MENU) {
            createExitDialog();
        } else {
            currentScreen = MenuScreen.MAIN_MENU;
        }
    }

    @Override
    public void show() {
        super.show();
        // Resetting here means a fresh visit to the menu never reuses a pending game switch.
        toGameScreen = false;
        // The start count is incremented before the rate-dialog check below, so that check already
        // counts this visit.
        GamePreferences.getInstance().addStartCount();
        TalkingBubblesTwo.getInstance().getAnalyticsScreens().openMainMenu();
        // currentScreen and lastScreen start equal, so render's switch does not run on the first
        // frame. needShowMainMenu is set directly to bring the main page in.
        currentScreen = MenuScreen.MAIN_MENU;
        lastScreen = MenuScreen.MAIN_MENU;
        needShowMainMenu = true;
        createBackground(true, false);
        createParallaxSnow();
        // Creation order sets the actor order on the stage; later tables such as about, settings
        // and shop are added after the main menu group and draw above it.
        createMainMenu();
        createSelectGame();
        createBackButton();
        createAbout();
        createSettings();
        createShop();
        playBackgroundMusic();
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            // Only on Android, the interstitial request is made when at least one of these
            // purchase checks returns true.
            if (Purchases.isBuyAll() || Purchases.isBurroDeerPurchase() || Purchases.isCatChickenPurchase() || Purchases.isCowPigSheepPurchase()){
                TalkingBubblesTwo.getInstance().getMyRequestHandler().showInterstitial();

            }
        }
        // The rate prompt appears only once the start count exceeds 1 and the player has not
        // already clicked rate.
        if (!GamePreferences.getInstance().isRateAppClicked() && GamePreferences.getInstance().getStartCount() > 1){
            createRateAppDialog();
        }
    }

    private void createRateAppDialog() {
        rateAppDialog = new RateAppDialog();
        rateAppDialog.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(rateAppDialog);
        rateAppDialog.create();
    }

    private void createShop() {
        shopTable = new ShopTable();
        // Shop, settings and about all start at x = stage width, just past the right edge, which
        // is where their show animations begin.
        shopTable.setPosition(stage.getWidth(), 0);
        shopTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(shopTable);
        shopTable.create();
    }

    private void createSettings() {
        settingsTable = new SettingsTable();
        settingsTable.setSize(stage.getWidth(), stage.getHeight());
        settingsTable.setPosition(stage.getWidth(), 0);
        stage.addActor(settingsTable);
        settingsTable.create();
    }

    private void createAbout() {
        aboutTable = new AboutTable();
        aboutTable.setSize(stage.getWidth(), stage.getHeight());
        aboutTable.setPosition(stage.getWidth(), 0);
        stage.addActor(aboutTable);
        aboutTable.create();
    }

    private void createBackButton() {
        backButtonTable = new BackButtonMenuTable();
        // The back button starts one stage height above view and drops to 0 on any sub-page.
        backButtonTable.setPosition(0, stage.getHeight());
        backButtonTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(backButtonTable);
        backButtonTable.create();
    }

    private void createSelectGame() {
        selectGameTable = new SelectGameTable();
        selectGameTable.setSize(stage.getWidth(), stage.getHeight());
        // Starts one stage height below view; the select-game show block raises it to 0.
        selectGameTable.setPosition(0, -stage.getHeight());
        stage.addActor(selectGameTable);
        selectGameTable.create();
    }

    private void addLogo() {
        logoTable = new LogoTable();
        logoTable.setSize(stage.getWidth(), stage.getHeight());
        logoTable.setPosition(0, stage.getHeight());
        stage.addActor(logoTable);
        logoTable.create();
    }


    private void createMainMenu() {
        mainMenu = new MainMenu();
        mainMenu.setSize(stage.getWidth(), stage.getHeight());
        // The main menu starts below the stage and rises in, while the logo added by addLogo
        // starts above and descends.
        mainMenu.setPosition(0, -stage.getHeight());
        stage.addActor(mainMenu);
        mainMenu.create();
        // These helpers must run here, because render moves socialTable, rightMenuTable and
        // logoTable whenever the main page is shown.
        addSocialButtonsTable();
        addRightMenuTable();
        addVersionTable();
        addLogo();
    }

    private void removeAbout() {
        aboutTable.remove();
    }

    private void removeShop() {
        shopTable.remove();
    }

    protected void addSocialButtonsTable() {
        socialTable = new SocialTable();
        socialTable.setSize(stage.getWidth(), stage.getHeight());
        // Starts one stage width to the left; it moves opposite to rightMenuTable in every
        // animation.
        socialTable.setPosition(-stage.getWidth(), 0);
        stage.addActor(socialTable);
        socialTable.create();
    }

    protected void addRightMenuTable() {
        rightMenuTable = new RightMenuTable();
        rightMenuTable.setSize(stage.getWidth(), stage.getHeight());
        rightMenuTable.setPosition(stage.getWidth(), 0);
        stage.addActor(rightMenuTable);
        rightMenuTable.create();
    }


    private void addVersionTable() {
        // The version table is never stored or moved, so it stays at its default position for the
        // life of this screen.
        VersionTable versionTable = new VersionTable();
        versionTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(versionTable);
        versionTable.create();
    }

    /**
     * Starts the exit to a game by raising the select-game hide flag; render calls toScreen once
     * the table leaves the stage.
     */
    public void nextScreen(ScreenManager.Screens nextScreen) {
        hide = true;
        toGameScreen = true;
        needShowSelectGame = false;
        needHideSelectGame = true;
        gameScreen = nextScreen;
    }


    @Override
    public void hide() {
        hide = false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void toScreen() {
        // Hands over to the screen stored by nextScreen.
        ScreenManager.getInstance().show(gameScreen);

    }

    public void updateText(){
        mainMenu.updateText();
        selectGameTable.updateText();
    }

    public void setMenuScreen(MenuScreen menuScreen) {
        // Recording the old page first guarantees render sees a change unless menuScreen equals
        // the current page.
        lastScreen = currentScreen;
        currentScreen = menuScreen;
    }
    public void back(){
        // Same as setMenuScreen(MAIN_MENU); calling it while already on the main page produces no
        // transition.
        lastScreen = currentScreen;
        currentScreen = MenuScreen.MAIN_MENU;
    }
}
