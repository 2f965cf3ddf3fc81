package com.bravotro.drinkclock.bbase;

import com.bravotro.corelogic.corebase;

/**
 * Returns the current A/B test's name from corebase for tagging analytics events, alongside four
 * group-name constants.
 */
public class AbTestUtils {


    public static final String AB_A = "AB_A";
    public static final String AB_B = "AB_B";
    public static final String AB_C = "AB_C";
    public static final String AB_D = "AB_D";

    public static String getAbName() {
        return corebase.abTest().getCurrentAbtest().getName();
    }
}
