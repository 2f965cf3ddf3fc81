/*
 * Checks PDF417Writer by reading its output back with zxing's own PDF417Reader and by measuring
 * the matrix through its text form. In BitMatrix.toString each module prints as two characters, "X
 * " when set and two spaces otherwise, and each row ends with a newline. decode, width and dark
 * all work on that text, which is why they halve lengths or sample every second character.
 */
package com.google.zxing.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.encoder.Dimensions;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class PDF417WriterTest {
    private static final String TEXT = "HELLO PDF417 123";

    /** Reads the matrix back with zxing's own PDF417 reader. */
    private static String decode(BitMatrix matrix) throws Exception {
        // rows[0].length() / 2 gives the module count, and charAt(2 * x) samples the first
        // character of each module pair.
        final String[] rows = matrix.toString().split("\n");
        LuminanceSource source = new LuminanceSource(rows[0].length() / 2, rows.length) {
            @Override
            public byte[] getRow(int y, byte[] row) {
                // The row buffer passed in is ignored and a fresh one is built. Dark modules
                // become 0 and light ones 255.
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
                    // Rows are copied one after another, width bytes each, giving the row-major
                    // layout getMatrix must return.
                    System.arraycopy(getRow(y, null), 0, all, y * getWidth(), getWidth());
                }
                return all;
            }
        };
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static int width(BitMatrix matrix) {
        // The first newline's index is the first row's character length, and halving it gives the
        // width in modules.
        return matrix.toString().indexOf('\n') / 2;
    }

    private static int dark(BitMatrix matrix) {
        // Deleting every character that is not X leaves one character per dark module.
        return matrix.toString().replaceAll("[^X]", "").length();
    }

    @Test
    public void encodesTextThatZxingReadsBack() throws Exception {
        // With null hints the writer uses its default settings, and the symbol is scaled toward
        // the 600 by 300 target.
        assertEquals(TEXT, decode(new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 600, 300, null)));
    }

    @Test
    public void hintsShapeTheSymbol() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, "4");
        hints.put(EncodeHintType.PDF417_COMPACTION, "TEXT");
        // The four values are the minimum and maximum column counts (1 and 2) and the minimum and
        // maximum row counts (3 and 90).
        hints.put(EncodeHintType.PDF417_DIMENSIONS, new Dimensions(1, 2, 3, 90));
        hints.put(EncodeHintType.MARGIN, 0);
        // Unscaled: start, left indicator, two data columns, right indicator, stop.
        assertEquals((2 + 4) * 17 + 1, width(new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 1, 1, hints)));

        hints.put(EncodeHintType.MARGIN, 10);
        BitMatrix small = new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 600, 300, hints);
        assertEquals(TEXT, decode(small));

        // The margin here is the String "20", not an Integer. The quiet zone is added outside the
        // scaled symbol, so 10 more on each side adds exactly 20 to both width and height.
        hints.put(EncodeHintType.MARGIN, "20");
        BitMatrix wide = new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 600, 300, hints);
        assertEquals(width(small) + 20, width(wide));
        assertEquals(small.getHeight() + 20, wide.getHeight());

        // Compact PDF417 drops the right row indicators and stop patterns.
        hints.put(EncodeHintType.PDF417_COMPACT, true);
        assertTrue(dark(new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 600, 300, hints)) < dark(wide));
    }

    @Test
    public void refusesAnyOtherFormat() {
        // A null format is not PDF_417, so encode throws IllegalArgumentException before doing any
        // encoding.
        assertThrows(IllegalArgumentException.class, () -> new PDF417Writer().encode(TEXT, null, 600, 300, null));
    }
}
