/*
 * Checks that ScreenManager.show creates a screen, hands it to the game, and returns that same
 * instance when the same screen is shown again, and that initialize drops the kept screens so the
 * next show creates a new one. The anonymous Game's setScreen only stores the screen, so no screen
 * lifecycle methods run.
 */
package com.daldefen.talkingbubblestwo.manager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScreenManagerTest {

    @Test
    void oneInstancePerScreenUntilInitializedAgain() {
        Game game = new Game() {
            public void create() {
            }

            public void setScreen(Screen screen) {
                this.screen = screen;
            }
        };
        ScreenManager manager = ScreenManager.getInstance();
        manager.initialize(game);
        Screen colours = manager.show(ScreenManager.Screens.COLOR_GAME);
        assertSame(game.getScreen(), colours);
        // Another screen type gives a different instance, and showing it does not replace the kept
        // colour screen.
        assertNotSame(colours, manager.show(ScreenManager.Screens.CLASSIC_GAME));
        assertSame(colours, manager.show(ScreenManager.Screens.COLOR_GAME));
        // Initializing again with the same game is enough to make the next COLOR_GAME show return
        // a new instance.
        manager.initialize(game);
        assertNotSame(colours, manager.show(ScreenManager.Screens.COLOR_GAME));
    }
}
