package c.a.e.j;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours of the intro tutorial: text, default dots and page backgrounds (repeated over the pages).
 */
public class a_2 {

    private final Context context;
    public int textColor;
    public int dotColor;
    public int[] backgroundColors;

    public a_2(Context context) {
        this.context = context;
    }

    public void b(int textColorRes) {
        textColor = ContextCompat.getColor(context, textColorRes);
    }

    public void a(int dotColorRes) {
        dotColor = ContextCompat.getColor(context, dotColorRes);
    }

    public void a(int[] backgroundColorRes) {
        backgroundColors = new int[backgroundColorRes.length];
        for (int i = 0; i < backgroundColorRes.length; i++) {
            backgroundColors[i] = ContextCompat.getColor(context, backgroundColorRes[i]);
        }
    }
}
