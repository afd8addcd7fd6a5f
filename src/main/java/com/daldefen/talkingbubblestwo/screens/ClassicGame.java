/*
 * Endless mode in a gravity-free world: roughly every three seconds a random animal actor is
 * spawned, and after thirty seconds of play a spawn may bring a burst of extra animals followed by
 * a longer pause. Each frame steps the world, runs the timers, renders the animals and slides the
 * back button down into place. A bubble that must be deleted without having been clicked costs one
 * life, and the life table is rebuilt whenever the life count changes.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.daldefen.talkingbubblestwo.gamebase.AnimalActor;
import com.daldefen.talkingbubblestwo.gamebase.AnimalsTypeNames;
import com.daldefen.talkingbubblestwo.table.game.BackButtonGameTable;
import com.daldefen.talkingbubblestwo.table.game.LifeTable;

import java.util.ArrayList;
import java.util.Random;

public class ClassicGame extends BaseScreen {

    private int score = 0;
    LifeTable lifeTable;
    int boomPosition = 0, informationSlide = 0;


    /**
     * Hides the base class's random; this one is made in show and drives the burst rolls, while
     * generateRandomAnimalType draws from the base one.
     */
    Random random;

    float iterationTime = 3f;
    /**
     * Starts equal to iterationTime, so the first spawn comes on the first frame whose delta
     * pushes it past 3.
     */
    float iterationTimeCount = iterationTime;
    ArrayList<AnimalActor> animalActors;
    AnimalActor animalActor;

    BackButtonGameTable backButtonTable;

    AnimalsTypeNames lastStandardAnimal;


    float allTime = 0;

    int life = 3;
    int oldLife = life;
    float informationTime;

    @Override
    public void show() {
        super.show();
        // ScreenManager reuses this instance, so each visit starts a new game.
        score = 0;
        life = 3;
        oldLife = life;
        iterationTimeCount = iterationTime;
        allTime = 0;
        createBackground(false, false);
        createParallaxSnow();
        createWorld();
        createBackButton();
        createLifeTable(life);
        random = new Random();
        animalActors = new ArrayList<AnimalActor>();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        world.step(1 / 60f, 6, 2);
        gameLogic(delta);
        renderAnimals(delta);
        if (backButtonTable.getY() > 0) {
            // The button enters from the top at 1000 units per second and is snapped to 0 once it
            // passes below.
            backButtonTable.setY(backButtonTable.getY() - 1000 * delta);
        } else {
            backButtonTable.setPosition(0, 0);
        }
    }

    private void gameLogic(float deltaTime) {
        // Worked timing: after a spawn the counter is 0, so the next spawn comes about 3 seconds
        // later; a burst sets it to -3, making the next wait about 6 seconds.
        if (iterationTime < iterationTimeCount) {
            createRandomAnimal();

            iterationTimeCount = 0;
            if (allTime > 30) {
                // One roll in four starts a burst of 0 to 5 extra animals; a count of 0 adds none
                // but still sets the longer pause.
                if (random.nextInt(4) == 0) {
                    int count = random.nextInt(6);
                    while (count != 0) {
                        createRandomAnimal();
                        count--;
                    }
                    iterationTimeCount = -3;
                }

            }
        }

        if (life != oldLife) {
            // createLifeTable sets oldLife back to life, so the table is rebuilt only once per
            // change.
            createLifeTable(life);
        }


        iterationTimeCount += deltaTime;
        allTime += deltaTime;

    }

    private void createBackButton() {
        backButtonTable = new BackButtonGameTable();

        backButtonTable.setPosition(0, stage.getHeight());
        backButtonTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(backButtonTable);
        backButtonTable.create();
    }

    private void createLifeTable(int life) {
        oldLife = life;
        if (lifeTable != null)
            lifeTable.remove();
        lifeTable = new LifeTable();
        lifeTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(lifeTable);
        lifeTable.create(life);
    }


    private void createRandomAnimal() {
        lastStandardAnimal = generateRandomAnimalType(lastStandardAnimal);
        animalActor = new AnimalActor(lastStandardAnimal, -1, true, stage, score, world, true);
        animalActors.add(animalActor);
        bodies.add(animalActor.getBody());
    }

    private void renderAnimals(float deltaTime) {
        for (int i = 0; i < animalActors.size(); i++) {
            animalActor = animalActors.get(i);
            animalActor.renderer(deltaTime);

            // The counted flag makes each missed bubble cost exactly one life, even though it
            // stays in the list and is seen again every frame.
            if (animalActor.getBubble().isNeedDelete() && !animalActor.getBubble().isClicked() && !animalActor.getBubble().isCounted()) {
                animalActor.getBubble().setCounted(true);
                oldLife = life;
                life--;
            }

        }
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

    }

    @Override
    public void dispose() {
        world.dispose();
        super.dispose();
    }

    private int generateShow() {
        // Cycles 1, 2, 0, 1, ... from the starting 0.
        boomPosition++;
        if (boomPosition == 3) {
            boomPosition = 0;
        }
        return boomPosition;
    }

}
