/*
 * Runs a tap game on a Box2D world where animal bubbles keep appearing and each tap on one earns a
 * point. Each frame render() steps the physics and tops the field back up to three animals. It
 * then counts new clicks into the score, saving it as the best in GamePreferences when reached,
 * and disposes of animals whose bubble asks to be deleted. A timed run of four information panels
 * plays over the first 24 seconds. show() rebuilds the world and resets score, panel state and
 * actors, since ScreenManager hands back the same instance on every visit.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.gamebase.AnimalActor;
import com.daldefen.talkingbubblestwo.gamebase.AnimalsTypeNames;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.table.game.AnimalsGameScreenTable;
import com.daldefen.talkingbubblestwo.table.game.BackButtonGameTable;
import com.daldefen.talkingbubblestwo.table.game.GameInformationTable;

import java.util.ArrayList;
import java.util.Random;

/**экран с весьма простой игрой. где котиков нужно лопать*/
public class AnimalsGameScreen extends BaseScreen {
    AnimalActor animalActor;                                        // отдельный котик
    ArrayList<AnimalActor> animalActors;                            // массив с котиками во вьюпорте
    Random random;                                                  // рандомайзер
    Box2DDebugRenderer debugRenderer;
    World world;                                                    // Box2D мир
    Array<Body> bodies;                                             // Box2D тела
    private int score = 0;                                          // счет
    int boomPosition = 0;
    AnimalsTypeNames lastStandardAnimal;
    GameInformationTable gameInformationTable;                      // информация об игре
    float informationTime;                                          // время показа информации
    int informationSlide = 0;
    BackButtonGameTable backButtonTable;
    AnimalsGameScreenTable animalsGameScreenTable;

    @Override
    public void show() {
        super.show();
        // The world of the last showing is released before a new one is made.
        if (world != null)
            world.dispose();
        // Gravity is 10 units per second squared downward on the y axis.
        world = new World(new Vector2(0,-10), true);
        world.setGravity(new Vector2(0,-10));
        // A fresh world has no bodies yet, so this array starts empty and updateAnimals appends
        // each new animal's body to it.
        bodies = new Array<>();
        world.getBodies(bodies);

        // Resetting slide and timer makes the information panels play again from the first one on
        // every show().
        informationSlide = 0;
        informationTime = 0;
        score = 0;

        TalkingBubblesTwo.getInstance().getAnalyticsScreens().openAnimalGame();

        createBackground(false,false);
        createBackButton();
        createParallaxSnow();
        random = new Random();
        animalActors = new ArrayList<AnimalActor>();
        animalsGameScreenTable = new AnimalsGameScreenTable();
        // The table starts one stage height above the screen and slides down to 0 over half a
        // second.
        animalsGameScreenTable.setSize(stage.getWidth(), stage.getHeight());
        animalsGameScreenTable.setPosition(0,stage.getHeight());
        animalsGameScreenTable.create();
        stage.addActor(animalsGameScreenTable);
        animalsGameScreenTable.addAction(Actions.moveTo(0,0, .5f, Interpolation.sineIn));
    }

    private void createBackButton(){
        backButtonTable = new BackButtonGameTable();
        // The back button also starts one stage height up; render() moves it down by hand.
        backButtonTable.setPosition(0,stage.getHeight());
        backButtonTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(backButtonTable);
        backButtonTable.create();
    }

    @Override
    public void hide() {
        // 10 is above every slide value renderAnimals starts a panel on (0 to 3), so no new panel
        // appears. Because 10 is above 3, the current one is still removed once the timer passes
        // 24 seconds.
        informationSlide = 10;
        backButtonTable.remove();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        informationSlide = 10;
    }

    @Override
    public void dispose() {
        world.dispose();
        super.dispose();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The physics always advances a fixed 1/60 second with 6 velocity and 2 position
        // iterations, whatever the frame delta is.
        world.step(1/60f, 6,2);
        updateAnimals();
        renderAnimals(delta);
        // Moves the button down 1000 units per second, then snaps to exactly 0 once it gets there.
        // Example: with a stage height of 800 it arrives after about 0.8 seconds.
        if (backButtonTable.getY() > 0){
            backButtonTable.setY(backButtonTable.getY() - 1000f * delta);
        }else{
            backButtonTable.setPosition(0,0);
        }
    }

    @Override
    public void onBackKeyPressed() {
        ScreenManager.getInstance().show(ScreenManager.Screens.MAIN_MENU_SCREEN);
    }

    /**
     * обновления котиков
     * создание котиков, реветина если котик есть но его больше нет
     * счет
     * */
    private void updateAnimals(){
        // At most one animal is added per frame, so from empty the field fills to three over three
        // frames. Each new animal gets a type picked with the previous type passed in, the next
        // value from generateShow, the current score and the shared world.
        if(animalActors.size() < 3){
            lastStandardAnimal = generateRandomAnimalType(lastStandardAnimal);
            animalActor = new AnimalActor(lastStandardAnimal, generateShow(),
                    true, stage, score, world);
            animalActors.add(animalActor);
            bodies.add(animalActor.getBody());
        }


        for (int i = 0; i < animalActors.size(); i++) {
            animalActor = animalActors.get(i);
            // isClicked can stay true across frames, so the counted flag makes each animal add
            // exactly one point.
            if (animalActor.isClicked() && !animalActor.isCounted()){
                animalActor.setCounted(true);
                score++;
                // With <= an equal score is written too, so the best score is saved as soon as it
                // is matched or beaten, not only when the game ends.
                if (GamePreferences.getInstance().getAnimalGameScore() <= score)
                    GamePreferences.getInstance().setAnimalGameScore(score);
                // On each point the score table bounces up to half the stage height in 0.2 seconds
                // and drops back in 0.1 seconds.
                animalsGameScreenTable.addAction(Actions.sequence(Actions.moveTo(0,stage.getHeight()/2, .2f,
                        Interpolation.bounceOut), Actions.moveTo(0,0, .1f, Interpolation.bounceIn)));
                animalsGameScreenTable.updateScore(score);
            }
            if (animalActor.getBubble().isNeedDelete()) {
                animalActor.dispose();
                animalActors.remove(i);
            }
        }
    }

    /**отрисовывает котиков, создает изначально информацию*/
    private void renderAnimals(float delta){
        for (int i = 0; i < animalActors.size(); i++) {
            animalActor = animalActors.get(i);
            animalActor.renderer(delta);
        }
        // The first frame shows panel one. Then the timer, counted from show(), brings panel two
        // after 6 seconds, the shop panel after 12 and panel three after 18, and the last panel is
        // removed after 24. Each panel plays the menu sound at the saved sound volume.
        if (informationSlide == 0) {
            createInformation(RecourseManagerTB.getInstance().getString("animal_game_information_one"));
            informationSlide = 1;
            RecourseManagerTB.getInstance().getMenuShow().play(GamePreferences.getInstance().getSoundVolume());
        }
        if (informationSlide == 1 && informationTime > 6){
            createInformation(RecourseManagerTB.getInstance().getString("animal_game_information_two"));
            informationSlide = 2;
            RecourseManagerTB.getInstance().getMenuShow().play(GamePreferences.getInstance().getSoundVolume());
        }
        if (informationSlide == 2 && informationTime > 12){
            createInformation(RecourseManagerTB.getInstance().getString("shop_information"));
            informationSlide = 3;
            RecourseManagerTB.getInstance().getMenuShow().play(GamePreferences.getInstance().getSoundVolume());
        }
        if (informationSlide == 3 && informationTime > 18){
            createInformation(RecourseManagerTB.getInstance().getString("animal_game_information_three"));
            informationSlide = 4;
            RecourseManagerTB.getInstance().getMenuShow().play(GamePreferences.getInstance().getSoundVolume());
        }
        if (informationSlide > 3 && informationTime > 24){
            gameInformationTable.remove();
        }
        informationTime += delta;
    }

    private void createInformation(String informationText){
        // Any panel still on stage is removed before the new one is added.
        if (gameInformationTable != null)
            gameInformationTable.remove();
        gameInformationTable = new GameInformationTable(informationText);
        gameInformationTable.setSize(stage.getWidth(), stage.getHeight());
        gameInformationTable.setPosition(0,-stage.getHeight());
        stage.addActor(gameInformationTable);
        gameInformationTable.create();
        // The panel rises from below in 1 second, holds 5 seconds (a move to the same spot) and
        // leaves in 1 second, 7 seconds in all. Since the next panel starts after 6 seconds, the
        // old one is removed above while it is still sliding out.
        gameInformationTable.addAction(Actions.sequence(
                Actions.moveTo(0,0, 1f, Interpolation.bounce),
                Actions.moveTo(0,0, 5f),
                Actions.moveTo(0,-stage.getHeight(), 1f, Interpolation.linear)));
    }

    private int generateShow(){
        // Starting from 0, successive calls return 1, 2, 0, 1, 2, 0 and so on.
        boomPosition++;
        if (boomPosition == 3){
            boomPosition = 0;
        }
        return boomPosition;
    }
}
