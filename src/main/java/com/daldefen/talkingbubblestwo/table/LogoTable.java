/*
 * Places the logo region from the background atlas at two thirds of the table's width. It bobs the
 * logo up and down forever around a resting point that is centred horizontally and centred
 * vertically at three quarters of the table's height. The table's size must therefore be set
 * before create().
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.background.BackgroundLayerActor;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class LogoTable extends Table {
    BackgroundLayerActor logo;
    
    public void create() {
        
        logo = new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo"));
        logo.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo").originalWidth, RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo").originalHeight);
    
        logo.setWidth(getWidth() / 1.5f);
        logo.setHeight(logo.getOriginalScaleHeight());

        // Example: a 1080 by 1920 table gives a 720-wide logo with x = 540 - 360 = 180 and its
        // vertical centre at y = 1440; this is the same point the bobbing below circles.
        logo.setFinishPosition(new Vector2(getWidth() / 2f - logo.getWidth() / 2f, getHeight() / 4f * 3f - logo.getHeight() / 2f));
        
        top();
        add(logo).padTop(-30);
        // Each cycle moves linearly to 5 units above the resting point in 0.9 s, then to 10 units
        // below it in another 0.9 s, and repeats until the action is removed.
        logo.addAction(Actions.forever(
                Actions.sequence(
                        Actions.moveTo(getWidth() / 2f - logo.getWidth() / 2f, getHeight() / 4f * 3f - logo.getHeight() / 2f + 5f, 0.9f, Interpolation.linear),
                        Actions.moveTo(getWidth() / 2f - logo.getWidth() / 2f, getHeight() / 4f * 3f - logo.getHeight() / 2f - 10f, 0.9f, Interpolation.linear)
                )
        ));
        
    }
}
