/*
 * Turns a string into a PDF417 BitMatrix: encode feeds the hints and defaults to the encoder,
 * bitMatrixFromEncoder picks an orientation and a whole-number scale that fit the requested size,
 * and bitMatrixFromBitArray copies the modules into a matrix with margins.
 */
package com.google.zxing.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class PDF417Writer implements Writer {
    @Override
    public BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(content, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String content, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        int margin;
        int errorCorrectionLevel;
        // Any other format is rejected before any hint is read.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Values are read through toString, so both Boolean.TRUE and the text "true" turn
                // compaction on; any other text turns it off.
                encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                // The value's text must match a Compaction constant name exactly, or valueOf
                // throws IllegalArgumentException.
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(),
                        dimensions.getMinRows());
            }
            margin = 30;
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Parsed from text, so an Integer and a numeric string both work; other text
                // throws NumberFormatException.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            errorCorrectionLevel = 2;
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        } else {
            margin = 30;
            errorCorrectionLevel = 2;
        }
        return bitMatrixFromEncoder(encoder, content, errorCorrectionLevel, width, height, margin);
    }

    private static BitMatrix bitMatrixFromEncoder(PDF417 encoder, String content, int errorCorrection, int width,
                                                  int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(content, errorCorrection);
        // Base pattern: one pixel per module across, with each row four pixels high.
        byte[][] originalPatternMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        byte[][] patternMatrix = originalPatternMatrix;
        boolean rotated = false;
        // Rotates when the request and the symbol disagree on orientation: for a 100×400 request
        // (taller than wide) and a pattern 200 columns by 40 rows, true XOR false is true.
        if ((height > width) ^ (originalPatternMatrix[0].length < originalPatternMatrix.length)) {
            patternMatrix = rotateArray(originalPatternMatrix);
            rotated = true;
        }
        // Integer division gives how many pixels per module fit each way; the smaller one is kept
        // so the symbol fits both ways.
        int outputWidth = width / patternMatrix[0].length;
        int outputHeight = height / patternMatrix.length;
        if (outputWidth < outputHeight) {
            outputHeight = outputWidth;
        }
        // With a scale of 1 or less, for example a 150-pixel width for a 200-column pattern, the
        // unscaled pattern is used.
        if (outputHeight <= 1) {
            return bitMatrixFromBitArray(patternMatrix, margin);
        }
        // Rebuilt at the chosen scale with rows four times as high, so scale 2 gives (2, 8); the
        // new matrix is in the original orientation, so it is rotated again when needed.
        byte[][] scaledPatternMatrix = encoder.getBarcodeMatrix().getScaledMatrix(outputHeight, outputHeight << 2);
        if (rotated) {
            return bitMatrixFromBitArray(rotateArray(scaledPatternMatrix), margin);
        }
        return bitMatrixFromBitArray(scaledPatternMatrix, margin);
    }

    private static BitMatrix bitMatrixFromBitArray(byte[][] matrix, int margin) {
        BitMatrix output = new BitMatrix(matrix[0].length + (margin * 2), matrix.length + (margin * 2));
        output.clear();
        // Rows are written from the bottom margin upward, so pattern row 0 ends up at the bottom:
        // 10 rows with margin 30 give height 70 and y running from 39 down to 30.
        int y = (output.getHeight() - margin) - 1;
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                if (matrix[i][j] == (byte) 1) {
                    output.set(j + margin, y);
                }
            }
            y--;
        }
        return output;
    }

    private static byte[][] rotateArray(byte[][] array) {
        // Turns the matrix a quarter turn clockwise, since row ii becomes column length-1-ii; a
        // 2×3 array becomes 3×2.
        byte[][] temp = new byte[array[0].length][array.length];
        for (int ii = 0; ii < array.length; ii++) {
            int inverseII = (array.length - ii) - 1;
            for (int jj = 0; jj < array[0].length; jj++) {
                temp[jj][inverseII] = array[ii][jj];
            }
        }
        return temp;
    }
}
