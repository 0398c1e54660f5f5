/*
 * Parses the animation on the calling thread through fromAssetSync, so a large file blocks that
 * thread. For the name x it reads ani/x/data.json and takes images from ani/x/images/.
 */
package com.zenlerix.frate.use;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

/** Loads the app's named Lottie animation, kept in assets under ani/<name>/, into a view at once. */
public final class LottieAssets {

    public static void setAnimation(LottieAnimationView view, String name) {
        LottieResult<LottieComposition> result =
                LottieCompositionFactory.fromAssetSync(view.getContext(), "ani/" + name + "/data.json");
        view.setImageAssetsFolder("ani/" + name + "/images/");
        // A failed parse leaves the value null, so the view keeps whatever composition it had; the
        // images folder is set either way.
        if (result.getValue() != null) view.setComposition(result.getValue());
    }
}
