/*
 * Lets shared code ask the platform layer to show an interstitial.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public interface IActivityRequestHandler {
	public void showInterstitial();

}
