/*
 * Builds the game-selection menu: the same centred post image as the main menu, with buttons for
 * the animals and colors games stacked above it at one third of the table's width. A click on
 * either button asks MenuActions to switch to the matching ScreenManager screen. A separate
 * listener plays the wood sound on touch-down. The table's size must be set before create(), and
 * updateText() can refresh the labels from localized strings once create() has run.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.screens.MainMenuScreen;

public class SelectGameTable extends Table {
    TextButton animalGame;
    TextButton colorGame;
    TextButton classicGame;
    MainMenuScreen mainMenuScreen;
    /**
     * Set by setActions and read without a null check, so it must be set before any game button is
     * clicked.
     */
    MenuActions actions;
    
    public void create() {
    
        Image post = new Image(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("post"));
        post.setWidth(getWidth() / 8f);
        post.setHeight(getHeight() / 2f);
        // As in MainMenu, the post is one eighth of the width and half of the height, centred
        // horizontally at y 0 and kept outside the cell layout.
        post.setPosition(getWidth() / 2f - (post.getWidth() / 2f), 0);
        addActor(post);
    
        // Anchors the button cells to the lower edge so they stack above the post.
        bottom();
        
        if (getWidth() > 1000) {
    
            animalGame = new TextButton(RecourseManagerTB.getInstance().getString("animals_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            colorGame = new TextButton(RecourseManagerTB.getInstance().getString("colors_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            classicGame = new TextButton(RecourseManagerTB.getInstance().getString("classic_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
    
            // The row height is one eighth of animalGame's width as it stands before layout,
            // shared by both rows; for example, a width of 400 makes each row 50 high.
            add(animalGame).width(getWidth() / 3).height(animalGame.getWidth() / 8).row();
            add(colorGame).width(getWidth() / 3).height(animalGame.getWidth() / 8).row();
            row();
    
        } else {
    
            animalGame = new TextButton(RecourseManagerTB.getInstance().getString("animals_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            colorGame = new TextButton(RecourseManagerTB.getInstance().getString("colors_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
            classicGame = new TextButton(RecourseManagerTB.getInstance().getString("classic_game"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebigmenu");
    
            add(animalGame).width(getWidth() / 3).height(animalGame.getWidth() / 8).row();
            add(colorGame).width(getWidth() / 3).height(animalGame.getWidth() / 8).row();
            row();
            
        }
    
        // Listeners are attached after the buttons are built, since each listener setup
        // dereferences a button created above.
        addActions();
    }
    
    private void addActions() {
        animalGame.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // toScreen takes a ScreenManager.Screens value rather than a MenuScreen page, so a
                // click switches screens instead of changing the menu page.
                actions.toScreen(ScreenManager.Screens.ANIMALS_GAME);
            }
        });
        
        colorGame.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                actions.toScreen(ScreenManager.Screens.COLOR_GAME);
            }
        });
        
        classicGame.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
            }
        });
        
        animalGame.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                // Matches the touch-down input event by its type name so the sound plays on press;
                // returning false leaves the event unhandled by this listener.
                if (event.toString().equals("touchDown")) {
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                return false;
            }
        });
    
        colorGame.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                if (event.toString().equals("touchDown")) {
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                return false;
            }
        });
    
        classicGame.addListener(new EventListener() {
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
        // Re-reads the localized strings for the two buttons placed in the table, so their labels
        // follow a changed string set without rebuilding the table.
        animalGame.setText(RecourseManagerTB.getInstance().getString("animals_game"));
        colorGame.setText(RecourseManagerTB.getInstance().getString("colors_game"));
    }
    
    public void setActions(MenuActions actions) {
        this.actions = actions;
    }
}
