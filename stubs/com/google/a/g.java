// Stand-in adapter: replaces the obfuscated zxing build's writer interface
// (com.google.zxing.Writer), with the one method com.google.a.e.a_2 implements.
package com.google.a;

import com.google.a.b.b;

import java.util.Map;

/**
 * Renders content as the bit matrix of a barcode.
 */
public interface g {
    b a(String content, a_2 format, int width, int height, Map<c_2, ?> hints);
}
