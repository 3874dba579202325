package com.q42.android.scrollingimageview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int randomness = 2130903638;
        public static final int sceneLength = 2130903660;
        public static final int speed = 2130903706;
        public static final int src = 2130903711;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] ParallaxView = {attr.randomness, attr.sceneLength, attr.speed, attr.src};
        public static final int ParallaxView_randomness = 0;
        public static final int ParallaxView_sceneLength = 1;
        public static final int ParallaxView_speed = 2;
        public static final int ParallaxView_src = 3;

        private styleable() {
        }
    }
}
