package com.daldefen.talkingbubblestwo.table.game;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class LifeTable extends Table{

    ImageButton textButtonLifeOn;
    ImageButton textButtonLifeOnTwo;
    ImageButton textButtonLifeOnThree;

    ImageButton textButtonLifeOff;
    ImageButton textButtonLifeOffTwo;
    ImageButton textButtonLifeOffThree;
    HorizontalGroup horizontalGroup;

    public LifeTable(){

    }

    /**
     * Shows three slots: lives lit, then 3 minus lives unlit, e.g. 2 gives on, on, off.
     */
    public void create(int lives) {

        // Each slot needs its own ImageButton, because an actor has only one parent; hence three
        // of each kind.
        textButtonLifeOff = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");
        textButtonLifeOffTwo = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");
        textButtonLifeOffThree = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeoff");

        textButtonLifeOn = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");
        textButtonLifeOnTwo = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");
        textButtonLifeOnThree = new ImageButton(RecourseManagerTB.getInstance().getMenuSkin(),"lifeon");

        top();
        right();

        horizontalGroup = new HorizontalGroup();
        // Pads the group by 10 on every side.
        horizontalGroup.pad(10);

        // Values outside 0 to 3 match no case, so the group is added empty.
        switch(lives) {
            case 3:
                horizontalGroup.addActor(textButtonLifeOn);
                horizontalGroup.addActor(textButtonLifeOnTwo);
                horizontalGroup.addActor(textButtonLifeOnThree);
                break;
            case 2:
                horizontalGroup.addActor(textButtonLifeOn);
                horizontalGroup.addActor(textButtonLifeOnTwo);
                horizontalGroup.addActor(textButtonLifeOff);
                break;
            case 1:
                horizontalGroup.addActor(textButtonLifeOn);
                horizontalGroup.addActor(textButtonLifeOff);
                horizontalGroup.addActor(textButtonLifeOffTwo);
                break;
            case 0:
                horizontalGroup.addActor(textButtonLifeOff);
                horizontalGroup.addActor(textButtonLifeOffTwo);
                horizontalGroup.addActor(textButtonLifeOffThree);
                break;
        }

        add(horizontalGroup);

    }

}
