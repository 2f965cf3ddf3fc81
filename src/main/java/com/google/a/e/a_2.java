package com.google.a.e;

import com.google.a.b.b;
import com.google.a.c_2;
import com.google.a.e.a.c;
import com.google.a.e.a.d;
import com.google.a.e.a.e;
import com.google.a.g;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

public final class a_2 implements g {
    @Override
    public b a(String content, com.google.a.a_2 format, int width, int height, Map<c_2, ?> hints) {
        int margin;
        int errorCorrectionLevel;
        if (format != com.google.a.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        e encoder = new e();
        if (hints != null) {
            if (hints.containsKey(c_2.PDF417_COMPACT)) {
                encoder.a(Boolean.valueOf(hints.get(c_2.PDF417_COMPACT).toString()).booleanValue());
            }
            if (hints.containsKey(c_2.PDF417_COMPACTION)) {
                encoder.a(c.valueOf(hints.get(c_2.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(c_2.PDF417_DIMENSIONS)) {
                d dimensions = (d) hints.get(c_2.PDF417_DIMENSIONS);
                encoder.a(dimensions.b(), dimensions.a(), dimensions.d(), dimensions.c());
            }
            margin = 30;
            if (hints.containsKey(c_2.MARGIN)) {
                margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }
            errorCorrectionLevel = 2;
            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(c_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(c_2.CHARACTER_SET)) {
                encoder.a(Charset.forName(hints.get(c_2.CHARACTER_SET).toString()));
            }
        } else {
            margin = 30;
            errorCorrectionLevel = 2;
        }
        return a(encoder, content, errorCorrectionLevel, width, height, margin);
    }

    private static b a(e encoder, String content, int errorCorrection, int width, int height, int margin) {
        encoder.a(content, errorCorrection);
        byte[][] originalPatternMatrix = encoder.a().a(1, 4);
        byte[][] patternMatrix = originalPatternMatrix;
        boolean rotated = false;
        if ((height > width) ^ (originalPatternMatrix[0].length < originalPatternMatrix.length)) {
            patternMatrix = a(originalPatternMatrix);
            rotated = true;
        }
        int outputWidth = width / patternMatrix[0].length;
        int outputHeight = height / patternMatrix.length;
        if (outputWidth < outputHeight) {
            outputHeight = outputWidth;
        }
        if (outputHeight <= 1) {
            return a(patternMatrix, margin);
        }
        byte[][] scaledPatternMatrix = encoder.a().a(outputHeight, outputHeight << 2);
        if (rotated) {
            return a(a(scaledPatternMatrix), margin);
        }
        return a(scaledPatternMatrix, margin);
    }

    private static b a(byte[][] matrix, int margin) {
        b output = new b(matrix[0].length + (margin * 2), matrix.length + (margin * 2));
        output.a();
        int y = (output.c() - margin) - 1;
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                if (matrix[i][j] == (byte) 1) {
                    output.b(j + margin, y);
                }
            }
            y--;
        }
        return output;
    }

    private static byte[][] a(byte[][] array) {
        byte[][] temp = (byte[][]) Array.newInstance(byte.class, new int[]{array[0].length, array.length});
        for (int ii = 0; ii < array.length; ii++) {
            int inverseII = (array.length - ii) - 1;
            for (int jj = 0; jj < array[0].length; jj++) {
                temp[jj][inverseII] = array[ii][jj];
            }
        }
        return temp;
    }
}
