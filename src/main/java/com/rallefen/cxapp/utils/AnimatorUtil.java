/*
 * Animates a view's layout height between two pixel values and manages its visibility around the
 * animation.
 */
package com.rallefen.cxapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations.
 */
public class AnimatorUtil {

    /**
     * Animates the view's height from start to end pixels. show makes it visible first; otherwise
     * it is hidden (GONE) when the animation ends.
     */
    public static void animHeightToView(final View view, int start, int end, final boolean show, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Each frame writes the new height into the view's layout params. setLayoutParams then
        // asks for a new layout, so the change shows.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // ofInt yields Integer values, unboxed here. From 0 to 300 the height climbs
                // through values such as 0, 150 and 300.
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view first reaches its end height, often 0, and only then is set GONE so it
                // takes no space. This listener also runs when the animation is cancelled.
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        // Made visible before the start, so the growing height is seen from the first frame.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        animator.setDuration(duration).start();
    }
}
