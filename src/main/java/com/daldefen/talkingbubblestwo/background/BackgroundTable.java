/*
 * A group that builds a layered background from atlas regions. A hill, two forests and two
 * mountain layers are sized there and set to slide up from below to resting heights, and a logo is
 * built as well when asked. create must run after the group's size is set, because every size and
 * position is computed from getWidth and getHeight. Layers are added back to front, so the hill is
 * drawn last. With fastDraw the layers are placed at their finish points at once and skip the
 * slide.
 */
package com.daldefen.talkingbubblestwo.background;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class BackgroundTable extends Group {
    /**
     * Divisor applied to the pixel width of the forest and mountain regions; the hill always spans
     * the group's width instead.
     */
    float scale=1;
    BackgroundLayerActor logo;
    BackgroundLayerActor forest;
    BackgroundLayerActor forest2;
    BackgroundLayerActor mountain;
    BackgroundLayerActor mountainTwo;
    BackgroundLayerActor hill;
    BackgroundLayerActor coverOne;
    BackgroundLayerActor coverTwo;

    boolean drawLogo;
    boolean fastDraw;

    public BackgroundTable(boolean drawLogo, boolean fastDraw) {
        this.drawLogo = drawLogo;
        this.fastDraw = fastDraw;
    }

    public void create(){

        // The logo spans two thirds of the group's width and is centred horizontally at three
        // quarters of the height. Its start and finish are the same point and its speed stays 0,
        // so it never slides.
        if(drawLogo) {
            logo = new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo"));
            logo.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("logo").originalHeight);
            logo.setWidth(getWidth() / 1.5f);
            logo.setHeight(logo.getOriginalScaleHeight());
            logo.setPosition(getWidth() / 2 - logo.getWidth() / 2, getHeight() / 4 * 3 - logo.getHeight() / 2);
            logo.setFinishPosition(new Vector2(getWidth() / 2 - logo.getWidth() / 2, getHeight() / 4 * 3 - logo.getHeight() / 2));
        }

        // The hill spans the full width and starts exactly its own height below the bottom. For
        // example, a group 1000 wide with a 2000x500 region gives a height of 250, so it rises
        // from -250 to 0 at 100 units per second in 2.5 s.
        hill=new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("hill"));
        hill.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("hill").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("hill").originalHeight);
        hill.setWidth(getWidth());
        hill.setHeight(hill.getOriginalScaleHeight());

        hill.setStartPosition(new Vector2(0, -hill.getHeight()));
        hill.setFinishPosition(new Vector2(0, 0));
        hill.setSpeed(100f);
        // Smaller screens shrink the background layers more
        scale=2f;
        // The later check overrides the earlier one: a width of 1000 keeps 2, 800 gives 3 and 400
        // gives 5. The divisor applies to the region's pixel width, not to the group's width.
        if(getWidth()<900)
            scale=3;
        if(getWidth()<500)
            scale=5;

        // The forest is left-aligned. It starts 20 units lower than its own height below the
        // bottom and rests a third of the way up the hill; with a 250-high hill that is y 83.3.
        forest=new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest"));
        forest.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest").originalHeight);
        forest.setWidth(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest").originalWidth/scale);
        forest.setHeight(forest.getOriginalScaleHeight());
        forest.setStartPosition(new Vector2(0, -forest.getHeight()-20));
        forest.setFinishPosition(new Vector2(0,hill.getFinishPosition().y+hill.getHeight()/3));
        forest.setSpeed(80f);

        forest2=new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest2"));
        forest2.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest2").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest2").originalHeight);
        forest2.setWidth(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("forest2").originalWidth/scale);
        forest2.setHeight(forest2.getOriginalScaleHeight());
        // The second forest is right-aligned by subtracting its width from the group's width, and
        // it rests at the same height as the first forest.
        forest2.setStartPosition(new Vector2(getWidth()-forest2.getWidth(), -forest2.getHeight()-20));
        forest2.setFinishPosition(new Vector2(getWidth()-forest2.getWidth(),hill.getFinishPosition().y+hill.getHeight()/3));
        forest2.setSpeed(80f);

        mountain=new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("mountains"));
        mountain.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("mountains").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("mountains").originalHeight);
        mountain.setWidth(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("mountains").originalWidth/scale);
        mountain.setHeight(mountain.getOriginalScaleHeight());
        mountain.setStartPosition(new Vector2(0, -mountain.getHeight()-20));
        // The mountains rest at a tenth of the forest's height, for example 8.33 for a forest at
        // 83.3, and they rise at 60. Slower speeds for farther layers make them arrive later than
        // the hill at 100.
        mountain.setFinishPosition(new Vector2(0,forest.getFinishPosition().y/10));
        mountain.setSpeed(60f);

        // "moutains" is a separate region key from "mountains", and each lookup must match an
        // atlas name exactly.
        mountainTwo=new BackgroundLayerActor(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("moutains"));
        mountainTwo.setOriginSize(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("moutains").originalWidth,RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("moutains").originalHeight);
        mountainTwo.setWidth(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("moutains").originalWidth/scale);
        mountainTwo.setHeight(mountainTwo.getOriginalScaleHeight());
        mountainTwo.setStartPosition(new Vector2(getWidth()-mountainTwo.getWidth(), -mountainTwo.getHeight()-20));
        mountainTwo.setFinishPosition(new Vector2(getWidth()-mountainTwo.getWidth(),forest.getFinishPosition().y/10));
        mountainTwo.setSpeed(60f);

        // Actors added later draw on top, so the order runs from the far mountains to the near
        // hill.
        addActor(mountainTwo);
        addActor(mountain);
        addActor(forest);
        addActor(forest2);
        addActor(hill);
        if(drawLogo) {}

        if(fastDraw)
            fastDraw();



    }

    /**
     * Each layer jumps to its finish point. Its draw then finds y already at the target and keeps
     * it there, so no slide is seen. The logo is not touched because it already sits at its finish
     * point.
     */
    private void fastDraw(){
        hill.setPosition(hill.getFinishPosition().x, hill.getFinishPosition().y);
        forest.setPosition(forest.getFinishPosition().x, forest.getFinishPosition().y);
        forest2.setPosition(forest2.getFinishPosition().x, forest2.getFinishPosition().y);
        mountain.setPosition(mountain.getFinishPosition().x, mountain.getFinishPosition().y);
        mountainTwo.setPosition(mountainTwo.getFinishPosition().x, mountainTwo.getFinishPosition().y);
    }

}
