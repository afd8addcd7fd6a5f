/*
 * Shows a single back image button in the top-left corner. A click returns the menu to MAIN_MENU
 * through the injected MenuActions, and a press plays the wood sound. setActions must be called
 * before the first click, because the change listener dereferences actions without a null check.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.base.menu.MenuScreen;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class BackButtonMenuTable extends Table {
    MenuActions actions;
    ImageButton back;
    
    public void create() {
        top();
        left();
        back = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "back");
        
        add(back);
        // Listeners are attached only after back exists, so create() must run before any
        // interaction with the button.
        addActions();
    }
    
    private void addActions() {
        back.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                actions.setScreen(MenuScreen.MAIN_MENU);
            }
        });
    
        back.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                // For scene2d input events, toString() yields the event type name, so this matches
                // the press itself and plays the sound before the click-driven change event.
                // Returning false leaves the event unhandled by this listener.
                if(event.toString().equals("touchDown")){
                    RecourseManagerTB.getInstance().getMenuWood().play(GamePreferences.getInstance().getSoundVolume());
                }
                return false;
            }
        });
    }
    
    public void setActions(MenuActions actions) {
        this.actions = actions;
    }
}
