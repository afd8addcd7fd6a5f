/*
 * Keeps, in static fields, which animal packs are unlocked and the price text shown for each pack.
 * The three pack flags and buyAll are tied together: setBuyAll(true) marks every pack as bought.
 * setBuyAll also sets buyAll back to true whenever all three packs are owned. Price strings start
 * as fixed display text until the platform side replaces them through the setters.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public class Purchases {

    static boolean cowPigSheepPurchase;
    static boolean buyAll;
    static boolean catChickenPurchase;
    static boolean burroDeerPurchase;


    static String cowPigSheepPurchaseValue;
    static String allPurchaseValue;
    static String catChickenValue;
    static String burroDeerPurchaseValue;

    /**
     * Set only through setOtherStore, which also unlocks every pack.
     */
    static boolean otherStroe;

    static {
        // Nothing is owned at start, so every pack stays locked until a setter runs.
        cowPigSheepPurchase=false;
        buyAll=false;
        catChickenPurchase=false;
        burroDeerPurchase=false;

        cowPigSheepPurchaseValue ="0.70$";
        allPurchaseValue="1.40$";
        catChickenValue="0.70$";
        burroDeerPurchaseValue ="0.70$";


        otherStroe=false;
    }

    public static void setCowPigSheepPurchase(boolean cowPigSheepPurchase) {
        Purchases.cowPigSheepPurchase = cowPigSheepPurchase;
    }

    /**
     * This is the only pack check that also looks at buyAll, so it reports true even when its own
     * flag is false.
     */
    public static boolean isCowPigSheepPurchase() {
        return buyAll||cowPigSheepPurchase;
    }

    public static boolean isBuyAll() {
        return buyAll;
    }

    /**
     * Passing false clears only buyAll and leaves the pack flags unchanged. For example, with all
     * three packs owned, setBuyAll(false) is undone by the check below and buyAll ends up true
     * again.
     */
    public static void setBuyAll(boolean buyAll) {
        Purchases.buyAll = buyAll;
        if(buyAll){
            catChickenPurchase=true;
            burroDeerPurchase=true;
            cowPigSheepPurchase=true;
        }

        // Buying the three packs one by one counts the same as buying all of them.
        if(catChickenPurchase&&
                burroDeerPurchase&&cowPigSheepPurchase){
            Purchases.buyAll=true;
        }
    }

    public static void setCowPigSheepPurchaseValue(String cowPigSheepPurchaseValue) {
        Purchases.cowPigSheepPurchaseValue = cowPigSheepPurchaseValue;
    }

    public static String getCowPigSheepPurchaseValue() {
        return cowPigSheepPurchaseValue;
    }

    public static void setAllPurchaseValue(String allPurchaseValue) {
        Purchases.allPurchaseValue = allPurchaseValue;
    }

    public static void setBurroDeerPurchaseValue(String burroDeerPurchaseValue) {
        Purchases.burroDeerPurchaseValue = burroDeerPurchaseValue;
    }

    public static void setCatChickenValue(String catChickenValue) {
        Purchases.catChickenValue = catChickenValue;
    }



    public static String getBurroDeerPurchaseValue() {
        return burroDeerPurchaseValue;
    }



    public static String getCatChickenValue() {
        return catChickenValue;
    }

    public static String getAllPurchaseValue() {
        return allPurchaseValue;
    }

    public static boolean isBurroDeerPurchase() {
        return burroDeerPurchase;
    }
    public static boolean isCatChickenPurchase() {
        return catChickenPurchase;
    }

    public static void setBurroDeerPurchase(boolean burroDeerPurchase) {
        Purchases.burroDeerPurchase = burroDeerPurchase;
    }

    public static void setCatChickenPurchase(boolean catChickenPurchase) {
        Purchases.catChickenPurchase = catChickenPurchase;
    }

    /**
     * Unlocks every pack whatever the argument is, so setOtherStore(false) still sets buyAll and
     * all three pack flags to true.
     */
    public static void setOtherStore(boolean otherStore) {
        otherStroe = otherStore;
        setBuyAll(true);
    }

    public static boolean isOtherStroe() {
        return otherStroe;
    }
}
