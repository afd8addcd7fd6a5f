package com.daldefen.talkingbubblestwo.base.parallax;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One tiled layer of a ParallaxBackground: it moves at the background's speed times parallaxRatio,
 * drawn from startPosition with padding between the tiles.
 */
public class ParallaxLayer {
    final TextureRegion region;
    final Vector2 parallaxRatio;
    final Vector2 startPosition;
    final Vector2 padding;

    public ParallaxLayer(TextureRegion region, Vector2 parallaxRatio, Vector2 startPosition, Vector2 padding) {
        this.region = region;
        this.parallaxRatio = parallaxRatio;
        this.startPosition = startPosition;
        this.padding = padding;
    }
}
