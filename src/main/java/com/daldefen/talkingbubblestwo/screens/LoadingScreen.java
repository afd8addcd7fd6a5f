/*
 * Shows a loading table while the resource manager's textures load, then switches to the main
 * menu. Textures are requested only when the screen was built with start set, and before
 * super.show, so loading begins before the stage is made.
 */
package com.daldefen.talkingbubblestwo.screens;

import com.daldefen.talkingbubblestwo.TalkingBubblesTwo;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.manager.ScreenManager;
import com.daldefen.talkingbubblestwo.table.LoadingScreenTable;

public class LoadingScreen extends BaseScreen {

    LoadingScreenTable loadingScreenTable;
    private float stateTime = 0f;
    private boolean isStart;

    public LoadingScreen(boolean start) {
        isStart = start;
    }

    @Override
    public void show() {
        TalkingBubblesTwo.getInstance().getAnalyticsScreens().openLoading();

        if(isStart){
            RecourseManagerTB.getInstance().loadTextures();
        }

        super.show();
        loadingScreenTable = new LoadingScreenTable();
        loadingScreenTable.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(loadingScreenTable);
        loadingScreenTable.create();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stateTime += delta;
        // The switch waits for both full loading progress and more than two seconds on screen, so
        // the table shows for at least two seconds even when loading is already done; the check
        // runs on every frame.
        if (RecourseManagerTB.getInstance().getTextureManager().getProgress() == 1 && stateTime > 2) {
            ScreenManager.getInstance().show(ScreenManager.Screens.MAIN_MENU_SCREEN);
        }
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }
}
