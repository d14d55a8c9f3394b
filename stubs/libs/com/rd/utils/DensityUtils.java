// Stand-in for DensityUtils of PageIndicatorView (com.romandanylyk:pageindicatorview, not served here).
package com.rd.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
