/*
 * Draws one texture region from an atlas as a scene2d actor, optionally swapping to a second
 * region while it is pressed. The size comes from the region's pixel size. Its own ClickListener
 * calls the empty click() hook on each completed click, so subclasses override click() to act.
 * setOriginSize records a reference aspect ratio that the two getOriginalScale methods use to work
 * out the width or height matching that ratio.
 */
package com.daldefen.talkingbubblestwo.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**класс для объекта кнопка*/
public class ButtonActor extends Actor {
    TextureRegion texture;
    TextureRegion textureClicked;
    private float originalWidth;
    private float originalHeight;
    private float proportions;

    /**если обычная кнопка без клика*/
    public ButtonActor(TextureAtlas.AtlasRegion tex){
        texture = tex;
        setWidth(texture.getRegionWidth());
        setHeight(texture.getRegionHeight());
        // The origin is the pivot for the scale and rotation passed to batch.draw, so here it is
        // the centre of the region.
        setOrigin(getWidth()/2,getHeight()/2);
        addListener(clickListener);
    }

    /**если кнопка при клике меняет изображение*/
    public ButtonActor(TextureAtlas.AtlasRegion tex, TextureAtlas.AtlasRegion clickedTex){
        texture = tex;
        textureClicked = clickedTex;
        setWidth(texture.getRegionWidth());
        setHeight(texture.getRegionHeight());
        // In this constructor the origin is at a quarter of the width and height, so scaling and
        // rotation pivot there.
        setOrigin(getWidth()/4,getHeight()/4);
        addListener(clickListener);
        // The filter is set on the whole atlas page texture the region belongs to, so it affects
        // every region drawn from that page.
        texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**запоминает исходный размер и его пропорции*/
    public void setOriginSize(float originalScreenWidth, float originalScreenHeight){
        this.originalWidth = originalScreenWidth;
        this.originalHeight = originalScreenHeight;
        // Width over height: for example 200 by 100 gives 2. Until this is called proportions is
        // 0.
        proportions = originalWidth / originalHeight;
    }

    public float getOriginalScaleHeight(){
        // Height that keeps the recorded ratio at the current width: width 300 with proportions 2
        // gives 150.
        return getWidth() / proportions;
    }

    public float getOriginalScaleWidth(){
        // Width that keeps the recorded ratio at the current height: height 50 with proportions 2
        // gives 100.
        return getHeight() * proportions;
    }

    /**
     * Field initializers run before the constructor bodies, so the listener already exists when
     * the constructors pass it to addListener.
     */
    public ClickListener clickListener = new ClickListener() {
        public boolean isClicked() {
            return isPressed();
        }

        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            click();
        }

        // Queues a 0.1 second scale-to-1 action. It returns the parent result so the listener
        // keeps tracking the touch and can report touchUp and clicked.
        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleToAction = new ScaleToAction();
            scaleToAction.setScale(1);
            scaleToAction.setDuration(.1f);
            addAction(scaleToAction);
            return super.touchDown(event, x, y, pointer, button);
        }

        public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleToAction = new ScaleToAction();
            scaleToAction.setScale(1);
            scaleToAction.setDuration(.1f);
            addAction(scaleToAction);
            super.touchUp(event, x, y, pointer, button);
        }
    };

    public void click(){

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The pressed region is used only while the listener reports a press and a second region
        // was given; one-region buttons always draw the base region.
        if (clickListener.isPressed() && textureClicked != null){
            batch.draw(textureClicked, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }else {
            batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }
    }
}
