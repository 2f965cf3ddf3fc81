package com.bravotro.corelogic.config;

/**
 * <p>
 * Description: material type
 */
public enum MaterialType {
    /**
     * Placement kinds; the constant names come back from name() as written.
     */
    embedded,
    popup,
    strip,
    incentive,
}
