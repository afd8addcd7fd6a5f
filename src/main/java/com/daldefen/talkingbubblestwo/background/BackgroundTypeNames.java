/*
 * Maps each background layer type to a fixed lowercase atlas key through an abstract getName that
 * every constant overrides.
 */
package com.daldefen.talkingbubblestwo.background;

public class BackgroundTypeNames {
    public static enum Type {
        HILL {
            @Override
            public String getName() {
                return "hill";
            }
        },
        FOREST_GREEN {
            @Override
            public String getName() {
                return "forest";
            }
        },
        FOREST_PINK {
            @Override
            public String getName() {
                return "forestpink";
            }
        },
        MOUNTAINS_BLUE {
            @Override
            public String getName() {
                return "mountainsblue";
            }
        },
        MOUNTAINS_PINK {
            @Override
            public String getName() {
                return "mountainspink";
            }
        },
        CLOUD{
            @Override
            public String getName() {
                return "cloud";
            }
        };
        /**
         * Abstract, so any new constant must supply its own key or the enum will not compile.
         */
        public abstract String getName();
    }
}
