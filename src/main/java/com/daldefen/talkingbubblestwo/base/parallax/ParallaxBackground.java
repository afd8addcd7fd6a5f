package com.daldefen.talkingbubblestwo.base.parallax;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Actor that tiles each layer's region over width x height and moves it every frame by speed times
 * the layer's ratio; a positive y speed makes the layers fall.
 */
public class ParallaxBackground extends Actor {
    private final ParallaxLayer[] layers;
    private final Vector2 speed;
    private final Vector2 offset = new Vector2();

    public ParallaxBackground(ParallaxLayer[] layers, float width, float height, Vector2 speed) {
        this.layers = layers;
        this.speed = speed;
        setSize(width, height);
        setTouchable(Touchable.disabled);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        offset.mulAdd(speed, delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (ParallaxLayer layer : layers) {
            float tileWidth = layer.region.getRegionWidth() + layer.padding.x;
            float tileHeight = layer.region.getRegionHeight() + layer.padding.y;
            // The tiles start one tile before the edge so the shifted grid always covers the area.
            float startX = layer.startPosition.x - tileWidth + Math.floorMod((int) (-offset.x * layer.parallaxRatio.x), (int) tileWidth);
            float startY = layer.startPosition.y - tileHeight + Math.floorMod((int) (-offset.y * layer.parallaxRatio.y), (int) tileHeight);
            for (float x = startX; x < getWidth(); x += tileWidth) {
                for (float y = startY; y < getHeight(); y += tileHeight) {
                    batch.draw(layer.region, getX() + x, getY() + y);
                }
            }
        }
    }
}
