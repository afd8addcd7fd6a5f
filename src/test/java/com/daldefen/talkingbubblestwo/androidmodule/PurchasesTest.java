/*
 * Checks how the static Purchases flags derive from one another: all three packs turn
 * setBuyAll(false) into buy-all, buy-all answers yes for each pack, and the other-store flag
 * answers yes for all of them.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PurchasesTest {

    @BeforeEach
    void nothingBought() {
        // The fields are reset by direct writes because, as the tests below show, the setters
        // derive flags rather than only storing their argument.
        Purchases.cowPigSheepPurchase = Purchases.catChickenPurchase = Purchases.burroDeerPurchase = false;
        Purchases.buyAll = Purchases.otherStroe = false;
    }

    @Test
    void threePacksPromoteToBuyAllAndTwoDoNot() {
        Purchases.setCatChickenPurchase(true);
        Purchases.setBurroDeerPurchase(true);
        // With two packs, setBuyAll(false) leaves buy-all off. After the third pack the same call
        // yields true, so the result depends on the packs held.
        Purchases.setBuyAll(false);
        assertFalse(Purchases.isBuyAll());
        Purchases.setCowPigSheepPurchase(true);
        Purchases.setBuyAll(false);
        assertTrue(Purchases.isBuyAll());
    }

    @Test
    void buyAllCountsAsEachPack() {
        Purchases.setBuyAll(true);
        assertTrue(Purchases.isCowPigSheepPurchase());
        assertTrue(Purchases.isCatChickenPurchase());
        assertTrue(Purchases.isBurroDeerPurchase());
    }

    @Test
    void otherStoreUnlocksEverything() {
        Purchases.setOtherStore(true);
        assertTrue(Purchases.isOtherStroe());
        assertTrue(Purchases.isBuyAll());
        assertTrue(Purchases.isCatChickenPurchase() && Purchases.isBurroDeerPurchase() && Purchases.isCowPigSheepPurchase());
    }
}
