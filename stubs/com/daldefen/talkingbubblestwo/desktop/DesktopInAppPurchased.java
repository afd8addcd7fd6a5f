// Stand-in for Google Play billing on the desktop. It answers unpaid: no call completes a purchase,
// sets a Purchases flag or changes the default prices.
package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.androidmodule.InAppPurchased;

public class DesktopInAppPurchased implements InAppPurchased {
    @Override
    public void purchaseCowPigSeep() {
        Gdx.app.log("Billing", "purchaseCowPigSeep: not paid");
    }

    @Override
    public void purchaseAll() {
        Gdx.app.log("Billing", "purchaseAll: not paid");
    }

    @Override
    public void purchaseBurroDeer() {
        Gdx.app.log("Billing", "purchaseBurroDeer: not paid");
    }

    @Override
    public void purchaseCatChickenRabbit() {
        Gdx.app.log("Billing", "purchaseCatChickenRabbit: not paid");
    }

    @Override
    public void restoreAll() {
        Gdx.app.log("Billing", "restoreAll: nothing to restore");
    }

    @Override
    public void setSkuDetails() {
    }
}
