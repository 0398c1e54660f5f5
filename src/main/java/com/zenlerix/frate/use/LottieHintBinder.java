/*
 * Fills a hint view with localized title and description, plays the "main_run" Lottie animation
 * and starts a view animation on each side image. The view must come from the layout that
 * getLayoutId returns, since each lookup is used without a null check.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.swiftariel.browser.cherry.R;

public class LottieHintBinder {

    public static void bindView(View view) {
        Context ctx = view.getContext();
        LottieAnimationView lottie = view.findViewById(R.id.vt);
        ImageView left = view.findViewById(R.id.vu);
        ImageView right = view.findViewById(R.id.vs);
        TextView title = view.findViewById(R.id.c9);
        TextView desc = view.findViewById(R.id.c_);
        title.setText(ctx.getString(R.string.c2));
        desc.setText(ctx.getString(R.string.c0));
        LottieAssets.setAnimation(lottie, "main_run");
        lottie.playAnimation();
        left.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.af));
        right.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.ae));
    }

    public static int getLayoutId() {
        return R.layout.bv;
    }
}
