/*
 * Bottom-aligned text banner drawn as a TextButton with one space of padding on each side of the
 * text. setText replaces the button with a new one.
 */
package com.daldefen.talkingbubblestwo.table.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class GameInformationTable extends Table {

    TextButton information;
    String text;
    String informationStyle = "information";

    public GameInformationTable(String text) {
        this.text = text;
    }

    public void create() {

        bottom();

        // Below 1000 of width, the smaller "information16" style is chosen, and the field keeps it
        // for later setText calls.
        if(this.getWidth() < 1000){
            informationStyle = "information16";
        }

        information = new TextButton(" " + text + " ", RecourseManagerTB.getInstance().getMenuSkin(), informationStyle);

        add(information).padBottom(50);
    }

    public void setText(String text) {

        this.text = text;

        // Before create runs, only the text is stored, and create then uses it to build the
        // button.
        if (information != null) {
            information.remove();
            information = new TextButton(" " + text + " ", RecourseManagerTB.getInstance().getMenuSkin(), informationStyle);
            add(information).padBottom(50);
        }
    }

}
