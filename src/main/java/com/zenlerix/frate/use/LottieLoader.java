package com.zenlerix.frate.use;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/** Plays the app's Lottie animations, each kept in assets under ani/<name>/. */
public final class LottieLoader {
    public static void play(LottieAnimationView view, String name, boolean loop) {
        view.setAnimation("ani/" + name + "/data.json");
        view.setImageAssetsFolder("ani/" + name + "/images/");
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        view.playAnimation();
    }
}
