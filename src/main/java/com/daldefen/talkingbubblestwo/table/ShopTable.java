/*
 * Builds the shop strip: six fixed-size tiles placed side by side in a horizontal group inside an
 * AutoScrollPane, with an information button on a row below. Each pack tile reads the Purchases
 * flags once, in create(). If the pack or the buy-all bundle is already owned, the tile uses an
 * "ok" style with no listener. Otherwise it shows the names and the price and starts the matching
 * in-app purchase when changed. The tiles show purchase state only as of create(), and tile sizes
 * and fonts depend on the table being sized before that call.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.androidmodule.Purchases;
import com.daldefen.talkingbubblestwo.base.sclroll.AutoScrollPane;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class ShopTable extends Table {

    Table allProducts;
    Table restoreAllTable;
    Table buyAllTable;
    Table farmAnimalsTable;
    Table catTable;
    Table burroTable;
    Table soon;

    /**
     * Base tile size and font paddings for wide tables; create() changes them and the styles when
     * the width is below 1000.
     */
    float shopItemWidth = 248;
    float shopItemHeight = 400;
    float scale = 1;
    String type = "sunday48";
    float fontPaddingButton = 150;
    float fontPaddingButtonTwo = 230;
    String informationStyle = "information";

    TextButton farmButton;

    public void create() {
        center();
        if (getWidth() < 1000) {
            scale = 0.5f;
            type = "sunday16";
            fontPaddingButton = 50;
            fontPaddingButtonTwo = 70;
            informationStyle = "information16";
        }

        // Scaling is applied once per create(): with scale 0.5 a tile becomes 124 by 200.
        shopItemWidth *= scale;
        shopItemHeight *= scale;

        allProducts = new Table();
        restoreAllTable = new Table();
        buyAllTable = new Table();
        farmAnimalsTable = new Table();
        farmAnimalsTable.setSize(shopItemWidth, shopItemHeight);
        catTable = new Table();
        burroTable = new Table();
        soon = new Table();

        // Owning either this pack or the buy-all bundle counts as owned, so buy-all turns every
        // pack tile into its "ok" form.
        if (!Purchases.isCowPigSheepPurchase() && !Purchases.isBuyAll()) {
            TextButton farmButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "farm");
            farmButton.top();
            farmButton.add(RecourseManagerTB.getInstance().getString("pig"),type).pad(5, 5, 5, 5).row();
            farmButton.add(RecourseManagerTB.getInstance().getString("cow_sheep"),type).pad(5, 5, 5, 5).row();
            // The price row carries a bottom pad of fontPaddingButton, which is 150 on wide tables
            // and 50 on narrow ones.
            farmButton.add(Purchases.getCowPigSheepPurchaseValue(), type).pad(5, 5, fontPaddingButton, 5);

            // The cell width and height force the tile to shopItemWidth by shopItemHeight whatever
            // the button's preferred size, with 15 units of padding on every side.
            farmAnimalsTable.add(farmButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
            farmButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    TalkingBubblesTwo.getInstance().getInAppPurchased().purchaseCowPigSeep();
                }
            });
        } else {
            // Owned state: only the style changes, the caption stays blank and no listener is
            // added, so tapping does nothing.
            farmButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "farmok");
            farmAnimalsTable.add(farmButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
        }

//Restore
        TextButton restoreButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "restore");
        restoreButton.top();
        restoreButton.add(RecourseManagerTB.getInstance().getString("restore"),type).pad(5, 5, 5, 5).row();
        restoreButton.add(RecourseManagerTB.getInstance().getString("purchases"),type).pad(5, 5, fontPaddingButtonTwo, 5).row();

        restoreAllTable.add(restoreButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
        // The listener sits on the wrapping table. The ChangeEvent fired by restoreButton bubbles
        // up to it, so tapping the button calls restoreAll().
        restoreAllTable.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                TalkingBubblesTwo.getInstance().getInAppPurchased().restoreAll();
            }
        });

        // A placeholder tile that reuses the restore style; it has no listener.
        TextButton soonButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "restore");
        soonButton.top();
        soonButton.add(RecourseManagerTB.getInstance().getString("soon"),type).pad(5, 5, 5, 5).row();
        soonButton.add("...",type).pad(5, 5, fontPaddingButtonTwo, 5).row();
        soon.add(soonButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
//Buy All
        if (Purchases.isBuyAll()) {
            TextButton buyAllButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "buyallok");
            buyAllTable.add(buyAllButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
        } else {
            TextButton buyAllButton = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "buyall");
            buyAllButton.top();
            buyAllButton.add(RecourseManagerTB.getInstance().getString("buy"),type).pad(5, 5, 5, 5).row();
            buyAllButton.add(RecourseManagerTB.getInstance().getString("all"),type).pad(5, 5, 5, 5).row();
            buyAllButton.add(Purchases.getAllPurchaseValue(),type).pad(5, 5, fontPaddingButton, 5);

            buyAllTable.add(buyAllButton).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
            buyAllButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    TalkingBubblesTwo.getInstance().getInAppPurchased().purchaseAll();
                }
            });
        }
//Cat Chicken
        if (!Purchases.isCatChickenPurchase() && !Purchases.isBuyAll()) {
            TextButton catChicken = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "cat");
            catChicken.top();
            catChicken.add(RecourseManagerTB.getInstance().getString("rabbit"),type).pad(5, 5, 5, 5).row();
            catChicken.add(RecourseManagerTB.getInstance().getString("cat_chiken"),type).pad(5, 5, 5, 5).row();
            catChicken.add(Purchases.getCatChickenValue(),type).pad(5, 5, fontPaddingButton, 5);
            catTable.add(catChicken).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
            catChicken.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    TalkingBubblesTwo.getInstance().getInAppPurchased().purchaseCatChickenRabbit();
                }
            });
        } else {
            TextButton catChicken = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "catok");
            catTable.add(catChicken).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
        }
//Burro Deer
        if (!Purchases.isBurroDeerPurchase() && !Purchases.isBuyAll()) {
            TextButton burroDeer = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "burro");
            burroDeer.top();
            burroDeer.add(RecourseManagerTB.getInstance().getString("deer"),type).pad(5, 5, 5, 5).row();
            burroDeer.add(RecourseManagerTB.getInstance().getString("donkey"),type).pad(5, 5, 5, 5).row();
            burroDeer.add(Purchases.getBurroDeerPurchaseValue(),type).pad(5, 5, fontPaddingButton, 5);
            burroTable.add(burroDeer).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
            burroDeer.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    TalkingBubblesTwo.getInstance().getInAppPurchased().purchaseBurroDeer();
                }
            });
        } else {
            TextButton burroDeer = new TextButton(" ", RecourseManagerTB.getInstance().getMenuSkin(), "burrook");
            burroTable.add(burroDeer).width(shopItemWidth).height(shopItemHeight).pad(15, 15, 15, 15);
        }

        // The order of adding sets the left-to-right order: restore, buy all, farm, cat, burro,
        // then the placeholder.
        HorizontalGroup products = new HorizontalGroup();
        products.setSize(shopItemWidth, shopItemHeight);
        products.addActor(restoreAllTable);
        products.addActor(buyAllTable);
        products.addActor(farmAnimalsTable);
        products.addActor(catTable);
        products.addActor(burroTable);
        products.addActor(soon);

        // The group goes into allProducts, which becomes the scroll pane's content and the first
        // cell of this table.
        allProducts.add(products);
        AutoScrollPane scrollPane = new AutoScrollPane(allProducts, false);
        add(scrollPane);

        addActions();
        // row() closes the scroll pane's row, so the information button sits below it with a
        // 50-unit gap.
        row();
        // The spaces around the text pad the caption; informationStyle switches to its 16-size
        // variant on narrow tables.
        TextButton information = new TextButton(" " + RecourseManagerTB.getInstance().getString("shop_information") + " ", RecourseManagerTB.getInstance().getMenuSkin(), informationStyle);
        add(information).padTop(50);
    }

    private void addActions() {

    }
}
