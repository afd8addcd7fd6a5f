/*
 * Back button pinned to the top left of game screens. A ChangeListener switches ScreenManager to
 * MAIN_MENU_SCREEN, and a second raw listener plays the menu wood sound at the saved volume on
 * touch-down.
 */
package com.daldefen.talkingbubblestwo.table.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;

public class BackButtonGameTable extends Table {

    ImageButton back;

    public BackButtonGameTable() {

    }

    public void create() {

        top();
        left();
        back = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "back");
        add(back);

        addActions();
    }

    private void addActions() {
        back.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                ScreenManager.getInstance().show(ScreenManager.Screens.MAIN_MENU_SCREEN);
            }
        });

        back.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {

                // InputEvent.toString returns its type name, so this matches only touch-down input
                // events. Other events, such as the button's ChangeEvent, fall through without
                // playing the sound.
                if (event.toString().equals("touchDown")) {
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                // Returning false does not mark the event handled, so the button's own listeners
                // still react to the same touch.
                return false;
            }
        });
    }

}
