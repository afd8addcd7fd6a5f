// Stand-in for the VK and Facebook SDKs on the desktop: connectToVK completes the login as the
// SDK's callback would, and the posts are only logged.
package com.daldefen.talkingbubblestwo.desktop;

import com.badlogic.gdx.Gdx;
import com.daldefen.talkingbubblestwo.androidmodule.Social;
import com.daldefen.talkingbubblestwo.androidmodule.SocialConnector;

public class DesktopSocialConnector implements SocialConnector {
    @Override
    public void connectToVK() {
        Social.loginToVk = true;
    }

    @Override
    public void newVkPost(String websiteLink, String imagePath) {
        Gdx.app.log("VK", "post: " + websiteLink + " " + imagePath);
    }

    @Override
    public void postToFacebook() {
        Gdx.app.log("Facebook", "post");
    }
}
