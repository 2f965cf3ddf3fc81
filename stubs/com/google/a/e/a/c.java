// Stand-in adapter: replaces the obfuscated zxing build's PDF417 compaction enum; each constant
// names its com.google.zxing.pdf417.encoder.Compaction (zxing core 3.5.3).
package com.google.a.e.a;

import com.google.zxing.pdf417.encoder.Compaction;

/**
 * PDF417 compaction modes.
 */
public enum c {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC;

    Compaction toZxing() {
        return Compaction.valueOf(name());
    }
}
