/*
 * Colour-round game with gravity: each round spawns one animal of the target colour and two
 * others, shows the target colour's name in a panel that bounces up from below, and plays that
 * colour's sound while lowering the music. A round stays open while iteration is true;
 * setIteration sends every animal off and, when given false, lets the next render start a new
 * round through addColorIteration. The number of rounds started before the current one is shown as
 * the score. hide clears the flag, so a later showing starts a round on its first frame.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.gamebase.AnimalActor;
import com.daldefen.talkingbubblestwo.gamebase.AnimalsTypeNames;
import com.daldefen.talkingbubblestwo.gamebase.Colors;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.table.game.BackButtonGameTable;
import com.daldefen.talkingbubblestwo.table.game.ColorsGameScreenTable;
import com.daldefen.talkingbubblestwo.table.game.GameInformationTable;

import java.util.ArrayList;
import java.util.Random;

public class ColorGame extends BaseScreen {

    Random random;
    int boomPosition = 0, score = 0;

    /**
     * These fields hide the base class's world and bodies; show builds this world with a downward
     * gravity of 10 instead of calling createWorld.
     */
    World world;
    Array<Body> bodies;

    ArrayList<AnimalActor> animalActors;
    AnimalActor animalActor;
    ColorsGameScreenTable colorGameScreenTable;
    BackButtonGameTable backButtonTable;
    GameInformationTable gameInformationTable;


    Colors currentColor;
    boolean iteration = false;
    int iterationCount = 0;
    /**
     * Seconds since the colour sound started; the music volume is restored once it passes 3.
     */
    float startSound = 0;
    boolean playSound = false;

    @Override
    public void show() {
        super.show();

        // The world of the last showing is released before a new one is made.
        if (world != null)
            world.dispose();
        world = new World(new Vector2(0, -10), true);
        world.setGravity(new Vector2(0, -10));

        bodies = new Array<Body>();
        world.getBodies(bodies);

        TalkingBubblesTwo.getInstance().getAnalyticsScreens().openColorGame();

        // ScreenManager reuses this instance, so each visit starts again from round 0.
        iterationCount = 0;

        createBackground(false, false);
        createParallaxSnow();
        random = new Random();
        animalActors = new ArrayList<AnimalActor>();

        colorGameScreenTable = new ColorsGameScreenTable();
        colorGameScreenTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(colorGameScreenTable);
        colorGameScreenTable.create();

        createBackButton();

    }

    private void createBackButton() {
        backButtonTable = new BackButtonGameTable();
        backButtonTable.setPosition(0, stage.getHeight());
        backButtonTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(backButtonTable);
        backButtonTable.create();
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        iteration = false;
        backButtonTable.remove();
    }

    @Override
    public void dispose() {
        world.dispose();
        super.dispose();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        world.step(1 / 60f, 6, 2);

        if (backButtonTable.getY() > 0) {
            backButtonTable.setY(backButtonTable.getY() - 1000 * delta);
        } else {
            backButtonTable.setPosition(0, 0);
        }

        // iteration is false on the first frame after show and after setIteration(false), so a
        // round starts then and on no other frame.
        if (!iteration) {
            addColorIteration();
        }

        renderAnimals(delta);

        if (playSound) {
            startSound += delta;
            // The music stays lowered for three seconds after the colour sound and then returns to
            // the saved volume, e.g. a saved 0.8 is held at 0.2 and then set back to 0.8.
            if (startSound > 3) {
                playSound = false;
                startSound = 0;
                RecourseManagerTB.getInstance().getEasyDaysMusic().setVolume(GamePreferences.getInstance().getMusicVolume());
            }
        }
    }


    private void renderAnimals(float deltaTime) {
        for (int i = 0; i < animalActors.size(); i++) {
            animalActor = animalActors.get(i);
            // Actors whose bubble is marked for deletion are no longer updated, though they stay
            // in the list.
            if (!animalActor.getBubble().isNeedDelete()) {
                animalActor.renderer(deltaTime);
            }
        }
    }

    public void addColorIteration() {


        iteration = true;
        // The score passed to new actors is the number of rounds begun before this one, so the
        // first round uses 0.
        score = iterationCount;
        colorGameScreenTable.updateScore(iterationCount);


        // The target animal must come first, since it sets currentColor, which the two other
        // animals, the panel text and the sound all read.
        addTrueColorAnimal();
        addFalseColorAnimals();
        addFalseColorAnimals();

        createColorInformation(RecourseManagerTB.getLocaleBundle().format("color_game_information", currentColor.getName()));
        playSound();

        iterationCount++;
    }

    private void addTrueColorAnimal() {
        // Draws 0 to the number of colours inclusive and maps it through fromInteger.
        Colors color = Colors.fromInteger(random.nextInt(Colors.values().length + 1));

        // Under this purchase state the colour alternates between WHITE and BROWN: with no colour
        // yet, currentColor is set to WHITE and so the first round gets BROWN, the next WHITE, and
        // so on.
        if(!Purchases.isBuyAll() && Purchases.isCatChickenPurchase() && Purchases.isCowPigSheepPurchase() && Purchases.isBurroDeerPurchase()) {
            if(currentColor == null) {
                color = Colors.WHITE;
                currentColor = color;
            }
            if(currentColor == Colors.WHITE) {
                color = Colors.BROWN;
            } else {
                color = Colors.WHITE;
            }
        }

        AnimalsTypeNames type = Colors.getAnimalWithColor(color);
        // The target animal gets true in the seventh argument, the two others false.
        animalActor = new AnimalActor(type, generateShow(), true, stage, score, world, true, this);

        animalActors.add(animalActor);
        bodies.add(animalActor.getBody());

        currentColor = color;
    }

    private void addFalseColorAnimals() {
        Colors color = Colors.getColorWithOutColor(currentColor);
        AnimalsTypeNames type = Colors.getAnimalWithColor(color);
        // Colour chosen by getColorWithOutColor from the target colour; each of the two calls
        // picks on its own.
        animalActor = new AnimalActor(type, generateShow(), true, stage, score, world, false, this);
        animalActors.add(animalActor);
        bodies.add(animalActor.getBody());
    }

    private int generateShow() {
        boomPosition++;
        if (boomPosition == 3) {
            boomPosition = 0;
        }
        return boomPosition;
    }


    private void playSound() {
        playSound = true;
        startSound = 0;

        // Music only goes down to 0.2; a saved volume at or below 0.2 is left as it is.
        if (GamePreferences.getInstance().getMusicVolume() > 0.2f) {
            RecourseManagerTB.getInstance().getEasyDaysMusic().setVolume(0.2f);
        }

        // Only these four colours have a sound; any other target plays none but still lowers the
        // music.
        if (currentColor == Colors.PINK) {
            RecourseManagerTB.getInstance().getPinkSound().play(GamePreferences.getInstance().getSoundVolume());
        } else if (currentColor == Colors.WHITE) {
            RecourseManagerTB.getInstance().getWhiteSound().play(GamePreferences.getInstance().getSoundVolume());
        } else if (currentColor == Colors.BROWN) {
            RecourseManagerTB.getInstance().getBrownSound().play(GamePreferences.getInstance().getSoundVolume());
        } else if (currentColor == Colors.BLUE) {
            RecourseManagerTB.getInstance().getBlueSound().play(GamePreferences.getInstance().getSoundVolume());
        }
    }

    private void createColorInformation(String text) {
        // The previous panel gets a slide-out action and is then taken off the stage right away,
        // before the new one is built.
        if (gameInformationTable != null) {
            removeColorInformation();
            gameInformationTable.remove();
            gameInformationTable = null;
        }
        gameInformationTable = new GameInformationTable(text);
        gameInformationTable.setSize(stage.getWidth(), stage.getHeight());
        // Starts one stage height below the screen and bounces up to 0 over one second.
        gameInformationTable.setPosition(0, -stage.getHeight());
        stage.addActor(gameInformationTable);
        gameInformationTable.create();
        gameInformationTable.addAction(Actions.moveTo(0, 0, 1, Interpolation.bounce));
    }

    private void removeColorInformation() {
        gameInformationTable.addAction(Actions.moveTo(0, -stage.getHeight(), 1, Interpolation.linear));
    }

    /**
     * Sets the round flag and sends every actor in the list, including ones already gone, off with
     * goOut.
     */
    public void setIteration(boolean iteration) {
        this.iteration = iteration;
        for (int i = 0; i < animalActors.size(); i++) {
            animalActor = animalActors.get(i);
            animalActor.goOut();
        }
    }

}
