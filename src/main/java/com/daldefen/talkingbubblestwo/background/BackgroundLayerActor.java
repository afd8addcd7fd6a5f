/*
 * A scene2d actor that draws one atlas region and, once given a finish position, slides upward
 * each frame at a set speed until it gets there. Its height can be kept to the region's aspect
 * ratio by calling setOriginSize and then getOriginalScaleHeight. The public clickListener grows
 * the actor while it is pressed and shrinks it back on release. The constructor does not register
 * that listener, so callers must add it themselves.
 */
package com.daldefen.talkingbubblestwo.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BackgroundLayerActor extends Actor {
    private TextureRegion textureRegion ;
    private float originalWidth;
    private float originalHeight;
    private float proportions;
    private float speed;

    private boolean haveMove;
    private Vector2 finishPosition;

    /**
     * Nearest filtering is set on the region's whole texture, so every region on that atlas page
     * draws with it. A null region, as findRegion returns for an unknown name, fails here.
     */
    public BackgroundLayerActor(TextureAtlas.AtlasRegion textureRegion) {
        finishPosition=new Vector2();
        haveMove=false;
        speed=0;
        this.textureRegion = textureRegion;
        textureRegion.getTexture().setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);
    }
    /**
     * Returns the current width divided by the width-to-height ratio. For example, a 800x400
     * region gives a ratio of 2, so a width of 600 yields a height of 300. Needs setOriginSize
     * first; otherwise the ratio is 0 and the result is Infinity.
     */
    public float getOriginalScaleHeight(){
        return getWidth()/proportions;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Passes origin, scale and rotation so that the ScaleToAction from the listener is
        // visible.
        batch.draw(textureRegion,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());

        // Slide upwards until the finish position is reached
        if(haveMove){
            // Movement runs inside draw, so the actor only moves while it is drawn. The step uses
            // delta time, so speed is in units per second: at 100 and a 0.016 s frame the actor
            // rises 1.6 units. Once y passes the target, the next frame snaps the actor exactly
            // onto the finish point.
            if(getY()<finishPosition.y){
                setPosition(getX(),getY()+speed* Gdx.graphics.getDeltaTime());
            }else{
                // Snapping also sets x to the finish x, and it repeats every frame after arrival.
                setPosition(finishPosition.x,finishPosition.y);
            }
        }

    }
    public void setStartPosition(Vector2 startPosition){
        setPosition(startPosition.x,startPosition.y);
    }
    /**
     * Turns movement on and keeps the given vector itself, so later changes to that vector move
     * the target.
     */
    public void setFinishPosition(Vector2 finishPosition){
        haveMove=true;
        this.finishPosition=finishPosition;
    }

    public Vector2 getFinishPosition() {
        return finishPosition;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Records the region's pixel size so that getOriginalScaleHeight can preserve its aspect
     * ratio.
     */
    public void setOriginSize(float width, float height) {
        this.originalWidth=width;
        this.originalHeight=height;
        proportions=originalWidth/originalHeight;

    }

    public ClickListener clickListener=new ClickListener(){
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            click();

        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // On press the actor grows to 1.2 times its size over 0.1 s, scaling around its
            // origin.
            ScaleToAction scaleToAction=new ScaleToAction();
            scaleToAction.setScale(1.2f);
            scaleToAction.setDuration(0.1f);
            addAction(scaleToAction);
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleToAction=new ScaleToAction();
            scaleToAction.setScale(1f);
            scaleToAction.setDuration(0.1f);
            addAction(scaleToAction);
            super.touchUp(event, x, y, pointer, button);
        }
    };
    /**
     * Only writes a log line; it is reached through the listener's clicked.
     */
    public void click(){
       Gdx.app.log("Shop","Click");

    }



}
