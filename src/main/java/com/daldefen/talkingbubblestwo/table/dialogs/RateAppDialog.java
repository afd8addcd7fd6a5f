/*
 * Shows a rating prompt with four message rows and three buttons. "No" and "yes" both set the
 * rateAppClicked preference to true, and "yes" also opens APP_URL through Gdx.net. "Later" carries
 * a bare InputListener, so it changes no preference.
 */
package com.daldefen.talkingbubblestwo.table.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.base.dialog.CustomDialog;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class RateAppDialog extends Table {

    /**
     * Address handed to Gdx.net.openURI when the "yes" button is pressed.
     */
    final String APP_URL = "https://play.google.com/store/apps/details?id=com.example.bubblegame.android";
    CustomDialog rateAppDialog;

    public RateAppDialog() {

    }

    public void create() {

        rateAppDialog = new CustomDialog(RecourseManagerTB.getInstance().getString("rate_dialog_title"));

        Table rateDialogTable = rateAppDialog.getContentTable();
        // Each message goes into its own row because of row(), so the four lines stack vertically
        // in key order one to four.
        rateDialogTable.add(RecourseManagerTB.getInstance().getString("rate_dialog_message_one")).row();
        rateDialogTable.add(RecourseManagerTB.getInstance().getString("rate_dialog_message_two")).row();
        rateDialogTable.add(RecourseManagerTB.getInstance().getString("rate_dialog_message_three")).row();
        rateDialogTable.add(RecourseManagerTB.getInstance().getString("rate_dialog_message_four")).row();

        rateAppDialog.button(RecourseManagerTB.getInstance().getString("rate_dialog_message_button_no"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Declining records the same flag as accepting, so either choice sets
                // rateAppClicked to true.
                GamePreferences.getInstance().setRateAppClicked(true);
                return false;
            }
        });
        // A plain InputListener does nothing and returns false from touchDown, so "later" leaves
        // rateAppClicked as it was.
        rateAppDialog.button(RecourseManagerTB.getInstance().getString("rate_dialog_message_button_later"), new InputListener());
        rateAppDialog.button(RecourseManagerTB.getInstance().getString("rate_dialog_message_button_yes"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                GamePreferences.getInstance().setRateAppClicked(true);
                Gdx.net.openURI(APP_URL);
                return false;
            }
        });

        // As with the other dialogs, this shows on the stage that holds this table at the time
        // create is called.
        rateAppDialog.show(getStage());

    }
}
