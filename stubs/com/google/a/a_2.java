// Stand-in adapter: replaces the obfuscated zxing build's barcode format enum
// (com.google.zxing.BarcodeFormat); only the format com.google.a.e.a_2 checks for.
package com.google.a;

/**
 * Barcode formats a writer may be asked for.
 */
public enum a_2 {
    PDF_417
}
