/*
 * Builds and shows a confirmation dialog with a title, one message row and two buttons, all texts
 * looked up by key from RecourseManagerTB. Pressing the "no" button hands control back to the
 * owning BaseScreen through exitFromExitDialog, while "yes" ends the application through
 * Gdx.app.exit.
 */
package com.daldefen.talkingbubblestwo.table.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.base.dialog.CustomDialog;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.BaseScreen;

public class ExitDialog extends Table {

    CustomDialog exitDialog;

    BaseScreen baseScreen;

    /**
     * The screen is kept so the "no" handler can call back into it.
     */
    public ExitDialog(BaseScreen baseScreen) {
        this.baseScreen = baseScreen;
    }

    public void create() {

        exitDialog = new CustomDialog(RecourseManagerTB.getInstance().getString("exit_dialog_title"));

        Table contentTable = exitDialog.getContentTable();
        contentTable.add(RecourseManagerTB.getInstance().getString("exit_dialog_message")).row();

        exitDialog.button(RecourseManagerTB.getInstance().getString("exit_dialog_button_no"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                baseScreen.exitFromExitDialog();
                // Returning false from touchDown means this listener does not claim the touch, so
                // it gets no later touchUp or drag events for it.
                return false;
            }
        });
        exitDialog.button(RecourseManagerTB.getInstance().getString("exit_dialog_button_yes"), new InputListener() {

            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.exit();
                return false;
            }
        });

        // The dialog is shown on whatever stage holds this table when create runs; getStage()
        // returns null until the table has been added to one.
        exitDialog.show(getStage());

    }
}
