// Stand-in adapter: replaces the obfuscated zxing build's bit matrix; hands the work to
// com.google.zxing.common.BitMatrix (zxing core 3.5.3).
package com.google.a.b;

import com.google.zxing.common.BitMatrix;

/**
 * Two-dimensional matrix of bits, x to the right and y down.
 */
public final class b {
    private final BitMatrix matrix;

    public b(int width, int height) {
        matrix = new BitMatrix(width, height);
    }

    /** Clears all bits. */
    public void a() {
        matrix.clear();
    }

    /** Sets the bit at (x, y). */
    public void b(int x, int y) {
        matrix.set(x, y);
    }

    /** Returns the height. */
    public int c() {
        return matrix.getHeight();
    }

    /** One line per row, "X " for a set bit and "  " for a clear one. */
    @Override
    public String toString() {
        return matrix.toString();
    }
}
