/*
 * Converts between millilitres and fluid ounces and between kilograms and pounds with fixed
 * factors. It also picks cup capacities, unit labels and the daily goal for the unit system chosen
 * in settings.
 */
package com.bravotro.drinkclock.utils;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;

public class UnitConverter {
    public static float mlToOzFactor = 0.033814024f;
    public static float kgToLbFactor = 2.20462f;

    public static float mlToOz(float ml) {
        return mlToOzFactor * ml;
    }

    /**
     * Rounds to whole millilitres; 8 oz / 0.033814024 is about 236.59, giving 237.
     */
    public static long ozToMl(float oz) {
        return Math.round(oz / mlToOzFactor);
    }

    public static float kgToLb(float kg) {
        return kgToLbFactor * kg;
    }

    public static float lbToKg(float lb) {
        return lb / kgToLbFactor;
    }

    /**
     * A null cup gives 0; otherwise the cup reports its capacity for the current unit setting.
     */
    public static float getCupCapacity(DwCup cup) {
        if (cup == null) {
            return 0F;
        }
        int system = SettingsUtils.getUnits();

        return cup.getCapacity(system);
    }

    public static int getUnitLabelRes() {
        return SettingsUtils.isKG() ? R.string.ml : R.string.oz;
    }

    public static String getUnitLabel(int unitType) {
        String result;
        if (unitType == 1) {
            result = AppContext.getContext().getString(R.string.fl_oz);
        } else {
            // ml for all metric and unknown, as default
            result = AppContext.getContext().getString(R.string.ml);
        }
        return result;
    }

    /**
     * @return The daily goal in the current display unit
     */
    public static float getDailyGoalDisplay() {
        float goalStored = SettingsUtils.getDailyGoal();

        float goalDisplay;
        // The stored goal is shown as is when isKG is true and converted from ml to ounces
        // otherwise, so 2000 becomes about 67.6.
        if (SettingsUtils.isKG()) {
            goalDisplay = goalStored;
        } else {
            goalDisplay = UnitConverter.mlToOz(goalStored);
        }

        return goalDisplay;
    }
}
