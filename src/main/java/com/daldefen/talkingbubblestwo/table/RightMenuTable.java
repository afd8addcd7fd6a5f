/*
 * Puts a horizontal row of image buttons in the bottom-right corner. An info button opens the
 * ABOUT menu page, and, on Android only, a play button toggles sign-in through the game's action
 * resolver. Both buttons switch to their "min" styles when the table is 1000 units wide or less,
 * so its width must be set before create().
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.base.menu.MenuScreen;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class RightMenuTable extends Table {
    ImageButton play;
    ImageButton info;
    MenuActions menuActions;
    
    public void create() {
    
        if (getWidth() > 1000) {
            // play is created, added and given a listener only under this same Android check; on
            // other platforms it stays null.
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                play = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "play");
            }
            info = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "info");
        } else {
            
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                play = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "playmin");
            }
            info = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "infomin");
            
        }
        bottom();
        right();
        
        // The group lines the buttons up side by side, and the table holds only this one cell,
        // anchored bottom-right by the calls above.
        HorizontalGroup socialTwoHorizontalGroup = new HorizontalGroup();
        socialTwoHorizontalGroup.bottom();
        
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            socialTwoHorizontalGroup.addActor(play);
        }
        // space(10) sets the gap between the buttons, and pad(20) sets the margin around the group
        // inside the corner.
        socialTwoHorizontalGroup.space(10f);
        socialTwoHorizontalGroup.addActor(info);
        socialTwoHorizontalGroup.pad(20f);
        add(socialTwoHorizontalGroup);
        addActions();
    }
    
    private void addActions() {
        info.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Unlike the other menu tables, this one tolerates a missing MenuActions, so a
                // click before setAction is simply ignored.
                if (menuActions != null) {
                    menuActions.setScreen(MenuScreen.ABOUT);
                }
            }
        });
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            play.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent changeEvent, Actor actor) {
                    // Toggles sign-in state: when the resolver reports the player as signed in,
                    // the click logs out; otherwise it starts a login.
                    if(TalkingBubblesTwo.getInstance().getActionResolver().getSignedInGPGS()) {
                        TalkingBubblesTwo.getInstance().getActionResolver().logoutGPGS();
                    } else {
                        TalkingBubblesTwo.getInstance().getActionResolver().loginGPGS();
                    }
                }
            });
        }
        
    }
    
    public void setAction(MenuActions menuActions) {
        this.menuActions = menuActions;
    }
}
