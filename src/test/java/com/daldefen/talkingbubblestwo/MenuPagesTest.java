/*
 * Walks the main menu pages of one game started with no stored preferences. The tests run in a
 * fixed order because they share that running game, the recorded platform calls and the preference
 * file. Each test opens pages by tapping, waits for them to slide in, checks what the taps record
 * or store, and returns to the main menu for the next test. The last test leaves through the exit
 * dialog, which ends the game thread, so nothing can run after it.
 */
package com.daldefen.talkingbubblestwo;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.androidmodule.Social;
import com.daldefen.talkingbubblestwo.background.BackgroundTable;
import com.daldefen.talkingbubblestwo.base.parallax.ParallaxBackground;
import com.daldefen.talkingbubblestwo.base.sclroll.AutoScrollPane;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen;
import com.daldefen.talkingbubblestwo.table.AboutTable;
import com.daldefen.talkingbubblestwo.table.LogoTable;
import com.daldefen.talkingbubblestwo.table.MainMenu;
import com.daldefen.talkingbubblestwo.table.SelectGameTable;
import com.daldefen.talkingbubblestwo.table.SettingsTable;
import com.daldefen.talkingbubblestwo.table.ShopTable;
import com.daldefen.talkingbubblestwo.table.SocialTable;
import com.daldefen.talkingbubblestwo.table.VersionTable;
import com.daldefen.talkingbubblestwo.table.dialogs.ExitDialog;
import com.daldefen.talkingbubblestwo.text.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.net.URI;

import static com.daldefen.talkingbubblestwo.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

/** The menu pages on one first start of the game; the exit through the exit dialog comes last. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuPagesTest {

    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    /** Opens a main menu page by tapping and waits until it has slid in. */
    private static <T extends com.badlogic.gdx.scenes.scene2d.Actor> T open(com.badlogic.gdx.scenes.scene2d.Actor button, Class<T> page) {
        // Waiting for the main menu first keeps the tap from landing while a page is still
        // sliding.
        waitFor(() -> shown(last(MainMenu.class)), 5);
        tap(button);
        waitFor(() -> shown(last(page)), 5);
        return last(page);
    }

    /** The first card of the style on the shop page ("restore" is also the style of the later "soon" card). */
    private static TextButton card(ShopTable shop, String style) {
        // Buttons are matched by style object identity within the shop, and findFirst picks the
        // earlier card when two share a style.
        return all(TextButton.class).stream().filter(button -> button.isDescendantOf(shop) && button.getStyle()
                == RecourseManagerTB.getInstance().getMenuSkin().get(style, TextButton.TextButtonStyle.class)).findFirst().orElse(null);
    }

    private static void backToMainMenu() {
        tap(imageButton("back"));
        waitFor(() -> shown(last(MainMenu.class)), 5);
    }

    @Test
    @Order(1)
    void startShowsTheLoadingScreenThenTheMainMenu() {
        // indexOf takes the first record of each name, as the analytics double logs them; the main
        // menu must follow the loading screen by at least 2000 ms of recorded time.
        int loading = calls.indexOf("openLoading"), menu = calls.indexOf("openMainMenu");
        assertTrue(loading >= 0 && menu > loading);
        assertTrue(callTimes.get(menu) - callTimes.get(loading) >= 2000);
        assertInstanceOf(NewMainMenuScreen.class, game.getScreen());
        waitFor(() -> shown(last(MainMenu.class)), 5);
        assertNotNull(last(BackgroundTable.class));
        assertNotNull(last(ParallaxBackground.class));
        assertNotNull(last(LogoTable.class));
        // A leading "Label: " is stripped from the first child's toString so that only the shown
        // text is compared.
        assertEquals("Version 1.0", last(VersionTable.class).getChildren().first().toString().replace("Label: ", ""));
        assertNotNull(textButton("Play"));
        assertNotNull(textButton("Shop"));
        assertNotNull(textButton("Settings"));
        assertNotNull(imageButton("vk"));
        assertNotNull(imageButton("info"));
        assertTrue(call(() -> RecourseManagerTB.getInstance().getEasyDaysMusic().isPlaying()));
        // With an empty preference folder this is the first start, so the stored count is 1.
        assertEquals(1, storedPreferences().getInteger("StartCount"));
        assertNull(last(Dialog.class));
    }

    @Test
    @Order(2)
    void menuButtonsOpenTheirPagesAndBackReturns() {
        SelectGameTable select = open(textButton("Play"), SelectGameTable.class);
        assertNotNull(last(TextButton.class, b -> b.getParent() == select && b.getText().toString().equals("Animals")));
        backToMainMenu();
        open(textButton("Shop"), ShopTable.class);
        backToMainMenu();
        open(textButton("Settings"), SettingsTable.class);
        backToMainMenu();
        open(imageButton("info"), AboutTable.class);
        backToMainMenu();
    }

    @Test
    @Order(3)
    void settingsChangeLanguageVolumesAndVibrationAndKeepThem() {
        SettingsTable settings = open(textButton("Settings"), SettingsTable.class);
        SelectBox<?> languages = last(SelectBox.class);
        tap(languages);
        List<?> list = last(List.class);
        waitFor(() -> list.getStage() != null && list.getActions().size == 0, 3);
        // Rows run down from the top, so a point 1.5 row heights below the list's top lands in the
        // second row: with a row height of 40 and a list height of 80, y is 20, inside the row
        // spanning 0 to 40.
        tapAt(list, list.getWidth() / 2, list.getHeight() - list.getItemHeight() * 1.5f);
        waitFor(() -> list.getStage() == null, 3);
        assertNotNull(last(Label.class, l -> l.getParent().getParent() == settings && l.getText().toString().equals("Язык")));
        assertEquals("РУССКИЙ", storedPreferences().getString("Language"));
        // Dropping the cached Text makes getInstance build a new one, so the assertion checks the
        // language that a fresh instance reports.
        Text.instance = null;
        assertEquals(Text.Language.РУССКИЙ, Text.getInstance().getCurrentLanguage());

        java.util.List<Slider> sliders = all(Slider.class);
        // The last two sliders in drawing order are taken as music and sound.
        Slider music = sliders.get(sliders.size() - 2), sound = sliders.get(sliders.size() - 1);
        // x 0 is the slider's left end, so the music volume is expected to be 0 both in the file
        // and on the playing music.
        tapAt(music, 0, music.getHeight() / 2);
        assertEquals(0f, storedPreferences().getFloat("MusicVolume"));
        assertEquals(0f, call(() -> RecourseManagerTB.getInstance().getEasyDaysMusic().getVolume()));
        tapAt(sound, sound.getWidth() / 2, sound.getHeight() / 2);
        // The middle of the sound slider should store about 0.5, within a tolerance just over 0.05
        // either way.
        assertEquals(0.5f, storedPreferences().getFloat("SoundVolume"), 0.051f);

        CheckBox vibration = last(CheckBox.class);
        assertTrue(vibration.isChecked());
        tap(vibration);
        assertFalse(storedPreferences().getBoolean("vibrator", true));
        // A new GamePreferences created on the render thread reads the file again, standing in for
        // a later start.
        GamePreferences restarted = new GamePreferences();
        run(restarted::create);
        assertFalse(restarted.getVibrator());

        tap(languages);
        List<?> again = last(List.class);
        waitFor(() -> again.getStage() != null && again.getActions().size == 0, 3);
        // Half a row below the top is the first row, which switches back to English.
        tapAt(again, again.getWidth() / 2, again.getHeight() - again.getItemHeight() * 0.5f);
        waitFor(() -> again.getStage() == null, 3);
        assertEquals("ENGLISH", storedPreferences().getString("Language"));
        // One pixel inside the right end; the music is then expected at full volume.
        tapAt(music, music.getWidth() - 1, music.getHeight() / 2);
        assertEquals(1f, call(() -> RecourseManagerTB.getInstance().getEasyDaysMusic().getVolume()));
        backToMainMenu();
        assertNotNull(textButton("Play"));
    }

    @Test
    @Order(4)
    void shopCardsCallTheirPurchasesAndOwnedPacksShowOk() {
        ShopTable shop = open(textButton("Shop"), ShopTable.class);
        // Pairs of card style and the single platform call its tap must record; the style doubles
        // as the failure message.
        String[][] cards = {{"restore", "restoreAll"}, {"buyall", "purchaseAll"}, {"farm", "purchaseCowPigSeep"},
                {"cat", "purchaseCatChickenRabbit"}, {"burro", "purchaseBurroDeer"}};
        for (String[] card : cards) {
            calls.clear();
            tap(card(shop, card[0]));
            assertEquals(java.util.List.of(card[1]), calls, card[0]);
        }
        assertNotNull(last(Label.class, l -> l.getText().toString().equals(Purchases.getCowPigSheepPurchaseValue())));
        assertNotNull(last(Label.class, l -> l.getText().toString().equals(Purchases.getAllPurchaseValue())));
        assertNotNull(shop);
        backToMainMenu();

        // With the farm pack owned, the shop shows a farmok card, and tapping it records no call;
        // the flag is reset in finally.
        Purchases.setCowPigSheepPurchase(true);
        try {
            ShopTable owned = open(textButton("Shop"), ShopTable.class);
            calls.clear();
            tap(card(owned, "farmok"));
            assertTrue(calls.isEmpty());
            backToMainMenu();
        } finally {
            Purchases.setCowPigSheepPurchase(false);
        }
    }

    @Test
    @Order(5)
    void aboutCreditsScrollByThemselves() {
        AboutTable about = open(imageButton("info"), AboutTable.class);
        AutoScrollPane credits = last(AutoScrollPane.class, pane -> pane.getParent() == about);
        // The scroll position is read on the render thread; a second later, with no touch, it must
        // have grown by more than 5 px.
        float start = call(credits::getScrollY);
        sleep(1f);
        assertTrue(call(credits::getScrollY) > start + 5);
        backToMainMenu();
    }

    @Test
    @Order(6)
    void socialButtonsConnectPostAndShare() throws Exception {
        GamePreferences.getInstance().setAnimalGameScore(7);
        // Without a VK login, the tap only records connectToVK and opens no dialog.
        Social.loginToVk = false;
        calls.clear();
        tap(imageButton("vk"));
        assertEquals(java.util.List.of("connectToVK"), calls);
        assertNull(last(Dialog.class));

        Social.loginToVk = true;
        tap(imageButton("vk"));
        waitFor(() -> last(Dialog.class) != null && last(Dialog.class).getActions().size == 0, 3);
        tap(textButton("Share"));
        // calls still holds connectToVK at index 0, so Share must add exactly one entry, the post
        // at index 1, carrying the score 7 set above.
        assertEquals(1, calls.size() - 1);
        assertTrue(calls.get(1).startsWith("newVkPost:My best score in the animals game is 7!\n"), calls.get(1));

        waitFor(() -> last(Dialog.class) == null, 3);
        tap(imageButton("vk"));
        waitFor(() -> last(Dialog.class) != null && last(Dialog.class).getActions().size == 0, 3);
        // Cleared once the dialog is open, so answering No is shown to record nothing.
        calls.clear();
        tap(textButton("No"));
        waitFor(() -> last(Dialog.class) == null, 3);
        assertTrue(calls.isEmpty());

        // calls is still empty here, so the Facebook tap must record exactly postToFacebook.
        tap(imageButton("fb"));
        assertEquals(java.util.List.of("postToFacebook"), calls);
        calls.clear();
        tap(imageButton("tw"));
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("openURI:http://twitter.com/share?text="));
        // The URI constructor throws on text that is not a valid URI, so the shared text must be
        // encoded.
        assertNotNull(new URI(calls.get(0).substring("openURI:".length())));
        assertNotNull(last(SocialTable.class));
    }

    @Test
    @Order(7)
    void backOpensTheExitDialogOrReturnsToTheMainMenu() throws Exception {
        open(textButton("Settings"), SettingsTable.class);
        // Back on a page returns to the main menu without opening the exit dialog.
        back();
        waitFor(() -> shown(last(MainMenu.class)), 5);
        assertNull(last(ExitDialog.class));

        // Back on the main menu opens the exit dialog; No closes it, and a second Back opens it
        // again.
        back();
        waitFor(() -> last(Dialog.class) != null && last(Dialog.class).getActions().size == 0, 3);
        tap(textButton("No"));
        waitFor(() -> last(Dialog.class) == null, 3);
        back();
        waitFor(() -> last(Dialog.class) != null && last(Dialog.class).getActions().size == 0, 3);
        tap(textButton("Yes"));
        // Yes ends the application, so its thread must stop within ten seconds; this is why the
        // test runs last.
        thread.join(10000);
        assertFalse(thread.isAlive());
    }
}
