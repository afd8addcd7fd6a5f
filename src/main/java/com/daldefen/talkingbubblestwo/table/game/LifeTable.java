/*
 * Top-right row of three life icons inside a HorizontalGroup. Lit "lifeon" icons come first and
 * dim "lifeoff" icons follow, their counts set by the lives argument.
 */
package com.daldefen.talkingbubblestwo.table.game;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class LifeTable extends Table{

    ImageButton lifeOnButton;
    ImageButton lifeOnButtonTwo;
    ImageButton lifeOnButtonThree;

    ImageButton lifeOffButton;
    ImageButton lifeOffButtonTwo;
    ImageButton lifeOffButtonThree;
    HorizontalGroup horizontalGroup;

    public LifeTable(){

    }

    /**
     * Six fresh icons are built on each call, but only three are placed. For example, lives 2
     * gives on, on, off, and lives 0 gives off, off, off.
     */
    public void create(int lives) {

        lifeOffButton = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");
        lifeOffButtonTwo = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");
        lifeOffButtonThree = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");

        lifeOnButton = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");
        lifeOnButtonTwo = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");
        lifeOnButtonThree = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");

        top();
        right();

        horizontalGroup = new HorizontalGroup();
        // Adds 10 units of padding around the group's icons.
        horizontalGroup.pad(10);

        // Only the values 0 to 3 match a case. Any other value, such as 4 or -1, adds no icons and
        // leaves the group empty, though the group is still added.
        switch(lives) {
            case 3:
                horizontalGroup.addActor(lifeOnButton);
                horizontalGroup.addActor(lifeOnButtonTwo);
                horizontalGroup.addActor(lifeOnButtonThree);
                break;
            case 2:
                horizontalGroup.addActor(lifeOnButton);
                horizontalGroup.addActor(lifeOnButtonTwo);
                horizontalGroup.addActor(lifeOffButton);
                break;
            case 1:
                horizontalGroup.addActor(lifeOnButton);
                horizontalGroup.addActor(lifeOffButton);
                horizontalGroup.addActor(lifeOffButtonTwo);
                break;
            case 0:
                horizontalGroup.addActor(lifeOffButton);
                horizontalGroup.addActor(lifeOffButtonTwo);
                horizontalGroup.addActor(lifeOffButtonThree);
                break;
        }

        add(horizontalGroup);

    }

}
