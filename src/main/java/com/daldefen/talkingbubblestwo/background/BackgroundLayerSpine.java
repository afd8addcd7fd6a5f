/*
 * A scene2d actor that wraps a Spine skeleton. It loops "stay" on track 0 and, when clicked, plays
 * "hi" once on track 1 over it. Position changes are copied to the skeleton. Drawing is done by
 * renderer, which advances, applies and draws the animation and calls begin and end on the batch
 * itself. The batch must therefore not already be drawing, or libGDX throws on the second begin.
 */
package com.daldefen.talkingbubblestwo.background;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class BackgroundLayerSpine extends Actor{

    SpriteBatch spriteBatchSkeleton;
    Skeleton skeleton;
    SkeletonRenderer skeletonRenderer;

    AnimationStateData animationStateData;
    AnimationState animationState;

    public ClickListener clickListener=new ClickListener(){

        // Reports whether a press is still held, through the listener's isPressed.
        public boolean isClicked(){
            return clickListener.isPressed();
        }
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            click();

        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleToAction=new ScaleToAction();
            scaleToAction.setScale(1f);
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
     * Unlike BackgroundLayerActor, this constructor registers its click listener itself.
     */
    public BackgroundLayerSpine(Skeleton skeleton,SkeletonData skeletonData) {
        spriteBatchSkeleton = new SpriteBatch();
        this.skeleton =skeleton;
        skeletonRenderer = new SkeletonRenderer();

        animationStateData=new AnimationStateData(skeletonData);
        // The 20.2 s mix only applies when "stay" is set again on top of itself.
        animationStateData.setMix("stay","stay",20.2f);
        animationState=new AnimationState(animationStateData);
        // Track 0 loops, so the idle animation never ends on its own.
        animationState.setAnimation(0,"stay",true);

        addListener(clickListener);


    }

    /**
     * The skeleton draws at its own coordinates rather than the actor's, so both must be moved
     * together.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        skeleton.setPosition(x,y);

    }
    /**
     * The order matters: update advances time by delta, apply poses the bones, and
     * updateWorldTransform computes their world positions. Drawing before that last step would use
     * the previous frame's bone transforms.
     */
    public void renderer(Batch batch,float delta){
        animationState.update(delta);
        super.draw(batch, delta);
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();
        batch.begin();
        skeletonRenderer.draw(batch,skeleton);
        batch.end();


    }
    /**
     * Using track 1 lets "hi" layer over the looping "stay" on track 0 instead of replacing it,
     * and false plays it only once.
     */
    private void click(){
        animationState.setAnimation(1 ,"hi",false);
    }
}
