/*
 * An on-screen bubble actor that follows a Box2D body and pops when touched. Each frame, renderer
 * draws the bubble sprite until it is popped, then draws the pop particle effect, then moves the
 * actor by the rules for gameMode: null gives the default wander, CLASSIC gives a rise-then-fall
 * path, and any other mode leaves the position untouched. A touchDown on the actor runs click,
 * which pushes the body, counts the score and starts the effect. Once the bubble leaves the play
 * area, needDelete is raised for the owner to read through isNeedDelete. A touch needs an animal
 * set through setAnimal beforehand, since click calls it first.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.daldefen.talkingbubblestwo.base.log.Logger;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.ColorGame;

import java.util.Random;

public class Bubble extends Actor {

    float deltaMoveSpeedY = 5f;
    float deltaMoveSpeedX = 5f;
    float maxSize = 0;
    float minSize = 0;
    Random random;
    boolean clicked = false;
    TextureRegion textureRegion;
    SpriteBatch spriteBatch;
    Array<PooledEffect> effects;
    ParticleEffect buttonEffect;
    PooledEffect effect;
    ParticleEffectPool effectPool;
    private boolean needDelete = false;
    private AnimalActor animal;

    /**
     * Makes sure the pop effect is started once, on the first handled click only.
     */
    boolean needEffect = true;
    boolean goOut = false;
    /**
     * In the colour game this is set after the first handled click, so later touches skip the
     * push, sound and scoring.
     */
    boolean iteration = false;
    float y0 = 0;
    float x0 = 0;
    /**
     * Tilt in degrees for the default mode; it swings back and forth between about -30 and 30.
     */
    float align = 0;
    float deltaAlign = 5f;
    /**
     * When false, the listener ignores touches; goOut also acts only while this is false.
     */
    boolean canTouch = true;
    /**
     * In classic mode, while this is set and the bubble is not popped, it is pushed up through the
     * lower third of the screen instead of falling.
     */
    boolean dontContact = false;
    boolean counted = false;
    private ColorGame colorGame;

    Stage stage;
    int score;

    /**
     * Picked once per bubble; it decides whether the upward pushes lean right (true) or left
     * (false).
     */
    boolean randomForceType;

    GameMode gameMode;

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * The event's text form is compared with "touchDown", so only touch-down events pop the
     * bubble; returning false reports the event as not handled.
     */
    EventListener eventListener = new EventListener() {
        @Override
        public boolean handle(Event event) {
            if (event.toString().equals("touchDown")) {
                if (canTouch) {
                    click();
                }
            }
            return false;
        }
    };
    Body body;


    /**
     * The actor is made 30 units larger on each side than the given box, e.g. a 100x100 box at
     * (200,200) becomes a 160x160 actor at (170,170).
     */
    public Bubble(float x, float y, float width, float height, Stage stage, int score, Body body) {

        this.body = body;
        this.score = score;

        spriteBatch = new SpriteBatch();

        setPosition(x - 30, y - 30);
        setWidth(width + 60);
        setHeight(height + 60);
        maxSize = getWidth() + 50f;
        minSize = getWidth();
        deltaMoveSpeedY = stage.getWidth() / 25;
        deltaMoveSpeedX = stage.getWidth() / 25;
        textureRegion = RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("bubble");
        this.stage = stage;
        stage.addActor(this);
        addListener(eventListener);

        random = new Random();

        effects = new Array<PooledEffect>();
        buttonEffect = RecourseManagerTB.getInstance().getParticleEffectExplosion();
        // A pool with one initial and at most two effects; its one effect becomes the pop effect
        // and is started only on click.
        effectPool = new ParticleEffectPool(buttonEffect, 1, 2);
        PooledEffect effect = effectPool.obtain();
        effect.setPosition(getX(), getY());
        effects.add(effect);
        this.effect = effects.get(0);
        setOrigin(getWidth(), getHeight());
        randomForceType = random.nextBoolean();
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    public void renderer(float deltaTime) {
        if (!clicked) {
            spriteBatch.begin();
            spriteBatch.draw(getTextureRegion(), getX(), getY(), getWidth(), getHeight());
            spriteBatch.end();
        }
        spriteBatch.begin();
        // Uses the frame time from Gdx rather than the deltaTime argument.
        effect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
        spriteBatch.end();

        // Only a null mode and CLASSIC move the bubble; renderer does not reposition it in other
        // modes.
        if (gameMode == null) {
            updatePositionDefault(deltaTime);
        }
        if (gameMode == GameMode.CLASSIC) {
            updatePositionClassic(deltaTime);
        }
    }

    /**
     * Pushes back from the right and top edges; at the end the actor is centred on the body, so
     * getY reflects the previous frame in the bottom check.
     */
    private void updatePositionClassic(float deltaTime) {
        if (body.getPosition().x >= stage.getCamera().viewportWidth - getWidth() / 2f) {
            body.applyForceToCenter(-5E08F, 0, true);
        }
        if (body.getPosition().y > stage.getCamera().viewportHeight - getHeight() / 2f) {
            body.applyForceToCenter(0, -5E08F, true);
        }


        // Example: with a viewport height of 1200, the bubble is lifted while its body is at or
        // below 400; once above that, lifting stops and gravity scale 10 pulls it down.
        if(dontContact && !clicked) {
            if(body.getPosition().y <= stage.getCamera().viewportHeight / 3) {
                if(randomForceType) {
                    body.applyForceToCenter(5E08F, 1E09F, true);
                }else {
                    body.applyForceToCenter(-5E08F, 1E09F, true);
                }
            }else{
                dontContact = false;
                body.setGravityScale(10);
            }
        }

        // A popped bubble falls faster, with gravity scale 40.
        if(clicked) {
            dontContact = false;
            body.setGravityScale(40);
        }

        // The bottom check is skipped while lifting, so a bubble that starts below the screen is
        // not deleted right away.
        if(!dontContact) {
            if ( getY() < 0) {
                needDelete = true;
            }
        }
        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
    }

    public boolean isNeedDelete() {
        return needDelete;
    }

    /**
     * Forces push the bubble back in from any edge it touches, so it keeps drifting inside the
     * viewport until it is popped or told to go out.
     */
    private void updatePositionDefault(float deltaTime) {
        // Example: with deltaAlign 5 at 60 frames per second, align grows by about 0.083 a frame
        // and passes 30 after about six seconds, and then the sign flips.
        align += deltaAlign * deltaTime;
        if(align > 30 || align < -30) {
            deltaAlign = -deltaAlign;
        }
        setRotation(align);
        if (!clicked && !goOut) {
            if (body.getPosition().x >= stage.getCamera().viewportWidth - getWidth() / 2f) {
                body.applyForceToCenter(-5E08F, 0, true);
            }
            if (body.getPosition().y > stage.getCamera().viewportHeight - getHeight() / 2f) {
                body.applyForceToCenter(0, -5E08F, true);
            }

            if (body.getPosition().x - getWidth()/2 <= 0) {
                body.applyForceToCenter(5E08F, 0, true);
            }
            // At the bottom edge, the push goes up and sideways, to the right or left by
            // randomForceType.
            if (body.getPosition().y - getHeight()/2 <= 0) {
                if(randomForceType) {
                    body.applyForceToCenter(5E08F, 5E08F, true);
                }else {
                    body.applyForceToCenter(-5E08F, 5E08F, true);
                }
            }

        }
        // A bubble sent out is pushed up and toward the nearer side, relative to the centre of the
        // viewport.
        if (goOut) {
            if (body.getPosition().x > stage.getCamera().viewportWidth / 2) {
                body.applyForceToCenter(5E08F, 5E08F, true);
            } else {
                body.applyForceToCenter(-5E08F, 5E08F, true);
            }
        }
        // A bubble is deleted once it is fully below the screen, popped or not.
        if ( getY() < 0 - getHeight()) {
            needDelete = true;
        }
        // A bubble sent out is deleted once its body is more than 150 units past any edge.
        if (goOut) {
            if (body.getPosition().x >= stage.getCamera().viewportWidth + 150f) {
                needDelete = true;
            }
            if (body.getPosition().y > stage.getCamera().viewportHeight + 150f) {
                needDelete = true;
            }
            if (body.getPosition().x < -150f) {
                needDelete = true;
            }
            if (body.getPosition().y < -150f) {
                needDelete = true;
            }
        }
        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
    }

    private void click() {
        // The animal is notified on every touch, even when the iteration flag blocks the rest.
        animal.click();
        if (!iteration) {
            Logger.log("Bubble Click" + getX() + " " + getY());
            if (random.nextBoolean()) {
                // The impulse is applied at a fixed point rather than the centre, so it can also
                // spin the body; its left or right push is random.
                body.applyLinearImpulse(new Vector2(-1E09F, 1E09F), new Vector2(1E09F, 1E09F), true);
            } else {
                body.applyLinearImpulse(new Vector2(1E09F, 1E09F), new Vector2(1E09F, 1E09F), true);
            }
            // Only the first click plays the sound, counts the score, makes the fixtures sensors
            // so the bubble falls through others, and in the colour game may store a new best
            // score; the animals game stores its own best.
            if(!clicked) {
                RecourseManagerTB.getInstance().getBubbleCrashSound().play(GamePreferences.getInstance().getSoundVolume());
                score++;
                x0 = getX();
                y0 = getY();
                body.setGravityScale(100);
                for (int i = 0; i < body.getFixtureList().size; i++) {
                    body.getFixtureList().get(i).setSensor(true);
                }
                // The colour best score is updated when this bubble's score ties or beats the
                // stored one.
                if(colorGame != null && score >= GamePreferences.getInstance().getColorGameScore()) {
                    GamePreferences.getInstance().setColorGameScore(score);
                }
                if (GamePreferences.getInstance().getVibrator()) {
                   Gdx.input.vibrate(200);
                }
            }
            clicked = true;
            // The effect is moved to the bubble's centre on every handled click, but started only
            // once.
            if (needEffect) {
                effect.start();
                needEffect = false;
            }
            effect.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2);
            // In the colour game, this clears the game's iteration flag and blocks this bubble's
            // further clicks.
            if(colorGame != null) {
                colorGame.setIteration(false);
                iteration = true;
            }
        }
    }

    public boolean isClicked() {
        return clicked;
    }

    public void dispose() {
        spriteBatch.dispose();
    }

    public boolean isCounted() {
        return counted;
    }

    public void setAnimal(AnimalActor animal) {
        this.animal = animal;
    }

    public AnimalActor getAnimal() {
        return animal;
    }

    public void addBody(Body body) {
        this.body = body;
    }


    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setColorGame(ColorGame colorGame) {
        this.colorGame = colorGame;
    }

    public void setDontContact(boolean dontContact) {
        this.dontContact = dontContact;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    /**
     * Only works on a bubble that no longer takes touches; sensor fixtures let it pass through
     * other bodies while the default mode pushes it off screen.
     */
    public void goOut() {
        if(!canTouch){
            goOut = true;
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setSensor(true);
            }
        }
    }
}
