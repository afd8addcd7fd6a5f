/*
 * Renders a Spine skeleton with a looping idle animation and a pooled particle burst, and reacts
 * to touches on its 200 by 200 bounds. The constructor prepares the skeleton, the animation state
 * and one pooled effect. The click listener scales the actor and calls the empty click hook. Each
 * frame, draw advances the animation; while the listener reports a press, it queues the click
 * animation on its own track and starts the burst. Input and drawing share the listener's pressed
 * state and the needEffect flag, so draw must run every frame for the animation and the effect to
 * advance.
 */
package com.daldefen.talkingbubblestwo.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

/**
 * Actor that draws a Spine skeleton and a particle burst through the stage's batch, and grows while
 * pressed.
 */
public class ActorWithSkeleton extends Actor {

    Vector2           position;
    Skeleton          skeleton;
    SkeletonRenderer  skeletonRenderer;
    AnimationStateData animationStateData;
    AnimationState    animationState;
    Array<ParticleEffectPool.PooledEffect> effects;
    ParticleEffect buttonEffect;
    ParticleEffectPool effectPool;

    /**
     * Cleared when a press starts the burst, and set again on each frame drawn with no press.
     */
    boolean           needEffect = true;

    /**
     * The caller's skeleton is placed at pos and keeps that position, because draw never copies
     * the actor's position onto it. skeletonData feeds the animation state, while skJs is not read
     * here.
     */
    public ActorWithSkeleton(Skeleton s, SkeletonData skeletonData, SkeletonJson skJs, Vector2 pos) {
        position = pos;
        skeleton = s;

        skeleton.setPosition(pos.x, pos.y);
        skeletonRenderer = new SkeletonRenderer();
        // Premultiplied alpha makes the renderer choose blend factors for textures whose colours
        // are already multiplied by alpha.
        skeletonRenderer.setPremultipliedAlpha(true);
        animationStateData = new AnimationStateData(skeletonData);

        // Spine mix times are in seconds and apply when a track changes from one of these
        // animations to the other.
        animationStateData.setMix("stay", "stay", 20.2f);
        animationStateData.setMix("stay", "click", 20.2f);

        animationState = new AnimationState(animationStateData);

        // Track 1 loops "stay" for the actor's lifetime. The click animation goes on track 2, so
        // it is applied over "stay" rather than replacing it.
        animationState.setAnimation(1, "stay", true);

        setSize(200, 200);
        setPosition(pos.x, pos.y);
        // The origin is the centre, (100, 100), so the scale actions grow and shrink the actor
        // about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        addListener(clickListener);
        effects = new Array<ParticleEffectPool.PooledEffect>();

        buttonEffect = RecourseManagerTB.getInstance().getParticleEffectExplosion();
        // The pool starts with room for one effect and keeps at most two freed ones; only the
        // effect obtained below is ever used.
        effectPool = new ParticleEffectPool(buttonEffect, 1, 2);
        ParticleEffectPool.PooledEffect effect = effectPool.obtain();
        // The effect is placed once, at the actor's starting position, and is not moved
        // afterwards.
        effect.setPosition(getX(), getY());
        effects.add(effect);
    }
    /**
     * Shared with draw, which polls isPressed to drive the click animation and the burst.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // Runs after the base listener has recorded the click; subclasses override click() to
            // react.
            click();
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleAction = new ScaleToAction();
            scaleAction.setScale(1.2f);
            scaleAction.setDuration(0.1f);
            // Each press adds a new 0.1 second scale-up to 1.2. The base result decides whether
            // this listener receives the matching touchUp.
            addAction(scaleAction);
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            ScaleToAction scaleAction = new ScaleToAction();
            scaleAction.setScale(1.0f);
            scaleAction.setDuration(0.1f);
            // Scales back to the normal 1.0 over 0.1 seconds on release.
            addAction(scaleAction);
            super.touchUp(event, x, y, pointer, button);
        }
    };

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Only the first pooled effect is used; the constructor puts exactly one in the list.
        ParticleEffectPool.PooledEffect effect = effects.get(0);

        // Animation time advances here, inside draw, by the frame's delta, so it does not move
        // while the actor is not drawn.
        animationState.update(Gdx.graphics.getDeltaTime());

        // apply poses the bones from the current tracks, and updateWorldTransform then computes
        // the world transforms the renderer reads. Without it the renderer would draw a stale
        // pose.
        animationState.apply(skeleton);
            skeleton.updateWorldTransform();

            // The burst starts at most once per press, and only once the previous burst has
            // finished. A held press plays the click through before starting it again.
            if(clickListener.isPressed()) {
                // getCurrent(2) is null before the first press, so the null check must come before
                // isComplete.
                if(animationState.getCurrent(2) == null || animationState.getCurrent(2).isComplete())
                    animationState.setAnimation(2, "click", false);

                if(needEffect && effect.isComplete()) {
                    effect.start();
                    needEffect = false;
                }

            }
            else {
                // Lets the running burst finish its live particles without emitting new ones.
                effect.allowCompletion();
                needEffect = true;
            }
            // The renderer leaves its own blend function on the batch, so the stage's is put back.
            int blendSrc = batch.getBlendSrcFunc(), blendDst = batch.getBlendDstFunc();
            // Example: an actor alpha of 0.5 inside a parent alpha of 0.8 draws the skeleton at
            // 0.4.
            skeleton.getColor().a = getColor().a * parentAlpha;
            skeletonRenderer.draw(batch, skeleton);
            batch.setBlendFunction(blendSrc, blendDst);

        // Drawn after the skeleton, so the effect is over it.
        effect.draw(batch, Gdx.graphics.getDeltaTime());

    }

    /**
     * Empty hook called on each completed click; subclasses override it.
     */
    public void click() {

    }
}
