/*
 * Builds a bottom-left row of three share buttons. VK either starts a login through the social
 * connector or, once logged in, opens a posting dialog over this table. The second button asks the
 * connector to post to Facebook. The third opens a prepared share link through Gdx.net.openURI.
 * Button styles depend on the table width, so create() needs the size set first.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.Social;
import com.daldefen.talkingbubblestwo.base.log.Logger;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.table.dialogs.VkPostDialog;

public class SocialTable extends Table {

    ImageButton vk;
    ImageButton fb;
    ImageButton tw;

    final String VK_URL = "http://vkontakte.ru/share.php?url=" +
            "http://studio.example/page&image=https://media.example/share.jpg&title=Talking_Bubbles_Two";
    final String FB_URL = "";
    final String TW_URL = "http://twitter.com/share?text=Talking%20Bubbles%20Two%20Game%20In%20Google%20Play%20http://short.example/app";

    public SocialTable() {
    }

    public void create() {
        // Only widths strictly above 1000 get the full-size styles, so a width of exactly 1000
        // gets the min variants, unlike the below-1000 checks in the settings and shop tables.
        if (getWidth() > 1000) {
            vk = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "vk");
            fb = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "fb");
            tw = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "tw");
        } else {
            vk = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "vkmin");
            fb = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "fbmin");
            tw = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(), "twmin");
        }
        bottom();
        HorizontalGroup socialHorizontalGroup = new HorizontalGroup();
        left();
        socialHorizontalGroup.addActor(vk);
        // Spacing is used at layout time for every gap, so setting it after the first addActor
        // still spaces all three buttons.
        socialHorizontalGroup.space(10);
        socialHorizontalGroup.addActor(fb);
        socialHorizontalGroup.addActor(tw);
        socialHorizontalGroup.pad(20);
        add(socialHorizontalGroup);
        addActions();
    }

    private void addActions() {
        vk.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                Logger.log("Open VK");
                // Social.loginToVk is a shared static flag. Until it is set, a tap only starts the
                // connection; a tap after login opens the dialog.
                if (!Social.loginToVk) {
                    TalkingBubblesTwo.getInstance().getSocialConnector().connectToVK();
                } else {
                    // Each tap while logged in builds a new dialog, sizes it to this whole table
                    // and adds it as a child before its create() runs.
                    VkPostDialog vkPostDialog = new VkPostDialog();
                    vkPostDialog.setSize(getWidth(), getHeight());
                    addActor(vkPostDialog);
                    vkPostDialog.create();
                }
            }
        });

        fb.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                TalkingBubblesTwo.getInstance().getSocialConnector().postToFacebook();
            }
        });

        tw.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Hands the prepared share link to the platform, which opens it outside the game.
                Gdx.net.openURI(TW_URL);
            }

        });
    }
}
