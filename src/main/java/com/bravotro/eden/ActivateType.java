/*
 * Kinds of channel activation that EdenProcessor.activate maps to request strings.
 */
package com.bravotro.eden;

public enum ActivateType {
    NEW,
    UPGRADE,
    EFFECTIVE,
    RENEW
}
