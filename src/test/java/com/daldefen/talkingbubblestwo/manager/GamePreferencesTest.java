/*
 * Runs GamePreferences and Text on a headless libGDX application whose preferences directory is a
 * new folder, deleted after all tests. Each test starts from cleared "TALKINGBUBBLESTWO"
 * preferences, so started() sees a first run unless the same test already wrote values. The tests
 * check the first-run defaults taken from the default Locale, that a new instance reads what an
 * earlier one set, and that Text uses the stored language.
 */
package com.daldefen.talkingbubblestwo.manager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.daldefen.talkingbubblestwo.text.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

/** GamePreferences and Text on a headless application, whose preferences live in a folder of their own. */
class GamePreferencesTest {
    /**
     * System.nanoTime makes the folder name differ between runs.
     */
    static final String FOLDER = ".prefs-tb2-test-" + System.nanoTime() + "/";

    @BeforeAll
    static void headless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = FOLDER;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
    }

    @AfterAll
    static void removePreferences() {
        // The folder is removed through external files, the file type the headless backend uses
        // for its preferences directory.
        Gdx.files.external(FOLDER).deleteDirectory();
    }

    @BeforeEach
    void firstRun() {
        Gdx.app.getPreferences("TALKINGBUBBLESTWO").clear();
    }

    private static GamePreferences started() {
        GamePreferences preferences = new GamePreferences();
        preferences.create();
        return preferences;
    }

    @Test
    void firstRunTakesTheLocalesLanguageFullVolumesAndVibration() {
        Locale before = Locale.getDefault();
        // The default locale is set to Russian so the first run picks that language. The finally
        // block restores it so no other test sees Russian.
        Locale.setDefault(new Locale("ru"));
        try {
            GamePreferences preferences = started();
            assertEquals("РУССКИЙ", preferences.getLanguage());
            assertEquals(1f, preferences.getMusicVolume());
            assertEquals(1f, preferences.getSoundVolume());
            assertTrue(preferences.getVibrator());
            assertFalse(preferences.isRateAppClicked());
        } finally {
            Locale.setDefault(before);
        }
        // With the original locale back, clearing again and starting over gives ENGLISH.
        firstRun();
        assertEquals("ENGLISH", started().getLanguage());
    }

    @Test
    void laterStartsKeepWhatWasSet() {
        GamePreferences preferences = started();
        preferences.addStartCount();
        preferences.setVibrator(false);
        preferences.setSoundVolume(0);
        // A second instance reads what the first stored: vibration off, sound at 0, and a start
        // count of 1 after one addStartCount.
        GamePreferences restarted = started();
        assertFalse(restarted.getVibrator());
        assertEquals(0f, restarted.getSoundVolume());
        assertEquals(1, restarted.getStartCount());
    }

    @Test
    void textTakesTheStoredLanguage() {
        started().setLanguage(Text.Language.РУССКИЙ);
        // Clearing Text.instance makes getInstance build a new Text, which reads the stored
        // language. The resource manager then gives the Russian string for "play".
        Text.instance = null;
        assertEquals(Text.Language.РУССКИЙ, Text.getInstance().getCurrentLanguage());
        assertEquals("Играть", RecourseManagerTB.getInstance().getString("play"));
    }
}
