/*
 * Loads both loading textures from disk and registers them in RecourseManagerTB for other tables
 * to reuse. It then shows the background stretched to this table's size, with the loading image
 * centred in a cell on top of it.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class LoadingScreenTable extends Table {
    
    public void create() {
        
        RecourseManagerTB.getInstance().setLoadingTexture(new Texture("textures/loading.png"));
        RecourseManagerTB.getInstance().setLoadingTextureBackground(new Texture("textures/loadingBackground.png"));
        
        Image loadingImageFull = new Image(RecourseManagerTB.getInstance().getLoadingTextureBackground());
        // Uses the table's size at the moment of the call, so the size must be set before
        // create(); a zero size leaves the background invisible.
        loadingImageFull.setSize(this.getWidth(),this.getHeight());
        // addActor keeps the background out of the cell layout, and adding it first draws it below
        // the centred image.
        addActor(loadingImageFull);
    
        center();
        Image loadingImage = new Image(RecourseManagerTB.getInstance().getLoadingTexture());
        loadingImage.setSize(RecourseManagerTB.getInstance().getLoadingTexture().getWidth(),RecourseManagerTB.getInstance().getLoadingTexture().getHeight() );
        add(loadingImage);
    }
}
