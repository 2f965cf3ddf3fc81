package com.google.a.e;

import com.google.a.b.b;
import com.google.a.c_2;
import com.google.a.e.a.d;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class PdfWriterTest {
    private static final String TEXT = "HELLO PDF417 123";

    /** Reads the matrix back with zxing's own PDF417 reader. */
    private static String decode(b matrix) throws Exception {
        final String[] rows = matrix.toString().split("\n");
        LuminanceSource source = new LuminanceSource(rows[0].length() / 2, rows.length) {
            @Override
            public byte[] getRow(int y, byte[] row) {
                row = new byte[getWidth()];
                for (int x = 0; x < row.length; x++) {
                    row[x] = (byte) (rows[y].charAt(2 * x) == 'X' ? 0 : 255);
                }
                return row;
            }

            @Override
            public byte[] getMatrix() {
                byte[] all = new byte[getWidth() * getHeight()];
                for (int y = 0; y < getHeight(); y++) {
                    System.arraycopy(getRow(y, null), 0, all, y * getWidth(), getWidth());
                }
                return all;
            }
        };
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static int width(b matrix) {
        return matrix.toString().indexOf('\n') / 2;
    }

    private static int dark(b matrix) {
        return matrix.toString().replaceAll("[^X]", "").length();
    }

    @Test
    public void encodesTextThatZxingReadsBack() throws Exception {
        assertEquals(TEXT, decode(new a_2().a(TEXT, com.google.a.a_2.PDF_417, 600, 300, null)));
    }

    @Test
    public void hintsShapeTheSymbol() throws Exception {
        Map<c_2, Object> hints = new EnumMap<>(c_2.class);
        hints.put(c_2.CHARACTER_SET, "UTF-8");
        hints.put(c_2.ERROR_CORRECTION, "4");
        hints.put(c_2.PDF417_COMPACTION, "TEXT");
        hints.put(c_2.PDF417_DIMENSIONS, new d(1, 2, 3, 90));
        hints.put(c_2.MARGIN, 0);
        // Unscaled: start, left indicator, two data columns, right indicator, stop.
        assertEquals((2 + 4) * 17 + 1, width(new a_2().a(TEXT, com.google.a.a_2.PDF_417, 1, 1, hints)));

        hints.put(c_2.MARGIN, 10);
        b small = new a_2().a(TEXT, com.google.a.a_2.PDF_417, 600, 300, hints);
        assertEquals(TEXT, decode(small));

        hints.put(c_2.MARGIN, "20");
        b wide = new a_2().a(TEXT, com.google.a.a_2.PDF_417, 600, 300, hints);
        assertEquals(width(small) + 20, width(wide));
        assertEquals(small.c() + 20, wide.c());

        // Compact PDF417 drops the right row indicators and stop patterns.
        hints.put(c_2.PDF417_COMPACT, true);
        assertTrue(dark(new a_2().a(TEXT, com.google.a.a_2.PDF_417, 600, 300, hints)) < dark(wide));
    }

    @Test
    public void refusesAnyOtherFormat() {
        assertThrows(IllegalArgumentException.class, () -> new a_2().a(TEXT, null, 600, 300, null));
    }
}
