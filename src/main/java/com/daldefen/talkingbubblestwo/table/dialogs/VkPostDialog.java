/*
 * Shows a dialog that reports the stored animal-game score and offers to share it. The first
 * message is formatted from the locale bundle with the GamePreferences animal score as its
 * argument. The share button rebuilds that same text, joins it with two more strings, and passes
 * the result to the SocialConnector taken from the TalkingBubblesTwo instance.
 */
package com.daldefen.talkingbubblestwo.table.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.SocialConnector;
import com.daldefen.talkingbubblestwo.base.dialog.CustomDialog;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class VkPostDialog extends Table {

    CustomDialog vkPostDialog;

    public VkPostDialog() {

    }

    public void create() {

        vkPostDialog = new CustomDialog(RecourseManagerTB.getInstance().getString("vk_post_dialog_title"));

        Table contentTable = vkPostDialog.getContentTable();
        // format puts the score into the bundle pattern, so the score is read once here when the
        // dialog is built and read again inside the share handler.
        contentTable.add(RecourseManagerTB.getLocaleBundle().format("vk_post_dialog_message_one", GamePreferences.getInstance().getAnimalGameScore())).row();
        contentTable.add(RecourseManagerTB.getInstance().getString("vk_post_dialog_message_two")).row();

        vkPostDialog.button(RecourseManagerTB.getInstance().getString("vk_post_dialog_no"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // The "no" button takes no action of its own, and returning false leaves the touch
                // unclaimed.
                return false;
            }
        });
        vkPostDialog.button(RecourseManagerTB.getInstance().getString("vk_post_dialog_share"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                SocialConnector socialConnector = TalkingBubblesTwo.getInstance().getSocialConnector();

                // The first argument is three lines joined with "\n": the formatted score line,
                // message two and message three. Message four goes as the second argument. The
                // score is read again at press time, so it matches the stored value at that
                // moment.
                socialConnector.newVkPost(RecourseManagerTB.getLocaleBundle().format("vk_post_dialog_message_one", GamePreferences.getInstance().getAnimalGameScore()) + "\n" +
                        RecourseManagerTB.getInstance().getString("vk_post_dialog_message_two") + "\n" +
                        RecourseManagerTB.getInstance().getString("vk_post_dialog_message_three"),
                        RecourseManagerTB.getInstance().getString("vk_post_dialog_message_four"));
                return false;
            }
        });

        vkPostDialog.show(getStage());
    }

}
