// Stand-in adapter: replaces the obfuscated zxing build's PDF417 dimensions; hands the work to
// com.google.zxing.pdf417.encoder.Dimensions (zxing core 3.5.3).
package com.google.a.e.a;

import com.google.zxing.pdf417.encoder.Dimensions;

/**
 * Bounds for the number of columns and rows of a PDF417 symbol.
 */
public final class d {
    private final Dimensions dimensions;

    public d(int minCols, int maxCols, int minRows, int maxRows) {
        dimensions = new Dimensions(minCols, maxCols, minRows, maxRows);
    }

    /** Minimum columns. */
    public int a() {
        return dimensions.getMinCols();
    }

    /** Maximum columns. */
    public int b() {
        return dimensions.getMaxCols();
    }

    /** Minimum rows. */
    public int c() {
        return dimensions.getMinRows();
    }

    /** Maximum rows. */
    public int d() {
        return dimensions.getMaxRows();
    }
}
