/*
 * Builds a scrolling credits panel. create() stacks one centred label per row in an inner table,
 * ends the stack with the shared loading image, and wraps that table in an AutoScrollPane that is
 * given a vertical velocity of 10. Every label uses the menu skin from RecourseManagerTB. The
 * final image reads the loading texture stored there, so LoadingScreenTable.create must have set
 * that texture before this create() runs. setScrollToNull() works on the pane that create()
 * builds, so it may only be called after create().
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.base.sclroll.AutoScrollPane;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class AboutTable extends Table {
    /**
     * Null until create() runs; setScrollToNull dereferences it without a check.
     */
    AutoScrollPane scrollPane;
    
    public void create() {
        center();
    
        // The inner table holds every credit row and becomes the pane's scrolled content rather
        // than a direct child, so the pane is the only actor this outer table lays out.
        Table titles = new Table();
        Label space = new Label(" ", RecourseManagerTB.getInstance().getMenuSkin(), "titlebig");
        
        Label title = new Label("Example Studio", RecourseManagerTB.getInstance().getMenuSkin(), "titlebig");
        // 50 units of top padding keep the heading clear of the upper edge of the scrolled
        // content.
        titles.add(title).padTop(50);
        titles.row();
        
        Label textOne = new Label("Developed and design by Example Studio", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textOne);
        titles.row();
        
        Label textOneOne = new Label("vk.example/studio fb.example/studio", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textOneOne);
        titles.row();
        
        Label textOneOneOne = new Label("studio@mail.example", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textOneOneOne);
        titles.add(space);
        titles.row();
    
        Label textTwo = new Label("Animals designed by Freepik", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textTwo);
        titles.row();
    
        Label textThree = new Label("www.freepik.com", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textThree);
        titles.add(space);
        titles.row();
    
        Label textFour = new Label("Font Pribambas by Alex Brown", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(textFour);
        titles.add(space);
        titles.row();
    
        Label thnxOne = new Label("Special thanks:", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxOne);
        titles.row();
        
        Label thnxTwo = new Label("John Doe", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxTwo);
        titles.row();
        
        Label thnxThree = new Label("Jane Roe", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxThree);
        titles.row();
        
        Label thnxFour = new Label("Mary Major", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxFour);
        titles.row();
        
        Label thnxFive = new Label("Richard Miles", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxFive);
        titles.row();
    
        Label thnxSix = new Label("Peter Stone", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxSix);
        titles.row();
    
        Label thnxSeven = new Label("Nina Green", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnxSeven);
        titles.row();
    
        Label thnx01 = new Label("Olga White", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnx01);
        titles.row();
    
        Label thnx02 = new Label("Ivan Black", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnx02);
        titles.row();
    
        Label thnx03 = new Label("Sam Gray", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnx03);
        titles.row();
    
        Label thnx04 = new Label("Max Field", RecourseManagerTB.getInstance().getMenuSkin());
        titles.add(thnx04);
        titles.row();
        
        // This is the texture LoadingScreenTable.create stores in RecourseManagerTB, so it must
        // already be set when this line runs.
        Image loadingImage = new Image(RecourseManagerTB.getInstance().getLoadingTexture());
        // 150 units of bottom padding leave empty space after the last row inside the scrolled
        // content.
        titles.add(loadingImage).padBottom(150);
        
        // The pane takes titles as its scrolled widget; what the boolean argument does is defined
        // in AutoScrollPane.
        scrollPane = new AutoScrollPane(titles,true);
        scrollPane.setVelocityY(10f);
        
        add(scrollPane);
    
    }
    
    public void setScrollToNull() {
        // scrollTo(x, y, width, height) brings a zero-size rectangle at x 0, y 1000 of the content
        // into view. Because scene2d y grows upward, for content taller than 1000 units this point
        // is 1000 units above the bottom, not the very top.
        scrollPane.scrollTo(0,1000, 0, 0);
    }
}
