// Stand-in adapter: replaces the obfuscated zxing build's encode hint enum
// (com.google.zxing.EncodeHintType); only the hints com.google.a.e.a_2 reads.
package com.google.a;

/**
 * Encode hints: keys of the hint map handed to a writer.
 */
public enum c_2 {
    /** Character set name of the content, e.g. "UTF-8". */
    CHARACTER_SET,
    /** Error correction level, 0 to 8. */
    ERROR_CORRECTION,
    /** Quiet zone in modules on every side. */
    MARGIN,
    /** Boolean: compact PDF417 (no right row indicator). */
    PDF417_COMPACT,
    /** Name of a com.google.a.e.a.c compaction mode. */
    PDF417_COMPACTION,
    /** A com.google.a.e.a.d: bounds for columns and rows. */
    PDF417_DIMENSIONS
}
