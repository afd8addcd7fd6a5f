/*
 * Declares the GPGS calls that shared code makes: a sign-in check, login, logout, score
 * submission, achievement unlocks, and leaderboard or achievement views.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public interface ActionResolver {
	       public boolean getSignedInGPGS();
	       public void loginGPGS();
	       public void submitScoreGPGS(int score);
	       public void unlockAchievementGPGS(String achievementId);
	       public void getLeaderboardGPGS();
	       public void getAchievementsGPGS();
	       public void logoutGPGS ();
}
