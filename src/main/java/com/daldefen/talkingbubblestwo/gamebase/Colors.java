/*
 * Four bubble colours, each naming itself through a localised string key in the resource manager.
 * The static helpers pick another colour, map a number to a colour, or pick a random animal for a
 * colour. Purchase flags decide whether the locked colours and animals may be chosen, and the
 * helpers fall back to free ones when they are not bought.
 */
package com.daldefen.talkingbubblestwo.gamebase;

import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

import java.util.Random;

public enum Colors {

    WHITE {
        public String getName() {
            return RecourseManagerTB.getInstance().getString("white");
        }
    },
    BROWN {
        public String getName() {
            return RecourseManagerTB.getInstance().getString("brown");
        }
    },
    BLUE {
        public String getName() {
            return RecourseManagerTB.getInstance().getString("blue");
        }
    },
    PINK {
        public String getName() {
            return RecourseManagerTB.getInstance().getString("pink");
        }
    };

    public abstract String getName();

    /**
     * The result always differs from the input colour, and BLUE is preferred when that pack is
     * bought. Example: WHITE with only the cow, pig and sheep pack bought gives PINK; a null
     * colour gives WHITE.
     */
    public static Colors getColorWithOutColor(Colors color) {
        Random random = new Random();
        return color == WHITE ? (Purchases.isBurroDeerPurchase() ? BLUE : Purchases.isCowPigSheepPurchase() ? PINK : BROWN) :
                color == BROWN ? (Purchases.isBurroDeerPurchase() ? BLUE : Purchases.isCowPigSheepPurchase() ? PINK : WHITE) :
                        color == PINK ? (Purchases.isBurroDeerPurchase() ? BLUE : random.nextBoolean() ? WHITE : BROWN) :
                                color == BLUE ? (Purchases.isCowPigSheepPurchase() ? PINK :random.nextBoolean() ? WHITE : BROWN) : WHITE;


    }

    /**
     * Example: 2 with no purchases falls to case 3, and with no pig pack either it gives WHITE;
     * values outside 0 to 3 give WHITE.
     */
    public static Colors fromInteger(int i) {
        switch (i) {
            case 0:
                return WHITE;

            case 1:
                return BROWN;

            case 2:
                if (Purchases.isBurroDeerPurchase()) {
                    return BLUE;
                }
                // falls through when not purchased
            case 3:
                return Purchases.isCowPigSheepPurchase() ? PINK : WHITE;

            default:
                return WHITE;
        }
    }

    public static AnimalsTypeNames getAnimalWithColor(Colors color) {
        Random random = new Random();
        int i;
        switch (color) {
            case WHITE:
                // The index can equal the group size, one past its last member; any index without
                // a case returns the fallback animal below.
                i = random.nextInt(AnimalsTypeNames.WHITE_ANIMALS.values().length  + 1);
                switch (i) {
                    case 0:
                        return AnimalsTypeNames.PENGUIN;
                    case 1:
                        // Example: i = 1 without the cow, pig and sheep pack falls through to case
                        // 3, giving CAT if the cat and chicken pack is bought, else PENGUIN.
                        if (Purchases.isCowPigSheepPurchase()) {
                            return AnimalsTypeNames.SHEEP;
                        }
                        // falls through when not purchased
                    case 2:
                        if (Purchases.isCowPigSheepPurchase()) {
                            return AnimalsTypeNames.COW;
                        }
                        // falls through when not purchased
                    case 3:
                        return Purchases.isCatChickenPurchase() ? AnimalsTypeNames.CAT : AnimalsTypeNames.PENGUIN;
                }
                    return AnimalsTypeNames.PENGUIN;
            case BLUE:
                i = random.nextInt(AnimalsTypeNames.BLUE_ANIMALS.values().length + 1);
                switch (i) {
                    case 0:
                        return AnimalsTypeNames.BURRO;
                }
                    return AnimalsTypeNames.BURRO;
            case PINK:
                i = random.nextInt(AnimalsTypeNames.PINK_ANIMALS.values().length + 1);
                switch (i) {
                    case 0:
                        return AnimalsTypeNames.PIG;
                }
                    return AnimalsTypeNames.PIG;
            case BROWN:
                i = random.nextInt(AnimalsTypeNames.BROWN_ANIMALS.values().length + 1);
                switch (i) {
                    case 0:
                        return AnimalsTypeNames.DOG;
                    case 1:
                        return AnimalsTypeNames.COCK;
                    case 2:
                        // Without the burro and deer pack, case 2 falls through to case 3, giving
                        // CHICKEN or DOG.
                        if (Purchases.isBurroDeerPurchase()) {
                            return AnimalsTypeNames.DEER;
                        }
                        // falls through when not purchased
                    case 3:
                        return Purchases.isCatChickenPurchase() ? AnimalsTypeNames.CHICKEN : AnimalsTypeNames.DOG;
                }
                    return AnimalsTypeNames.DOG;
        }

        return AnimalsTypeNames.CAT;
    }


}
