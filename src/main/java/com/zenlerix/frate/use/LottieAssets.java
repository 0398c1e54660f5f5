package com.zenlerix.frate.use;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieComposition;

/** Loads a named Lottie animation from the assets ("ani/NAME/data.json") into a view. */
public final class LottieAssets {

    public static void setAnimation(LottieAnimationView view, String name) {
        LottieResult<LottieComposition> result =
                LottieCompositionFactory.fromAssetSync(view.getContext(), "ani/" + name + "/data.json");
        if (result.getValue() != null) view.setComposition(result.getValue());
    }
}
