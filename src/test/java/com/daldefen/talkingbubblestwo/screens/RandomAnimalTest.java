/*
 * Checks generateRandomAnimalType against the animal passed as the previous one. With nothing
 * bought, none of the three free animals comes back in 300 draws; with the cat-chicken pack,
 * PENGUIN does repeat. The flags this test sets are reset after each test.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.gamebase.AnimalsTypeNames;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class RandomAnimalTest {

    @AfterEach
    void nothingBought() {
        Purchases.setCatChickenPurchase(false);
        Purchases.setBuyAll(false);
    }

    private static int repeats(AnimalsTypeNames last) {
        BaseScreen screen = new AnimalsGameScreen();
        // Seed 3 makes the 300 draws the same on every run, so the count of repeats never depends
        // on chance.
        screen.random = new Random(3);
        int repeats = 0;
        // Every draw is passed the same previous animal, so the count is how often the picker
        // returns it anyway.
        for (int i = 0; i < 300; i++) if (screen.generateRandomAnimalType(last) == last) repeats++;
        return repeats;
    }

    @Test
    void aFreeAnimalIsNotRepeatedWithoutPurchasesOnly() {
        for (AnimalsTypeNames free : new AnimalsTypeNames[]{AnimalsTypeNames.PENGUIN, AnimalsTypeNames.DOG, AnimalsTypeNames.COCK}) {
            assertEquals(0, repeats(free), free.name());
        }
        Purchases.setCatChickenPurchase(true);
        assertTrue(repeats(AnimalsTypeNames.PENGUIN) > 0);
    }
}
