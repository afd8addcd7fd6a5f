/*
 * Top-aligned score header for the animals game. Its label shows the current score and, on wide
 * tables, the best animal-game score from GamePreferences.
 */
package com.daldefen.talkingbubblestwo.table.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;

public class AnimalsGameScreenTable extends Table{

    Label scoreLabel;
    Label bestLabel;

    public AnimalsGameScreenTable(){
    }

    public void create() {

        top();
        // The width is read when create runs, so the caller must size the table first. For
        // example, a width of 1200 gives the "titlebig" style with the best score, while 800, or
        // an unsized 0, gives only the score in the skin's default style.
        if (this.getWidth() > 1000) {
            scoreLabel = new Label(RecourseManagerTB.getInstance().getString("score") + ": " + "0" + " " +
                    RecourseManagerTB.getInstance().getString("best") + ": " + GamePreferences.getInstance().getAnimalGameScore(),RecourseManagerTB.getInstance().getMenuSkin(),"titlebig");
        } else {
            scoreLabel = new Label(RecourseManagerTB.getInstance().getString("score") + ": " + "0",RecourseManagerTB.getInstance().getMenuSkin());
        }
        add(scoreLabel);
    }

    public void updateScore(int score) {

        // The best score is added here whatever width create saw. create must run before this
        // call, or scoreLabel is null.
        scoreLabel.setText(RecourseManagerTB.getInstance().getString("score") + ": " + score + " " +RecourseManagerTB.getInstance().getString("best") + ": " + GamePreferences.getInstance().getAnimalGameScore());
    }

}
