/*
 * Lists the ten animal types, groups them by purchase pack and by colour, and maps indices to
 * types the player can use. fromInteger turns an index into a type, moving on to later cases when
 * a pack is not bought, and animalCount totals the available types from the same Purchases flags.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.daldefen.talkingbubblestwo.androidmodule.Purchases;

import java.util.Random;

public enum AnimalsTypeNames {
    PENGUIN,
    DOG,
    CAT,
    CHICKEN,
    PIG,
    SHEEP,
    COW,
    DEER,
    BURRO,
    COCK;


    /**
     * The three animals that animalCount always counts, whatever has been purchased.
     */
    public enum penguinDogCock {
        PENGUIN,
        DOG,
        COCK
    }

    public enum pigSheepCow{
        PIG,
        SHEEP,
        COW
    }

    public enum catChicken{
        CAT,
        CHICKEN
    }

    public enum deerBurro{
        DEER,
        BURRO
    }

    public enum BROWN_ANIMALS{
        CHICKEN,
        DEER,
        DOG,
        COCK
    }

    public enum WHITE_ANIMALS{
        CAT,
        SHEEP,
        COW,
        PENGUIN
    }

    public enum BLUE_ANIMALS{
        BURRO
    }

    public enum PINK_ANIMALS{
        PIG
    }

    // Cases fall through to the next animal when the current one is not purchased
    public static AnimalsTypeNames fromInteger(int x) {
        Random random = new Random();
        // There is no case 2, so 2 and any value outside 0 to 10 return PENGUIN. With nothing
        // bought, 3 to 9 all fall through to COCK; with isBuyAll true, 3 returns CAT.
        switch(x) {
            case 0:
                return PENGUIN;
            case 1:
                return DOG;
            case 3:
                // With the pack bought, a coin flip returns CAT or passes on to case 4, which then
                // returns CHICKEN.
                if((Purchases.isCatChickenPurchase() && random.nextBoolean()) || Purchases.isBuyAll())
                    return CAT;
            case 4:
                if(Purchases.isCatChickenPurchase())
                    return CHICKEN;
            case 5:
                // With the pack owned, PIG and COW each take a coin flip; losing both lands on
                // SHEEP.
                if((Purchases.isCowPigSheepPurchase() && random.nextBoolean()) || Purchases.isBuyAll())
                    return PIG;
            case 6:
                if((Purchases.isCowPigSheepPurchase() && random.nextBoolean()) || Purchases.isBuyAll())
                    return COW;
            case 7:
                if(Purchases.isCowPigSheepPurchase())
                    return SHEEP;
            case 8:
                if((Purchases.isBurroDeerPurchase() && random.nextBoolean()) || Purchases.isBuyAll())
                    return BURRO;
            case 9:
                if(Purchases.isBurroDeerPurchase())
                    return DEER;
            case 10:
                return COCK;
        }
        return PENGUIN;
    }

    /**
     * Starts at 3 and adds 2, 2 and 3 for each purchased pack, giving 5 with only the cat-chicken
     * pack and 10 with all three.
     */
    public static int animalCount(){
        int count = 0;
        count += penguinDogCock.values().length;
        if(Purchases.isCatChickenPurchase())
            count += catChicken.values().length;
        if(Purchases.isBurroDeerPurchase())
            count += deerBurro.values().length;
        if(Purchases.isCowPigSheepPurchase())
            count += pigSheepCow.values().length;
        return count;
    }
}
