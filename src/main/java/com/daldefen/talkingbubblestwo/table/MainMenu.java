/*
 * Builds the main menu: a post image centred on the bottom edge and, stacked above it, play,
 * optional shop and settings buttons whose text comes from localized strings in RecourseManagerTB.
 * Button style and height depend on whether the table is wider than 1000 units, so its size must
 * be set before create(). Each button gets two listeners: a change listener that asks MenuActions
 * for a menu page, and a second listener that plays the wood sound on touch-down. The shop button
 * exists only when Purchases.isOtherStroe() returns false, and every use of it repeats that check.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.base.menu.MenuScreen;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class MainMenu extends Table {
    TextButton playButton;
    TextButton shopButton;
    TextButton settingsButton;
    TextButton exitButton;
    MenuActions menuActions;
    
    public void create() {
        
        Image post = new Image(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("post"));
        post.setWidth(getWidth() / 8f);
        post.setHeight(getHeight() / 2f);
        // Example: a 1080 by 1920 table gives a 135 by 960 post at x = 540 - 67.5 = 472.5, y = 0;
        // addActor keeps it outside the cell layout.
        post.setPosition(getWidth() / 2f - (post.getWidth() / 2f), 0);
        addActor(post);
        
        // Anchors the cell stack to the table's lower edge, so the buttons sit above the post's
        // base.
        bottom();
        
        
        // Tables wider than 1000 units get the "titlebigmenu" style and a row height of one eighth
        // of the button's width; narrower ones get "titlemenu" and one tenth.
        if (getWidth() > 1000) {
    
            playButton = new TextButton(RecourseManagerTB.getInstance().getString("play"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            // shopButton stays null when isOtherStroe() is true, which is why the add, listener
            // and updateText steps all repeat this same check.
            if (!Purchases.isOtherStroe()) {
                shopButton = new TextButton(RecourseManagerTB.getInstance().getString("shop"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            }
            settingsButton = new TextButton(RecourseManagerTB.getInstance().getString("settings"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            exitButton = new TextButton("Exit", RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
    
            // The height reads playButton's width as it stands at this moment, before the table
            // lays out the cell, not the getWidth() / 3 set on the same line. Every row reuses
            // that value, so all buttons share one height; for example, a width of 400 gives rows
            // 50 high.
            add(playButton).width(getWidth() / 3).height(playButton.getWidth() / 8).row();
            if (!Purchases.isOtherStroe()) {
                add(shopButton).width(getWidth() / 3).height(playButton.getWidth() / 8).row();
            }
            add(settingsButton).width(getWidth() / 3).height(playButton.getWidth() / 8).row();
    
        } else {
    
            playButton = new TextButton(RecourseManagerTB.getInstance().getString("play"), RecourseManagerTB.getInstance().getMenuSkin(), "titlemenu");
            if (!Purchases.isOtherStroe()) {
                shopButton = new TextButton(RecourseManagerTB.getInstance().getString("shop"), RecourseManagerTB.getInstance().getMenuSkin(), "titlemenu");
            }
            settingsButton = new TextButton(RecourseManagerTB.getInstance().getString("settings"), RecourseManagerTB.getInstance().getMenuSkin(), "titlemenu");
            exitButton = new TextButton("Exit", RecourseManagerTB.getInstance().getMenuSkin(), "titlemenu");
    
            add(playButton).width(getWidth() / 3).height(playButton.getWidth() / 10).row();
            if (!Purchases.isOtherStroe()) {
                add(shopButton).width(getWidth() / 3).height(playButton.getWidth() / 10).row();
            }
            add(settingsButton).width(getWidth() / 3).height(playButton.getWidth() / 10).row();
            
        }
        row();
        
        // Listeners go on after the buttons are built, since they dereference each button created
        // above.
        addActions();
    }
    
    private void addActions() {
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // menuActions comes from setAction and is read without a null check, so it must be
                // set before the first click.
                menuActions.setScreen(MenuScreen.SELECT_GAME);
            }
        });
        if (!Purchases.isOtherStroe()) {
            shopButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent changeEvent, Actor actor) {
                    menuActions.setScreen(MenuScreen.SHOP);
                }
            });
        }
        settingsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                menuActions.setScreen(MenuScreen.SETTINGS);
            }
        });
        
        // Matches the touch-down input event by its type name, so the sound plays on press;
        // returning false leaves the event unhandled by this listener.
        playButton.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                if(event.toString().equals("touchDown")){
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                return false;
            }
        });
    
        if (!Purchases.isOtherStroe()) {
            shopButton.addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {
                    if (event.toString().equals("touchDown")) {
                        RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                    }
                    return false;
                }
            });
        }
        
        settingsButton.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                if (event.toString().equals("touchDown")) {
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                return false;
            }
        });
    }
    
    public void updateText() {
        // Re-reads the localized strings so the labels follow a changed string set without
        // rebuilding the table; this only works after create().
        playButton.setText(RecourseManagerTB.getInstance().getString("play"));
        if (!Purchases.isOtherStroe()) {
            shopButton.setText(RecourseManagerTB.getInstance().getString("shop"));
        }
        settingsButton.setText(RecourseManagerTB.getInstance().getString("settings"));
    }
    
    public void setAction(MenuActions menuActions) {
        this.menuActions = menuActions;
    }
}
