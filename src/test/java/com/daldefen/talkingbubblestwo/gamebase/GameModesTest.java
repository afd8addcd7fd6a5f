/*
 * Drives one running game, started with RateAppClicked set, through three modes in the order that
 * @Order fixes. The animals test plays from the menu, pops a bubble, then checks the score, the
 * stored best, the log file and the slides, and plays again to see the best kept. The colour test
 * presets the animal score, taps wrong-colour bubbles that must stay unpopped, then the named one,
 * which starts a six-bubble round. The classic test opens its screen through ScreenManager, waits
 * with no taps until a life turns off, and reopens the screen to find three lives again.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.screens.AnimalsGameScreen;
import com.daldefen.talkingbubblestwo.screens.ClassicGame;
import com.daldefen.talkingbubblestwo.screens.ColorGame;
import com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen;
import com.daldefen.talkingbubblestwo.table.MainMenu;
import com.daldefen.talkingbubblestwo.table.SelectGameTable;
import com.daldefen.talkingbubblestwo.table.game.AnimalsGameScreenTable;
import com.daldefen.talkingbubblestwo.table.game.BackButtonGameTable;
import com.daldefen.talkingbubblestwo.table.game.ColorsGameScreenTable;
import com.daldefen.talkingbubblestwo.table.game.GameInformationTable;
import com.daldefen.talkingbubblestwo.table.game.LifeTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.Arrays;
import java.util.function.Predicate;

import static com.daldefen.talkingbubblestwo.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

/** The animals game, the colour game and the classic game, each visited twice. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameModesTest {

    @BeforeAll
    static void startGame() throws Exception {
        // Rated already, so no rate dialog covers the menu when a game returns to it.
        start("RateAppClicked", "true");
    }

    /**
     * Each tap waits first until its target table is shown. The final wait checks the current
     * screen by class, so it passes only once the expected game screen is up.
     */
    private static void playFromMenu(String game, Class<?> screen) {
        waitFor(() -> shown(last(MainMenu.class)), 5);
        tap(textButton("Play"));
        waitFor(() -> shown(last(SelectGameTable.class)), 5);
        tap(textButton(game));
        waitFor(() -> screen.isInstance(screen()), 5);
    }

    private static void leaveByBackButton() {
        waitFor(() -> shown(last(BackButtonGameTable.class)), 3);
        tapWhenReachable(imageButton("back"));
        waitFor(() -> screen() instanceof NewMainMenuScreen, 3);
    }

    /** Taps a bubble that matches at its centre once it is on screen and nothing covers it there. */
    private static Bubble tapBubble(Predicate<Bubble> which) {
        // The one-element array lets the lambda hand back the bubble it tapped.
        Bubble[] tapped = new Bubble[1];
        waitFor(() -> {
            for (Bubble bubble : all(Bubble.class)) {
                Stage stage = bubble.getStage();
                Vector2 centre = bubble.localToStageCoordinates(new Vector2(bubble.getWidth() / 2, bubble.getHeight() / 2));
                // Skips a bubble that doesn't match, is already clicked, has its centre off the
                // stage, or where stage.hit at the centre finds another actor. The synthetic tap
                // therefore lands on this bubble.
                if (!which.test(bubble) || bubble.isClicked() || centre.x < 0 || centre.y < 0 || centre.x > stage.getWidth()
                        || centre.y > stage.getHeight() || stage.hit(centre.x, centre.y, true) != bubble) continue;
                // Stage.touchDown and touchUp take screen coordinates, so the centre is converted
                // first. Down then up on pointer 0 make one tap.
                Vector2 point = stage.stageToScreenCoordinates(centre);
                stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                tapped[0] = bubble;
                return true;
            }
            return false;
        }, 20);
        return tapped[0];
    }

    private static String score(Class<? extends com.badlogic.gdx.scenes.scene2d.ui.Table> table) {
        // The score is the last Label whose parent is the last table of the given class. It is
        // read through call.
        return call(() -> last(Label.class, label -> label.getParent() == last(table)).getText().toString());
    }

    private static GameInformationTable slide(String text) {
        // A slide is the last GameInformationTable that holds a TextButton whose text is the slide
        // text padded with one space on each side.
        return last(GameInformationTable.class, table -> last(TextButton.class, b -> b.getParent() == table
                && b.getText().toString().equals(" " + text + " ")) != null);
    }

    @Test
    @Order(1)
    void animalsGamePopsBubblesScoresAndShowsSlides() {
        playFromMenu("Animals", AnimalsGameScreen.class);
        assertTrue(calls.contains("openAnimalGame"));
        // The first slide is kept so that a later wait can check it has left the stage.
        GameInformationTable first = slide("Tap a bubble to pop it");
        assertNotNull(first);
        assertEquals("Score: 0 Best: 0", score(AnimalsGameScreenTable.class));
        Bubble popped = tapBubble(bubble -> true);
        assertTrue(popped.isClicked());
        waitFor(() -> score(AnimalsGameScreenTable.class).equals("Score: 1 Best: 1"), 3);
        assertEquals(1, storedPreferences().getInteger("AnimalGameScore"));
        // Reads log.txt from local files. It must hold a line ending in " ENGLISH", end with a
        // newline, and have "Bubble Click" on its last line.
        String log = call(() -> Gdx.files.local("log.txt").readString("UTF-8"));
        assertTrue(log.contains(" ENGLISH\n") && log.endsWith("\n") && log.lines().reduce((a, b) -> b).orElseThrow().contains("Bubble Click"),
                "the log keeps each message on a line of its own");
        waitFor(() -> slide("Every animal has its own voice") != null && first.getStage() == null, 10);

        leaveByBackButton();
        playFromMenu("Animals", AnimalsGameScreen.class);
        // On the second visit the score starts at 0 while the best of 1 is kept.
        assertEquals("Score: 0 Best: 1", score(AnimalsGameScreenTable.class));
        tapBubble(bubble -> true);
        waitFor(() -> score(AnimalsGameScreenTable.class).equals("Score: 1 Best: 1"), 3);
        // This exit uses back() instead of the back button, so both ways out are covered.
        back();
        waitFor(() -> screen() instanceof NewMainMenuScreen, 3);
    }

    private static boolean ofColour(Bubble bubble, Colors colour) {
        // Maps the colour to its group enum. Any colour other than white, brown or blue falls
        // through to the pink group.
        Class<? extends Enum<?>> group = colour == Colors.WHITE ? AnimalsTypeNames.WHITE_ANIMALS.class
                : colour == Colors.BROWN ? AnimalsTypeNames.BROWN_ANIMALS.class
                : colour == Colors.BLUE ? AnimalsTypeNames.BLUE_ANIMALS.class : AnimalsTypeNames.PINK_ANIMALS.class;
        return Arrays.stream(group.getEnumConstants()).anyMatch(type -> type.name().equals(bubble.getAnimal().animalType.name()));
    }

    @Test
    @Order(2)
    void colourGamePopsOnlyTheNamedColourAndStartsTheNextRound() {
        // The animal score is preset to 5 so the check at the end shows that the colour game
        // stores only its own score.
        GamePreferences.getInstance().setAnimalGameScore(5);
        playFromMenu("Colours", ColorGame.class);
        assertTrue(calls.contains("openColorGame"));
        waitFor(() -> all(Bubble.class).size() == 3 && last(GameInformationTable.class) != null, 3);
        // Finds the named colour by trying each colour's "Pop the … animal" slide text.
        Colors named = Arrays.stream(Colors.values()).filter(colour -> slide("Pop the " + colour.getName() + " animal") != null)
                .findFirst().orElseThrow();
        // Exactly one of the three bubbles has the named colour.
        assertEquals(1, all(Bubble.class).stream().filter(bubble -> ofColour(bubble, named)).count());

        for (Bubble other : all(Bubble.class)) {
            // Each wrong-colour bubble is tapped and must stay unclicked.
            if (!ofColour(other, named)) assertFalse(tapBubble(bubble -> bubble == other).isClicked());
        }
        assertTrue(all(Bubble.class).stream().noneMatch(Bubble::isClicked));
        assertTrue(tapBubble(bubble -> ofColour(bubble, named)).isClicked());
        // The right tap starts the next round, and the bubble count goes from 3 to 6.
        waitFor(() -> all(Bubble.class).size() == 6, 3);
        assertEquals("Score: 1 Best: 1", score(ColorsGameScreenTable.class));
        assertTrue(call(() -> {
            Label label = last(Label.class, l -> l.getParent() == last(ColorsGameScreenTable.class));
            // The label's top edge, taken at its height in stage coordinates, must not be above
            // the stage's height.
            return label.localToStageCoordinates(new Vector2(0, label.getHeight())).y <= label.getStage().getHeight();
        }), "the score is on screen");
        assertEquals(1, storedPreferences().getInteger("ColorGameScore"));
        assertEquals(5, storedPreferences().getInteger("AnimalGameScore"));

        leaveByBackButton();
        playFromMenu("Colours", ColorGame.class);
        // On returning, the score resets to 0 and the best of 1 stays.
        waitFor(() -> score(ColorsGameScreenTable.class).equals("Score: 0 Best: 1"), 3);
        leaveByBackButton();
    }

    private static long lives(String style) {
        // Counts the image buttons inside the last LifeTable whose style is the very instance the
        // menu skin holds under the given name.
        return call(() -> all(ImageButton.class).stream().filter(button -> button.isDescendantOf(last(LifeTable.class))
                && button.getStyle() == RecourseManagerTB.getInstance().getMenuSkin().get(style, ImageButton.ImageButtonStyle.class)).count());
    }

    @Test
    @Order(3)
    void classicGameRaisesAnimalsAndCostsALifePerMissedBubble() {
        waitFor(() -> shown(last(MainMenu.class)), 5);
        // The menu has no Classic button, so ScreenManager opens the classic screen directly.
        assertNull(textButton("Classic"));
        run(() -> ScreenManager.getInstance().show(ScreenManager.Screens.CLASSIC_GAME));
        assertEquals(3, lives("lifeon"));
        waitFor(() -> all(Bubble.class).size() >= 2, 10);
        // With no taps, this waits up to 40 for a life to turn off. Then exactly one of the three
        // lives is off.
        waitFor(() -> lives("lifeoff") > 0, 40);
        assertEquals(2, lives("lifeon"));
        assertEquals(1, lives("lifeoff"));
        assertEquals(1, all(LifeTable.class).size(), "the old life table is taken off");

        run(() -> ScreenManager.getInstance().show(ScreenManager.Screens.MAIN_MENU_SCREEN));
        // Going through the main menu and back yields a ClassicGame again, with all three lives
        // on.
        run(() -> ScreenManager.getInstance().show(ScreenManager.Screens.CLASSIC_GAME));
        assertInstanceOf(ClassicGame.class, screen());
        assertEquals(3, lives("lifeon"));
    }
}
