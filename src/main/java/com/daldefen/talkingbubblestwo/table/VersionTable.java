/*
 * Shows the localized version string in one label at the table's top-right corner; create() must
 * be called to add it.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class VersionTable extends Table {

    Label version;

    public void create(){
        version = new Label(RecourseManagerTB.getInstance().getString("version"), RecourseManagerTB.getInstance().getMenuSkin());
        right();
        top();
        add(version);
    }

    private void addListeners() {

    }
}
