/*
 * Checks how AnimalsTypeNames and Colors pick animals and colours against the Purchases flags,
 * which each test first resets to nothing bought. With no packs, unbought indices fall to free
 * animals and three animals count; each pack widens what can come out. The random pickers are
 * sampled 30 or 200 times, so a rule that held only some of the time would very likely fail.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/** The rules that pick animals and colours from the bought packs. */
class AnimalRulesTest {

    @BeforeEach
    void nothingBought() {
        Purchases.setCowPigSheepPurchase(false);
        Purchases.setCatChickenPurchase(false);
        Purchases.setBurroDeerPurchase(false);
        Purchases.setBuyAll(false);
    }

    @Test
    void fromIntegerFallsThroughUnboughtAnimalsToTheFreeOnes() {
        // With nothing bought, 0 gives PENGUIN, 1 gives DOG, 2 gives PENGUIN, 3 to 10 give COCK
        // and 11 gives PENGUIN. With the cat-chicken pack, 4 gives CHICKEN while 9 still gives
        // COCK. With buy-all, 3 gives CAT and 8 gives BURRO.
        assertEquals(AnimalsTypeNames.PENGUIN, AnimalsTypeNames.fromInteger(0));
        assertEquals(AnimalsTypeNames.DOG, AnimalsTypeNames.fromInteger(1));
        assertEquals(AnimalsTypeNames.PENGUIN, AnimalsTypeNames.fromInteger(2));
        for (int i = 3; i <= 10; i++) assertEquals(AnimalsTypeNames.COCK, AnimalsTypeNames.fromInteger(i));
        assertEquals(AnimalsTypeNames.PENGUIN, AnimalsTypeNames.fromInteger(11));
        Purchases.setCatChickenPurchase(true);
        assertEquals(AnimalsTypeNames.CHICKEN, AnimalsTypeNames.fromInteger(4));
        assertEquals(AnimalsTypeNames.COCK, AnimalsTypeNames.fromInteger(9));
        Purchases.setBuyAll(true);
        assertEquals(AnimalsTypeNames.CAT, AnimalsTypeNames.fromInteger(3));
        assertEquals(AnimalsTypeNames.BURRO, AnimalsTypeNames.fromInteger(8));
    }

    @Test
    void animalCountAddsEachBoughtPack() {
        // The count goes from 3 free animals to 5 with the cat-chicken pack, and to 10 with
        // buy-all.
        assertEquals(3, AnimalsTypeNames.animalCount());
        Purchases.setCatChickenPurchase(true);
        assertEquals(5, AnimalsTypeNames.animalCount());
        Purchases.setBuyAll(true);
        assertEquals(10, AnimalsTypeNames.animalCount());
    }

    @Test
    void colourWithOutColourIsNeverItsArgument() {
        // The purchases pile up, because nothing resets them between runs: the checks run with
        // nothing bought, then burro-deer, then also cow-pig-sheep, then buy-all.
        Runnable[] purchases = {() -> { }, () -> Purchases.setBurroDeerPurchase(true), () -> Purchases.setCowPigSheepPurchase(true), () -> Purchases.setBuyAll(true)};
        for (Runnable purchase : purchases) {
            purchase.run();
            for (Colors colour : Colors.values()) {
                for (int i = 0; i < 30; i++) assertNotEquals(colour, Colors.getColorWithOutColor(colour));
            }
        }
    }

    @Test
    void colourFromIntegerKeepsToBoughtPacks() {
        // Index 2 gives WHITE with nothing bought, PINK once cow-pig-sheep is bought, and BLUE
        // once burro-deer is bought as well. Index 3 gives WHITE with nothing bought.
        assertEquals(Colors.WHITE, Colors.fromInteger(2));
        assertEquals(Colors.WHITE, Colors.fromInteger(3));
        Purchases.setCowPigSheepPurchase(true);
        assertEquals(Colors.PINK, Colors.fromInteger(2));
        Purchases.setBurroDeerPurchase(true);
        assertEquals(Colors.BLUE, Colors.fromInteger(2));
    }

    private static Set<AnimalsTypeNames> drawn(Colors colour) {
        Set<AnimalsTypeNames> drawn = EnumSet.noneOf(AnimalsTypeNames.class);
        // Collects in an EnumSet which animals 200 draws for a colour can give.
        for (int i = 0; i < 200; i++) drawn.add(Colors.getAnimalWithColor(colour));
        return drawn;
    }

    @Test
    void animalWithColourKeepsToBoughtPacksAndTheColoursGroup() {
        assertEquals(EnumSet.of(AnimalsTypeNames.PENGUIN), drawn(Colors.WHITE));
        assertEquals(EnumSet.of(AnimalsTypeNames.DOG, AnimalsTypeNames.COCK), drawn(Colors.BROWN));
        Purchases.setBuyAll(true);
        // The animals are compared by name because the colour-group enums are separate types from
        // AnimalsTypeNames.
        assertTrue(Arrays.stream(AnimalsTypeNames.WHITE_ANIMALS.values()).map(Enum::name).toList()
                .containsAll(drawn(Colors.WHITE).stream().map(Enum::name).toList()));
        assertTrue(Arrays.stream(AnimalsTypeNames.BROWN_ANIMALS.values()).map(Enum::name).toList()
                .containsAll(drawn(Colors.BROWN).stream().map(Enum::name).toList()));
        // With buy-all, blue draws only BURRO and pink draws only PIG.
        assertEquals(EnumSet.of(AnimalsTypeNames.BURRO), drawn(Colors.BLUE));
        assertEquals(EnumSet.of(AnimalsTypeNames.PIG), drawn(Colors.PINK));
    }
}
