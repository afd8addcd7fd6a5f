/*
 * Defines each menu page as an enum constant that owns its stage and the full-screen tables on it,
 * and slides those tables in and out. A caller must call setStage first, then setTables, which
 * builds the tables off the edges of the stage and adds them, then setActions, which hands the
 * MenuActions callback to the tables that take one. Calling draw or out before setTables would
 * meet null tables. draw moves every animated table to (0, 0), and out moves each back to the edge
 * it came from, over Constants.MENU_SPEED seconds. Enum constants are single instances, so the
 * stage and tables stored in a constant are shared by every use of it.
 */
package com.daldefen.talkingbubblestwo.base.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.daldefen.talkingbubblestwo.base.Constants;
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

public enum MenuScreen {
    /**
     * Main page: the main menu comes from below, the logo from above, the right menu from the
     * right and the social buttons from the left.
     */
    MAIN_MENU {
        Stage         stage;
        MainMenu      mainMenu;
        SocialTable   socialTable;
        LogoTable     logoTable;
        RightMenuTable   rightMenuTable;

        @Override
        public void draw() {
            // The tables are sized to the stage, so (0, 0) makes each one cover it exactly.
            mainMenu.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
            logoTable.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
            rightMenuTable.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
            socialTable.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void out() {
            // With a 720-high stage the main menu ends at y = -720, wholly below the screen. The
            // other tables leave by a full stage height or width in the same way.
            mainMenu.addAction(Actions.moveTo(0, -stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
            logoTable.addAction(Actions.moveTo(0, stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
            rightMenuTable.addAction(Actions.moveTo(stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
            socialTable.addAction(Actions.moveTo(-stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void setStage(Stage stage) {
            this.stage = stage;
        }

        @Override
        public void setTables() {
            // The call order sets the drawing order: tables added later are drawn over earlier
            // ones, so the logo is on top.
            createMainMenu();
            addSocialButtonsTable();
            addRightMenuTable();
            // The version table is never moved by draw or out, so it stays at (0, 0) through every
            // page change.
            addVersionTable();
            addLogo();
        }

        @Override
        public void setActions(MenuActions m) {
            // Only the main menu and the right menu tables take the callback.
            mainMenu.setAction(m);
            rightMenuTable.setAction(m);
        }

        private void createMainMenu() {
            mainMenu  = new MainMenu();
            mainMenu.setSize(stage.getWidth(), stage.getHeight());
            // Starts one stage height below, the same spot out returns it to.
            mainMenu.setPosition(0, -stage.getHeight());
            stage.addActor(mainMenu);
            mainMenu.create();
        }

        protected void addSocialButtonsTable() {
            socialTable           = new SocialTable();
            socialTable.setSize(stage.getWidth(), stage.getHeight());
            // Starts one stage width to the left.
            socialTable.setPosition(-stage.getWidth(), 0);
            stage.addActor(socialTable);
            socialTable.create();
        }

        protected void addRightMenuTable() {
            rightMenuTable = new RightMenuTable();
            rightMenuTable.setSize(stage.getWidth(), stage.getHeight());
            // Starts one stage width to the right.
            rightMenuTable.setPosition(stage.getWidth(), 0);
            stage.addActor(rightMenuTable);
            rightMenuTable.create();
        }

        private void addVersionTable() {
            // Held only in a local variable, so draw and out cannot reach it.
            VersionTable         versionTable = new VersionTable();
            versionTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(versionTable);
            versionTable.create();
        }

        private void addLogo() {
            logoTable = new LogoTable();
            logoTable.setSize(stage.getWidth(), stage.getHeight());
            // Starts one stage height above.
            logoTable.setPosition(0, stage.getHeight());
            stage.addActor(logoTable);
            logoTable.create();
        }


    },
    /**
     * Game selection page with the same side tables as MAIN_MENU. The select-game table comes from
     * below and a back button table from above, in place of the main menu and the logo.
     */
    SELECT_GAME {
        Stage               stage;
        SelectGameTable     selectGameTable;
        BackButtonMenuTable backButtonMenuTable;
        RightMenuTable         rightMenuTable;
        SocialTable         socialTable;

        @Override
        public void draw() {
            selectGameTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
            rightMenuTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
            socialTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void out() {
            // out mirrors the starting positions, so the next draw slides each table in from the
            // same edge.
            selectGameTable.addAction(Actions.moveTo(0, -stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
            rightMenuTable.addAction(Actions.moveTo(stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
            socialTable.addAction(Actions.moveTo(-stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void setStage(Stage stage) {
            this.stage = stage;
        }

        @Override
        public void setTables() {
            createSelectGameTable();
            addSocialButtonsTable();
            addRightMenuTable();

            // The back button table is added last, so it is drawn over the other three.
            createBackButton();
        }

        private void createSelectGameTable() {
            selectGameTable = new SelectGameTable();
            selectGameTable.setSize(stage.getWidth(), stage.getHeight());
            selectGameTable.setPosition(0.0F, -stage.getHeight());
            stage.addActor(selectGameTable);
            selectGameTable.create();
        }

        @Override
        public void setActions(MenuActions m) {
            // The social table gets no callback; the other three tables do.
            backButtonMenuTable.setActions(m);
            selectGameTable.setActions(m);
            rightMenuTable.setAction(m);
        }

        protected void addSocialButtonsTable() {
            socialTable = new SocialTable();
            socialTable.setSize(stage.getWidth(), stage.getHeight());
            socialTable.setPosition(-stage.getWidth(), 0.0F);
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

        private void createBackButton() {
            backButtonMenuTable = new BackButtonMenuTable();
            backButtonMenuTable.setPosition(0.0F, stage.getHeight());
            backButtonMenuTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(backButtonMenuTable);
            backButtonMenuTable.create();
        }
    },
    /**
     * Settings page with two tables: the settings table slides in from the right and the back
     * button table from above.
     */
    SETTINGS {
        Stage               stage;
        SettingsTable       settingsTable;
        BackButtonMenuTable backButtonMenuTable;

        @Override
        public void draw() {
            settingsTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void out() {
            // Leaves to the right, the edge it entered from.
            settingsTable.addAction(Actions.moveTo(stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void setStage(Stage stage) {
            this.stage = stage;
        }

        @Override
        public void setTables() {
            createSettings();
            createBackButton();
        }

        @Override
        public void setActions(MenuActions m) {
            backButtonMenuTable.setActions(m);
            // Both tables on this page take the callback.
            settingsTable.setActions(m);
        }

        private void createSettings() {
            settingsTable = new SettingsTable();
            settingsTable.setSize(stage.getWidth(), stage.getHeight());
            // With a 1280-wide stage the table starts at x = 1280, just off the right edge.
            settingsTable.setPosition(stage.getWidth(), 0.0F);
            stage.addActor(settingsTable);
            settingsTable.create();
        }

        private void createBackButton() {
            backButtonMenuTable = new BackButtonMenuTable();
            backButtonMenuTable.setPosition(0.0F, stage.getHeight());
            backButtonMenuTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(backButtonMenuTable);
            backButtonMenuTable.create();
        }
    },
    /**
     * Shop page, laid out like SETTINGS, with the shop table entering from the right and the back
     * button from above.
     */
    SHOP {
        Stage               stage;
        ShopTable           shopTable;
        BackButtonMenuTable backButtonMenuTable;

        @Override
        public void draw() {
            shopTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, 0, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void out() {
            shopTable.addAction(Actions.moveTo(stage.getWidth(), 0, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void setStage(Stage stage) {
            this.stage = stage;
        }

        @Override
        public void setTables() {
            createShop();
            createBackButton();
        }

        @Override
        public void setActions(MenuActions m) {
            // Only the back button table gets the callback; the shop table is never given one.
            backButtonMenuTable.setActions(m);
        }

        private void createShop() {
            shopTable = new ShopTable();
            shopTable.setPosition(stage.getWidth(), 0.0F);
            shopTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(shopTable);
            shopTable.create();
        }

        private void createBackButton() {
            backButtonMenuTable = new BackButtonMenuTable();
            backButtonMenuTable.setPosition(0.0F, stage.getHeight());
            backButtonMenuTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(backButtonMenuTable);
            backButtonMenuTable.create();
        }
    },
    /**
     * About page, laid out like SETTINGS, with the about table entering from the right.
     */
    ABOUT {
        Stage   stage;
        AboutTable aboutTable;
        BackButtonMenuTable backButtonMenuTable;

        @Override
        public void draw() {
            aboutTable.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0.0f, 0.0f, Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void out() {
            aboutTable.addAction(Actions.moveTo(stage.getWidth(), 0.0f, Constants.MENU_SPEED, Interpolation.fade));
            backButtonMenuTable.addAction(Actions.moveTo(0, stage.getHeight(), Constants.MENU_SPEED, Interpolation.fade));
        }

        @Override
        public void setStage(Stage stage) {
            this.stage = stage;
        }

        @Override
        public void setTables() {
            // Unlike the other pages, the back button table is added before the content table, so
            // the about table is drawn over it.
            createBackButton();
            createAbout();
        }

        @Override
        public void setActions(MenuActions m) {
            backButtonMenuTable.setActions(m);
        }

        private void createBackButton() {
            backButtonMenuTable = new BackButtonMenuTable();
            backButtonMenuTable.setPosition(0.0F, stage.getHeight());
            backButtonMenuTable.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(backButtonMenuTable);
            backButtonMenuTable.create();
        }

        private void createAbout() {
            aboutTable = new AboutTable();
            aboutTable.setSize(stage.getWidth(), stage.getHeight());
            aboutTable.setPosition(stage.getWidth(), 0.0f);
            stage.addActor(aboutTable);
            aboutTable.create();
        }
    },
    /**
     * Placeholder page whose methods all do nothing, so it holds no stage or tables and needs no
     * call order.
     */
    NULL_SCREEN {
        @Override
        public void draw() {

        }

        @Override
        public void out() {

        }

        @Override
        public void setStage(Stage stage) {

        }

        @Override
        public void setTables() {

        }

        @Override
        public void setActions(MenuActions m) {

        }
    };

    /**
     * Starts sliding this page's tables onto the screen; on every constant except NULL_SCREEN it
     * needs setTables first.
     */
    public abstract void draw();
    /**
     * Starts sliding the tables back off the edges they entered from.
     */
    public abstract void out();
    /**
     * Must be called before setTables, which sizes and places every table using this stage.
     */
    public abstract void setStage(Stage stage);
    /**
     * Each call builds a new set of tables, adds them to the stage and points the fields at them.
     */
    public abstract void setTables();
    /**
     * Must follow setTables, since it hands the callback to the tables that setTables created.
     */
    public abstract void setActions(MenuActions m);
}
