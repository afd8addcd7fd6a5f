/*
 * Purchase requests for each animal pack or for all of them, plus restoring purchases and setting
 * SKU details.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public interface InAppPurchased {
    void purchaseCowPigSeep();
    void purchaseAll();
    void purchaseBurroDeer();
    void purchaseCatChickenRabbit();
    void restoreAll();
    void setSkuDetails();
}
