// Stand-in adapter: replaces the obfuscated zxing build's PDF417 barcode matrix; hands the work
// to com.google.zxing.pdf417.encoder.BarcodeMatrix (zxing core 3.5.3).
package com.google.a.e.a;

import com.google.zxing.pdf417.encoder.BarcodeMatrix;

/**
 * The encoded symbol as modules, one byte per module (1 dark, 0 light).
 */
public final class a {
    private final BarcodeMatrix matrix;

    a(BarcodeMatrix matrix) {
        this.matrix = matrix;
    }

    /** Returns the modules with each repeated xScale times across and yScale times down. */
    public byte[][] a(int xScale, int yScale) {
        return matrix.getScaledMatrix(xScale, yScale);
    }
}
