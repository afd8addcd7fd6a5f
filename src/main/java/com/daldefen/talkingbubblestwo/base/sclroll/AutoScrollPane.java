package com.daldefen.talkingbubblestwo.base.sclroll;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * ScrollPane that, when autoScroll is set, keeps scrolling its widget at getVelocityY() pixels per
 * second without touch input; otherwise it is a plain pane scrolled by hand.
 */
public class AutoScrollPane extends ScrollPane {
    private final boolean autoScroll;

    public AutoScrollPane(Actor widget, boolean autoScroll) {
        super(widget);
        this.autoScroll = autoScroll;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (autoScroll && !isDragging()) {
            setScrollY(getScrollY() + getVelocityY() * delta);
        }
    }
}
