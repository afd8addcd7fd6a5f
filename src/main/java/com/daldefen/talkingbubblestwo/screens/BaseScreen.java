/*
 * Base for the game's screens. show builds a fresh stage with an ExtendViewport sized to the
 * window, makes it the input processor and routes the back key to each subclass's
 * onBackKeyPressed. Subclasses call super.show first and then add layers through createBackground,
 * createParallaxSnow and, where they use physics, createWorld, so each of these helpers needs the
 * stage that show makes. render acts and draws the stage, and subclasses step their own world
 * after it. The screens also share the random animal pick and a flag that keeps a second exit
 * dialog from being added while one is open.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.background.BackgroundTable;
import com.daldefen.talkingbubblestwo.base.parallax.ParallaxBackground;
import com.daldefen.talkingbubblestwo.base.parallax.ParallaxLayer;
import com.daldefen.talkingbubblestwo.gamebase.AnimalsTypeNames;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.table.dialogs.ExitDialog;

import java.util.Random;

public abstract class BaseScreen implements Screen {
    protected ParallaxBackground parallaxSnow;
    public Stage stage;
    protected World world;
    /**
     * Bodies the subclasses add as they spawn actors; createWorld starts it from the new world's
     * body list.
     */
    protected Array<Body> bodies;
    protected Box2DDebugRenderer debugRenderer;
    SpriteBatch spriteBatch;
    int currentScreen = 1;
    BackgroundTable backgroundTable;
    /**
     * Set by createExitDialog and cleared only by exitFromExitDialog, so a second back press
     * cannot stack another dialog while one is open.
     */
    boolean exitDialogShowed = false;
    Random random;


    @Override
    public void show() {
        // ScreenManager reuses the screen, so the stage and batch of its last showing are
        // released before new ones are made.
        if (stage != null) {
            stage.dispose();
            spriteBatch.dispose();
        }
        stage = new Stage(new ExtendViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight())) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Input.Keys.BACK) {
                    onBackKeyPressed();
                }
                // Returning false leaves the key event unhandled by this override.
                return false;
            }
        };
        Gdx.input.setInputProcessor(stage);
        // Makes the platform pass the Android back key to the stage instead of acting on it
        // itself.
        Gdx.input.setCatchBackKey(true);

        spriteBatch = new SpriteBatch();

        // A new generator on each showing; generateRandomAnimalType draws from it, so it is null
        // until show has run.
        random = new Random();
    }

    protected void createWorld() {

        // Releases the world of the last call before replacing it; bodies of the old world are not
        // carried over.
        if (world != null)
            world.dispose();
        // A world with no gravity, with body sleeping allowed by the true flag.
        world = new World(new Vector2(0, 0), true);
        world.setGravity(new Vector2(0, 0));

        bodies = new Array<Body>();
        world.getBodies(bodies);

    }

    /**
     * Builds a black, fully opaque image of the given size; hit returning null lets touches pass
     * through it to the actors beneath.
     */
    private Image getSubstrate(float width, float height) {
        Pixmap pixmap = new Pixmap((int) width, (int) height, Pixmap.Format.RGBA4444);
        pixmap.setColor(0f, 0f, 0f, 1f);
        pixmap.fill();
        return new Image(new Texture(pixmap)) {
            @Override
            public Actor hit(float x, float y, boolean touchable) {
                return null;
            }
        };
    }

    protected void createParallaxSnow() {

        ParallaxLayer[] layers = {
                new ParallaxLayer(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("snow"), new Vector2(0, 3), new Vector2(10, 10), new Vector2(0, 0)),
                new ParallaxLayer(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("snow2"), new Vector2(0, 4), new Vector2(10, 10), new Vector2(0, 0)),
        };


        // Needs the stage from show, since the background is sized to the stage; the two layers
        // differ only in their region and in the second vector, 3 against 4.
        parallaxSnow = new ParallaxBackground(layers, stage.getWidth(), stage.getHeight(), new Vector2(0, 4));
        stage.addActor(parallaxSnow);

    }


    @Override
    public void render(float delta) {
        // stage is null until the first show, so a render before then draws nothing.
        if (stage != null) {
            stage.act(delta);
            stage.draw();
        }

    }

    @Override
    public void resize(int width, int height) {
        // false keeps the camera where it is rather than centring it on the new size.
        stage.getViewport().update(width, height, false);
    }

    /**
     * Releases the stage and batch of the last showing; screens with a world release it first.
     */
    @Override
    public void dispose() {
        stage.dispose();
        spriteBatch.dispose();
    }

    /**
     * The sky is added first so the backgroundTable added after it draws on top; create runs once
     * the table is sized and on the stage, and drawLogo and fastDraw go straight to the table.
     */
    protected void createBackground(boolean drawLogo, boolean fastDraw) {
        Image sky = new Image(RecourseManagerTB.getInstance().getBackgroundAtlas().findRegion("sky"));
        sky.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(sky);

        backgroundTable = new BackgroundTable(drawLogo, fastDraw);
        backgroundTable.setWidth(stage.getWidth());
        backgroundTable.setHeight(stage.getHeight());
        stage.addActor(backgroundTable);
        backgroundTable.create();
    }

    protected void hideBackground() {
        // Slides the table down by one stage height over one second, off the bottom of the screen;
        // the sky image stays in place.
        backgroundTable.addAction(Actions.moveTo(0, -stage.getHeight(), 1, Interpolation.fade));
    }

    public void playBackgroundMusic() {
        // Starting only when not playing keeps repeated calls from restarting the track; the
        // volume is read from the saved preference each time it starts.
        if (!RecourseManagerTB.getInstance().getEasyDaysMusic().isPlaying()) {
            RecourseManagerTB.getInstance().getEasyDaysMusic().setLooping(true);
            RecourseManagerTB.getInstance().getEasyDaysMusic().play();
            RecourseManagerTB.getInstance().getEasyDaysMusic().setVolume(GamePreferences.getInstance().getMusicVolume());
        }
    }

    /**
     * Called from the stage's keyUp whenever the back key is released.
     */
    public abstract void onBackKeyPressed();

    public void createExitDialog() {
        if (!exitDialogShowed) {
            ExitDialog exitDialog = new ExitDialog(this);
            exitDialog.setSize(stage.getWidth(), stage.getHeight());
            stage.addActor(exitDialog);
            exitDialog.create();
            exitDialogShowed = true;
        }
    }

    public void exitFromExitDialog() {
        exitDialogShowed = false;
    }

    protected AnimalsTypeNames generateRandomAnimalType(AnimalsTypeNames lastStandardAnimal) {

        // nextInt(animalCount() + 1) yields 0 to animalCount inclusive, so with a count of 5 the
        // draw is one of six values passed to fromInteger.
        AnimalsTypeNames type = AnimalsTypeNames.fromInteger(random.nextInt(AnimalsTypeNames.animalCount() + 1));

        // Without purchases, avoid repeating the last free animal
        if(!Purchases.isBuyAll() && !Purchases.isCatChickenPurchase() && !Purchases.isBurroDeerPurchase() && !Purchases.isCowPigSheepPurchase() && type == lastStandardAnimal) {
            // A repeat of PENGUIN, DOG or COCK is swapped for one of the other two with even odds,
            // so a second DOG becomes PENGUIN or COCK; any other repeated type is kept.
            if (type == AnimalsTypeNames.PENGUIN) {
                if (random.nextBoolean()) {
                    type = AnimalsTypeNames.DOG;
                } else {
                    type = AnimalsTypeNames.COCK;
                }
            } else if (type == AnimalsTypeNames.DOG) {
                if (random.nextBoolean()) {
                    type = AnimalsTypeNames.PENGUIN;
                } else {
                    type = AnimalsTypeNames.COCK;
                }
            } else if (type == AnimalsTypeNames.COCK) {
                if (random.nextBoolean()) {
                    type = AnimalsTypeNames.DOG;
                } else {
                    type = AnimalsTypeNames.PENGUIN;
                }
            }
        }
        return type;
    }

}
