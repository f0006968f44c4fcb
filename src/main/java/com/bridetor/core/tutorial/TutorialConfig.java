/*
 * Resolves colour resource ids into colour ints through the held context and keeps the results in
 * public fields for the tutorial to read.
 */
package com.bridetor.core.tutorial;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours of the intro tutorial: text, default dots and page backgrounds (repeated over the pages).
 */
public class TutorialConfig {

    /**
     * Used only to resolve colour resources, so it must stay valid for each setter call.
     */
    private final Context context;
    public int textColor;
    public int dotColor;
    public int[] backgroundColors;

    public TutorialConfig(Context context) {
        this.context = context;
    }

    public void setTextColor(int textColorRes) {
        textColor = ContextCompat.getColor(context, textColorRes);
    }

    public void setDotColor(int dotColorRes) {
        dotColor = ContextCompat.getColor(context, dotColorRes);
    }

    /**
     * The result has one colour per resource id, in the same order; an empty array gives an empty
     * colour array.
     */
    public void setBackgroundColors(int[] backgroundColorRes) {
        backgroundColors = new int[backgroundColorRes.length];
        for (int i = 0; i < backgroundColorRes.length; i++) {
            backgroundColors[i] = ContextCompat.getColor(context, backgroundColorRes[i]);
        }
    }
}
