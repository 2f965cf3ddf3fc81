// Stand-in adapter: replaces the obfuscated zxing build's PDF417 encoder; hands the work to
// com.google.zxing.pdf417.encoder.PDF417 (zxing core 3.5.3).
package com.google.a.e.a;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;

/**
 * PDF417 encoder: set the options, encode, then read the symbol.
 */
public final class e {
    private final PDF417 encoder = new PDF417();

    /** Compact PDF417 or not. */
    public void a(boolean compact) {
        encoder.setCompact(compact);
    }

    public void a(c compaction) {
        encoder.setCompaction(compaction.toZxing());
    }

    public void a(int maxCols, int minCols, int maxRows, int minRows) {
        encoder.setDimensions(maxCols, minCols, maxRows, minRows);
    }

    public void a(Charset encoding) {
        encoder.setEncoding(encoding);
    }

    /**
     * Encodes the content at the error correction level.
     *
     * @throws IllegalArgumentException if the content does not fit a symbol
     */
    public void a(String content, int errorCorrectionLevel) {
        try {
            encoder.generateBarcodeLogic(content, errorCorrectionLevel);
        } catch (WriterException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
    }

    /** The symbol of the last encoding. */
    public a a() {
        return new a(encoder.getBarcodeMatrix());
    }
}
