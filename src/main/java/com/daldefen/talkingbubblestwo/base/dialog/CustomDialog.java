/*
 * Builds modal dialogs styled from the menu skin, with a fixed 660 by 340 preferred size. The
 * constructor sets the top padding and the button row height. text and button each add a styled
 * label or button and return the dialog, so calls can be chained.
 */
package com.daldefen.talkingbubblestwo.base.dialog;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class CustomDialog extends Dialog{

    public CustomDialog(String title){
        super(title, RecourseManagerTB.getInstance().getMenuSkin());
        initialize();
    }

    @Override
    public Table getContentTable() {
        return super.getContentTable();
    }

    private void initialize() {
        // Window places its title within the top padding, so 60 units leave room for the title
        // above the content.
        padTop(60.0f);
        getButtonTable().defaults().height(60.0f);

        setModal(true);
        setMovable(false);
        setResizable(false);
    }

    @Override
    public CustomDialog text(String text) {
        super.text(new Label(text, RecourseManagerTB.getInstance().getMenuSkin(), "sunday48"));
        return this;
    }

    public CustomDialog button(String buttonText, InputListener listener) {
        TextButton button = new TextButton(buttonText, RecourseManagerTB.getInstance().getMenuSkin(), "information");
        button.addListener(listener);
        // Table.pad takes top, left, bottom, right: 30 units on each side, 10 below the text and
        // none above.
        button.pad(0.0f, 30.0f, 10.0f, 30.0f);
        button(button);
        return this;
    }

    @Override
    public float getPrefWidth() {
        return 660.0f;
    }

    @Override
    public float getPrefHeight() {
        return 340.0f;
    }
}
