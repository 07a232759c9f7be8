/*
 * Overwrites the shared display metrics so one dp equals widthPixels / designWidth pixels: a
 * 1080-wide screen with design 360 gets density 3 and densityDpi 480.
 */
package us.pellezo.avatar.ss2q.app;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Rescales a context's display metrics so that a design of the given width in dp spans the screen.
 */
public class DensityHelper {
    public static void resetDensity(Context context, float designWidth) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        dm.density = dm.widthPixels / designWidth;
        dm.scaledDensity = dm.density;
        dm.densityDpi = (int) (dm.density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
