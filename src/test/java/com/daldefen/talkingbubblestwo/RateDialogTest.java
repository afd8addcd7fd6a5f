/*
 * Starts the game with StartCount preset to "1" and follows the rate dialog over several simulated
 * restarts. "Later" closes it without setting RateAppClicked. A start with the other-store flag on
 * shows neither a dialog nor a Shop button. "Yes" sets RateAppClicked and records exactly one
 * openURI call, and a start after that shows no dialog. nextStart simulates a restart by showing a
 * new main menu screen through run and waiting up to 5 for its MainMenu table.
 */
package com.daldefen.talkingbubblestwo;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen;
import com.daldefen.talkingbubblestwo.table.MainMenu;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.daldefen.talkingbubblestwo.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

/** The rate dialog from the second start on. */
class RateDialogTest {

    @BeforeAll
    static void startGameASecondTime() throws Exception {
        start("StartCount", "1");
    }

    /** The main menu as the next start of the game shows it. */
    private static void nextStart() {
        run(() -> ScreenManager.getInstance().showScreen(ScreenManager.Screens.MAIN_MENU_SCREEN, new NewMainMenuScreen()));
        waitFor(() -> shown(last(MainMenu.class)), 5);
    }

    private static Dialog rateDialog() {
        // The dialog is only used once it has no actions left on it, so the title check and the
        // taps never meet it while its actions are still running.
        waitFor(() -> last(Dialog.class) != null && last(Dialog.class).getActions().size == 0, 3);
        Dialog dialog = last(Dialog.class);
        assertEquals("Rate the game", call(() -> dialog.getTitleLabel().getText().toString()));
        return dialog;
    }

    @Test
    void laterAsksAgainAnotherStoreIsNotAskedYesOpensTheStoreOnce() {
        Dialog first = rateDialog();
        tap(textButton("Later"));
        waitFor(() -> first.getStage() == null, 3);
        assertFalse(storedPreferences().getBoolean("RateAppClicked"));

        // setOtherStore(true) also makes buy-all and every pack read as bought (PurchasesTest
        // checks this), so the finally block clears each flag. Otherwise the starts below would
        // see a store where everything is bought.
        Purchases.setOtherStore(true);
        try {
            nextStart();
            // The pause gives the new menu time to open a dialog if it were going to, so the null
            // checks don't pass just because they ran too early.
            sleep(0.5f);
            assertNull(last(Dialog.class));
            assertNull(textButton("Shop"));
        } finally {
            Purchases.setOtherStore(false);
            Purchases.setCatChickenPurchase(false);
            Purchases.setBurroDeerPurchase(false);
            Purchases.setCowPigSheepPurchase(false);
            Purchases.setBuyAll(false);
        }

        nextStart();
        Dialog second = rateDialog();
        // The calls are cleared so that the list compared below holds only what tapping "Yes"
        // records.
        calls.clear();
        tap(textButton("Yes"));
        waitFor(() -> second.getStage() == null, 3);
        assertTrue(storedPreferences().getBoolean("RateAppClicked"));
        assertEquals(List.of("openURI:https://play.google.com/store/apps/details?id=com.example.bubblegame.android"), calls);

        nextStart();
        sleep(0.5f);
        assertNull(last(Dialog.class));
    }
}
