package com.bravotro.drinkclock.utils;

public class DimensionUtils {
    /**
     * Convert density-independent pixel (dp) unit to pixel (px) unit.
     * @param dp dp value
     * @return px value
     */
    public static int dpToPx(float dp) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, which
        // becomes 26.
        return (int) (scale * dp + 0.5f);
    }
}
