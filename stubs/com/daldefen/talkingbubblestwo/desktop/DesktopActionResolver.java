// Stand-in for Google Play Games sign-in on the desktop: the player is always signed out, and a
// login or logout request is only logged.
package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.androidmodule.ActionResolver;

public class DesktopActionResolver implements ActionResolver {
    @Override
    public boolean getSignedInGPGS() {
        return false;
    }

    @Override
    public void loginGPGS() {
        Gdx.app.log("PlayGames", "login");
    }

    @Override
    public void submitScoreGPGS(int score) {
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
    }

    @Override
    public void getLeaderboardGPGS() {
    }

    @Override
    public void getAchievementsGPGS() {
    }

    @Override
    public void logoutGPGS() {
        Gdx.app.log("PlayGames", "logout");
    }
}
