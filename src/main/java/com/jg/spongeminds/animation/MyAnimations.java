/*
 * Loads eight view animations from the app's animation resources into shared static fields and
 * starts them on views. initialize() must run with a Context before any field is used, since each
 * field is null until then.
 */
package com.jg.spongeminds.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jg.spongeminds.animalsoundsfree.R;

public class MyAnimations {
    public static Animation slideOutToTop;
    public static Animation slideInFromTop;
    public static Animation slideUpIn;
    public static Animation slideDownOut;
    public static Animation fadeIn;
    public static Animation fadeOut;
    public static Animation slideOutRight;
    public static Animation slideInFromRight;

    /**
     * Each field maps to one resource; slideUpIn and slideDownOut use the bottom slide resources.
     */
    public static void initialize(Context context) {
        slideOutToTop = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top);
        slideInFromTop = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top);
        slideUpIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        slideDownOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom);
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        slideOutRight = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right);
        slideInFromRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
    }

    public static void animateView(View view, Animation animation) {
        view.startAnimation(animation);
    }

    /**
     * Sets the duration on the shared Animation instance itself, so the new duration stays for
     * every later use of that field, including calls to the two-argument overload.
     */
    public static void animateView(View view, Animation animation, long duration) {
        view.setAnimation(animation);
        view.getAnimation().setDuration(duration);
        view.startAnimation(view.getAnimation());
    }
}
