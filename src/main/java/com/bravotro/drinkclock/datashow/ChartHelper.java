package com.bravotro.drinkclock.datashow;

import com.bravotro.drinkclock.bean.DayDrank;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.bravotro.drinkclock.utils.AppContext;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.utils.UnitConverter;
import com.github.mikephil.charting.components.AxisBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sums the stored drinks into daily totals and labels the chart: the x value of an entry is the
 * index of its day in the days last handed to setDays.
 */
public class ChartHelper {

    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());

    private List<DayDrank> mDays = new ArrayList<>();

    /**
     * Totals of each calendar day that has drinks, oldest first, in the current unit. A drink
     * amounts to its cup's capacity times the drank fraction.
     */
    static List<DayDrank> loadDayTotals() {
        List<DwCup> cups = RepositoryProvider.getInstance().getCupRepository().getAllCups();
        List<DwDrinking> drinkings = RepositoryProvider.getInstance().getDrinkingRepository()
                .getDrinkings(0L, Long.MAX_VALUE);
        List<DayDrank> days = new ArrayList<>();
        if (drinkings == null) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        for (DwDrinking drinking : drinkings) {
            calendar.setTimeInMillis(drinking.getCreateTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayStart = calendar.getTimeInMillis();
            DayDrank day = days.isEmpty() ? null : days.get(days.size() - 1);
            if (day == null || day.getTimeMills() != dayStart) {
                day = new DayDrank(0L, dayStart);
                days.add(day);
            }
            day.addCapacity(UnitConverter.getCupCapacity(findCup(cups, drinking.getCupId()))
                    * drinking.getDrankPercent());
        }
        return days;
    }

    private static DwCup findCup(List<DwCup> cups, int id) {
        if (cups != null) {
            for (DwCup cup : cups) {
                if (cup.getId() == id) {
                    return cup;
                }
            }
        }
        return null;
    }

    void setDays(List<DayDrank> days) {
        mDays = days;
    }

    /**
     * The date of the day at the entry index value; no label between or beyond the days.
     */
    String formatAxisLabel(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index != value || index < 0 || index >= mDays.size()) {
            return "";
        }
        return mDateFormat.format(new Date(mDays.get(index).getTimeMills()));
    }

    /**
     * An amount with the unit of the current settings, e.g. "1500 ml".
     */
    String formatValue(float value, AxisBase axis) {
        return NumberFormatter.formatFloat(value) + " "
                + AppContext.getContext().getString(UnitConverter.getUnitLabelRes());
    }

    /**
     * The plain number, with at most one decimal.
     */
    static String formatDefaultAxisValue(float value, AxisBase axis) {
        return NumberFormatter.formatFloat(value);
    }
}
