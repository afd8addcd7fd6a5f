/*
 * Combines one animal's Spine skeleton animation, a Box2D circle body and, optionally, a Bubble
 * into an animal that drifts on the stage. Construction runs through initialize, which loads the
 * skeleton for the chosen type from the RecourseManagerTB singleton, picks a spawn point just off
 * one edge of the stage, starts the looping "stay" animation, creates the physics body and then a
 * Bubble bound to that body. Each frame the caller invokes renderer, which advances the animation,
 * places the skeleton over the bubble's current position, swings the "body" bone while the bubble
 * reports a click, queues an "ice" animation at random 3 to 7 second intervals, and draws the
 * skeleton before the bubble.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.ColorGame;

import java.util.Random;

public class AnimalActor extends Actor {
    /**
     * Seconds accumulated since the last "ice" animation was queued; renderer compares it with
     * randomIce and resets it to 0.
     */
    float stateTime = 0;
    /**
     * Current interval between "ice" animations, in whole seconds from 3 to 7, chosen by
     * setRandomIcePeriod.
     */
    int randomIce = 0;
    SpriteBatch animalBatch;
    Vector2 position;
    SkeletonRenderer skeletonRenderer;
    Skeleton skeleton;
    AnimationState animationState;
    Stage stage;
    AnimalsTypeNames animalType;
    SkeletonData skeletonData;
    Random random;
    /**
     * When false, no Bubble is created and renderer skips drawing one.
     */
    boolean haveBubble;
    Bubble bubble;
    int score;
    BodyDef bodyDef;
    private Body body;
    World world;
    /**
     * Held for callers through isCounted and setCounted.
     */
    private boolean counted = false;
    boolean goOut = false;
    /**
     * Rotation in degrees applied to the "body" bone while clicked; it starts at 90 and swings
     * around the 80 to 100 band.
     */
    float align = 90f;
    /**
     * Swing speed in degrees per second; its sign flips whenever align leaves the 80 to 100 band.
     */
    float deltaAlign = 50f;

    SkeletonJson skeletonJson;
    AnimationStateData animationStateData;

    /**
     * The skeleton's "body" bone, found in setAnimal and rotated by renderer while the bubble is
     * clicked.
     */
    Bone bone;

    ColorGame colorGame;

    public AnimalActor(AnimalsTypeNames animalsTypeNames, int boomPosition, boolean haveBubble, Stage stage, int score, World world){
        initialize(animalsTypeNames , boomPosition , haveBubble , stage , score , world);
    }

    /**
     * Same as the basic constructor, then passes dontContact and GameMode.CLASSIC to the new
     * bubble; these calls must follow initialize because the bubble is created there.
     */
    public AnimalActor(AnimalsTypeNames animalsTypeNames, int boomPosition, boolean haveBubble, Stage stage, int score, World world, boolean dontContact){
        initialize(animalsTypeNames, boomPosition, haveBubble, stage, score, world);
        getBubble().setDontContact(dontContact);
        getBubble().setGameMode(GameMode.CLASSIC);
    }

    /**
     * Color-game variant: after initialize it gives the bubble the canTouch setting and the
     * ColorGame, and keeps the ColorGame here too.
     */
    public AnimalActor(AnimalsTypeNames animalsTypeNames, int boomPosition, boolean haveBubble, Stage stage, int score, World world, boolean canTouch, ColorGame colorGame){
        initialize(animalsTypeNames , boomPosition , haveBubble , stage , score , world);
        getBubble().canTouch(canTouch);
        this.colorGame = colorGame;
        getBubble().setColorGame(colorGame);
    }

    /**
     * Order matters: setAnimal runs first because createPosition reads skeletonData dimensions,
     * createBody needs the chosen position, and createBubble hands the bubble the body created
     * just before it.
     */
    private void initialize(AnimalsTypeNames animalsTypeNames, int boomPosition, boolean haveBubble, Stage stage, int score, World world){
        this.score = score;
        animalBatch = new SpriteBatch();
        position = new Vector2();
        random = new Random();
        this.world = world;
        this.haveBubble = haveBubble;
        this.stage = stage;

        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(true);

        animalType = animalsTypeNames;

        setAnimal();

        createPosition(boomPosition);

        skeleton.setPosition(position.x, position.y);

        // Registers a 20.2-second blend used when a track switches from "stay" to "ice".
        animationStateData.setMix("stay" , "ice" , 20.2f);
        animationState = new AnimationState(animationStateData);

        // Track 0 loops "stay" for the actor's lifetime; the periodic "ice" animation goes on
        // track 1, so it is layered over "stay" instead of replacing it.
        animationState.setAnimation(0 , "stay" , true);
        setRandomIcePeriod();

        createBody();

        if(haveBubble){
            createBubble();
        }
    }

    /**
     * Places the spawn point just outside one stage edge chosen by boomPosition: -1 below the
     * bottom, 0 left, 1 above the top, 2 right; any other value leaves position at (0, 0). For -1
     * on a 900-wide stage, x = nextInt(300) + 300, so from 300 to 599, the middle third.
     */
    private void createPosition(int boomPosition){
        switch (boomPosition){
            case -1:
                position.x = random.nextInt((int)(stage.getWidth()/3)) + (stage.getWidth()/3);
                position.y = -150;
                break;

            case 0:
                // x is left of zero by the skeleton height plus 100; y is random across all but
                // the top 100 units.
                position.x = 0 - skeletonData.getHeight() - 100;
                position.y = random.nextInt((int)stage.getHeight() - 100);
                break;

            case 1:
                // Starts above the top edge; x = nextInt(width - 100) + 50 ranges from 50 to width
                // - 51.
                position.y = stage.getHeight() + skeletonData.getHeight() + 50;
                position.x = random.nextInt((int)stage.getWidth() - 100) + 50;
                break;

            case 2:
                position.x = stage.getWidth() + skeletonData.getWidth() + 50;
                position.y = random.nextInt((int)stage.getHeight() - 50);
                break;
        }
    }

    /**
     * Builds a dynamic circle body at the spawn point with a starting velocity of (10, 10) and
     * restitution 1, so collisions keep full speed.
     */
    private void createBody(){
        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(position.x , position.y);
        bodyDef.linearDamping = 0.01f;
        body = world.createBody(bodyDef);

        CircleShape circle = new CircleShape();
        // The five larger animals, the same ones whose bubble gets 50 extra units, use radius 105;
        // all others use 80.
        if(animalType == AnimalsTypeNames.BURRO || animalType == AnimalsTypeNames.DEER
                || animalType == AnimalsTypeNames.COW || animalType == AnimalsTypeNames.DOG
                || animalType == AnimalsTypeNames.SHEEP)
            circle.setRadius(105);
        else circle.setRadius(80);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.density = 0.01f;
        fixtureDef.restitution = 1;
        body.createFixture(fixtureDef);

        body.setLinearVelocity(10f,10f);

        // setMassData must follow createFixture: adding a fixture recomputes mass from density,
        // and this call then overrides it with a fixed mass of 0.0001.
        MassData massData = new MassData();
        massData.mass = 0.0001f;
        body.setMassData(massData);

        // The fixture keeps its own copy of the shape, so the native CircleShape can be freed
        // here.
        circle.dispose();
    }

    public Body getBody(){
        return body;
    }

    /**
     * Creates the bubble 20 units below the spawn point, sized from the skeleton bounds; BURRO,
     * DEER, COW, DOG and SHEEP get 50 extra in each dimension, and the rest use the bounds
     * unchanged. The bubble receives the physics body and a back-reference to this actor.
     */
    private void createBubble(){
        if(animalType == AnimalsTypeNames.BURRO)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() + 50, skeletonData.getHeight() + 50, stage, score, body);
        if(animalType == AnimalsTypeNames.DEER)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() + 50, skeletonData.getHeight() + 50, stage, score, body);
        if(animalType == AnimalsTypeNames.PENGUIN)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth(), skeletonData.getHeight(), stage, score, body);
        if(animalType == AnimalsTypeNames.CAT)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth(), skeletonData.getHeight(), stage, score, body);
        if(animalType == AnimalsTypeNames.CHICKEN)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth(), skeletonData.getHeight(), stage, score, body);
        if(animalType == AnimalsTypeNames.COW)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() + 50, skeletonData.getHeight() + 50, stage, score, body);
        if(animalType == AnimalsTypeNames.DOG)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() + 50, skeletonData.getHeight() + 50, stage, score, body);
        if(animalType == AnimalsTypeNames.PIG)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() , skeletonData.getHeight() , stage, score, body);
        if(animalType == AnimalsTypeNames.SHEEP)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth() + 50, skeletonData.getHeight() + 50, stage, score, body);
        if(animalType == AnimalsTypeNames.COCK)
            bubble = new Bubble(position.x, position.y - 20, skeletonData.getWidth(), skeletonData.getHeight(), stage, score, body);
        bubble.setAnimal(this);
    }

    /**
     * For the current type, fetches the JSON loader, skeleton and skeleton data from the
     * RecourseManagerTB singleton and builds an AnimationStateData for this actor; it also logs
     * the skeleton width under the tag "Animal".
     */
    private void setAnimal(){
        if(animalType == AnimalsTypeNames.PENGUIN) {
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonPenguin();
            skeleton = RecourseManagerTB.getInstance().getSkeletonPenguin();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataPenguin();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.DEER) {
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonDeer();
            skeleton = RecourseManagerTB.getInstance().getSkeletonDeer();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataDeer();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.BURRO){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonBurro();
            skeleton = RecourseManagerTB.getInstance().getSkeletonBurro();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataBurro();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.CAT){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonCat();
            skeleton = RecourseManagerTB.getInstance().getSkeletonCat();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataCat();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.CHICKEN){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonChicken();
            skeleton = RecourseManagerTB.getInstance().getSkeletonChicken();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataChicken();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.COW){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonCow();
            skeleton = RecourseManagerTB.getInstance().getSkeletonCow();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataCow();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.DOG){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonDog();
            skeleton = RecourseManagerTB.getInstance().getSkeletonDog();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataDog();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.PIG){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonPig();
            skeleton = RecourseManagerTB.getInstance().getSkeletonPig();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataPig();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.SHEEP){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonSheep();
            skeleton = RecourseManagerTB.getInstance().getSkeletonSheep();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataSheep();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }
        if(animalType == AnimalsTypeNames.COCK){
            skeletonJson = RecourseManagerTB.getInstance().getSkeletonJsonCock();
            skeleton = RecourseManagerTB.getInstance().getSkeletonCock();
            skeletonData = RecourseManagerTB.getInstance().getSkeletonDataCock();
            animationStateData = new AnimationStateData(skeletonData);
            Gdx.app.log("Animal", String.valueOf(skeletonData.getWidth()));
        }

        // Runs for every type, so one of the branches above must have set skeleton; renderer
        // rotates this bone on click.
        bone = skeleton.findBone("body");
    }

    public Bubble getBubble(){
        return bubble;
    }

    /**
     * nextInt(5) yields 0 to 4, so the interval is 3 to 7 seconds.
     */
    public void setRandomIcePeriod(){
        randomIce = random.nextInt(5) + 3;
    }

    /**
     * Per-frame update and draw; deltaTime is the frame time in seconds and drives both the
     * animation and the bone swing.
     */
    public void renderer(float deltaTime){
        animationState.update(deltaTime);

        // Anchors the skeleton to the bubble: it is centred horizontally on the bubble and raised
        // by half the skeleton height plus a per-type offset of 10, 20 or 40. For example, a sheep
        // with a bubble at x 100, width 200 and y 300, and a 150-tall skeleton, is drawn at (200,
        // 300 + 75 + 40 = 415).
        if(animalType == AnimalsTypeNames.BURRO)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 10);
        if(animalType == AnimalsTypeNames.DEER)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 10);
        if(animalType == AnimalsTypeNames.PENGUIN)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 20);
        if(animalType == AnimalsTypeNames.CAT)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 20);
        if(animalType == AnimalsTypeNames.CHICKEN)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 10);
        if(animalType == AnimalsTypeNames.COW)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 20);
        if(animalType == AnimalsTypeNames.DOG)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 20);
        if(animalType == AnimalsTypeNames.PIG)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 20);
        if(animalType == AnimalsTypeNames.SHEEP)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 40);
        if(animalType == AnimalsTypeNames.COCK)
            skeleton.setPosition(bubble.getX() + bubble.getWidth()/2, bubble.getY() + skeletonData.getHeight()/2 + 10);

        // While clicked, align swings back and forth; the bounds check runs before the step, so it
        // can overshoot by one step. With deltaTime 0.1 it goes 90, 95, 100, 105, then the sign
        // flips and it returns to 100.
        if(isClicked()){
            if(align > 100 || align < 80)
                deltaAlign = - deltaAlign;

            align += deltaAlign * deltaTime;
            bone.setRotation(align);
        }

        // Once the timer passes the current interval, queues a non-looping "ice" animation on
        // track 1 with no delay, then resets the timer and draws a new interval.
        if(stateTime > randomIce){
            animationState.addAnimation(1 , "ice" , false , 0);
            stateTime = 0;
            setRandomIcePeriod();
        }
        // The pose is applied and world transforms are recomputed before drawing, so this frame's
        // bone changes appear in the draw.
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();
        // Each actor draws with its own SpriteBatch, begun and ended here.
        animalBatch.begin();
        skeletonRenderer.draw(animalBatch, skeleton);
        animalBatch.end();

        // Drawn after the skeleton, so the bubble appears over the animal.
        if(haveBubble)
            bubble.renderer(deltaTime);

        // Advanced at the end, so this frame's time counts toward the next interval check.
        stateTime += deltaTime;
    }

    /**
     * Delegates entirely to the bubble's click state.
     */
    public boolean isClicked(){
        return getBubble().isClicked();
    }


    public boolean isCounted() {
        return counted;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    /**
     * Plays the type's sound once at the volume stored in GamePreferences; BURRO uses the donkey
     * sound.
     */
    public void click(){
        if(animalType == AnimalsTypeNames.CAT)
            RecourseManagerTB.getInstance().getCatOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.PENGUIN)
            RecourseManagerTB.getInstance().getPenguinOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.DOG)
            RecourseManagerTB.getInstance().getDogOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.CHICKEN)
            RecourseManagerTB.getInstance().getChickenOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.COW)
            RecourseManagerTB.getInstance().getCowOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.PIG)
            RecourseManagerTB.getInstance().getPigOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.SHEEP)
            RecourseManagerTB.getInstance().getSheepOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.BURRO)
            RecourseManagerTB.getInstance().getDonkeyOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.DEER)
            RecourseManagerTB.getInstance().getDeerOne().play(GamePreferences.getInstance().getSoundVolume());
        if(animalType == AnimalsTypeNames.COCK)
            RecourseManagerTB.getInstance().getCockOne().play(GamePreferences.getInstance().getSoundVolume());
    }

    /**
     * Replaces the body in both this actor and its bubble, so the two keep referring to the same
     * body.
     */
    public void addBody(Body body){
        this.body = body;
        bubble.addBody(body);
    }

    /**
     * Frees this actor's SpriteBatch and its bubble; the skeleton objects come from
     * RecourseManagerTB and are not disposed here.
     */
    public void dispose(){
        animalBatch.dispose();
        bubble.dispose();
    }

    /**
     * Sets the goOut flag and forwards the request to the bubble.
     */
    public void goOut(){
        goOut = true;
        bubble.goOut();
    }

}
