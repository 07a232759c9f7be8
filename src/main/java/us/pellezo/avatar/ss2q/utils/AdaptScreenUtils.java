/*
 * Scales design pixels by this screen's size over 1080 by 1920, width and height separately.
 */
package us.pellezo.avatar.ss2q.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Turns pixels of a 1080x1920 design into pixels of this screen.
 */
public class AdaptScreenUtils {
    private final float scaleW;
    private final float scaleH;

    public AdaptScreenUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scaleW = dm.widthPixels / 1080f;
        scaleH = dm.heightPixels / 1920f;
    }

    public int screenTransformW(int px) {
        // On a 720-wide screen scaleW is 2/3, so 540 becomes 360.
        return Math.round(px * scaleW);
    }

    public int screenTransformH(int px) {
        return Math.round(px * scaleH);
    }

    /**
     * Same width scale, left unrounded.
     */
    public double ZoomW(double n) {
        return n * scaleW;
    }
}
