/*
 * Platform hooks for connecting to VK, posting a link with an image there, and posting to
 * Facebook.
 */
package com.daldefen.talkingbubblestwo.androidmodule;

public interface SocialConnector {
    void connectToVK();

    void newVkPost(String websiteLink, String imagePath);

    void postToFacebook();
}
