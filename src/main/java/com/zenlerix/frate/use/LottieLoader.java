/*
 * Loads and then plays: INFINITE repeats forever, 0 plays once, and playAnimation runs whatever
 * composition the view holds after setAnimation.
 */
package com.zenlerix.frate.use;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/** Plays the app's Lottie animations (loaded by LottieAssets). */
public final class LottieLoader {
    public static void play(LottieAnimationView view, String name, boolean loop) {
        LottieAssets.setAnimation(view, name);
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        view.playAnimation();
    }
}
