/*
 * Shows the daily totals as a bar chart. Each load runs ChartHelper.loadDayTotals on an io thread,
 * stores the result in mLoadedDays, and then builds the bars on the main thread. The shared
 * mHelper holds the days so that the axis formatters can turn bar indexes back into dates. A first
 * load starts when the view is created and a reload whenever the tab becomes visible. Every
 * subscription goes into mDisposables, which is cleared with the view, so no callback touches a
 * chart that is gone.
 */
package com.bravotro.drinkclock.datashow;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.bean.DayDrank;
import com.bravotro.drinkclock.fragment.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Report: a bar of the drinking total of each day that has drinks. Totals load off the main
 * thread; the menu reloads the chart or saves it as a picture, and the chart reloads each time
 * its tab comes into view.
 */
public class ChartFragment extends BaseFragment {

    private static final String TAG = ChartFragment.class.getSimpleName();

    /**
     * The same helper is handed to the axis formatters, so they label with the days set in
     * onChartUpdated.
     */
    private final ChartHelper mHelper = new ChartHelper();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Each subscription gets this error handler, so a failed load or save is logged rather than
     * left without an error handler.
     */
    private final Consumer<Throwable> mErrorLogger = error -> Log.w(TAG, "report failed", error);

    private BarChart mChart;
    /** Written by the loading thread, read on the main thread once loading completes. */
    private volatile List<DayDrank> mLoadedDays = new ArrayList<>();
    /**
     * Set by the save work once the file is written; read by onChartSaved to name the path in the
     * toast.
     */
    private File mSavedFile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's reload and save items never appear in the menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        mChart = view.findViewById(R.id.chart);
        mChart.setNoDataText(getString(R.string.chart_no_data));
        mChart.getXAxis().setValueFormatter(AxisLabelFormatter.create(mHelper));
        mChart.getAxisLeft().setValueFormatter(HelperValueFormatter.create(mHelper));
        mChart.getAxisRight().setValueFormatter(AxisDefaultFormatter.instance());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads on an io thread and builds the chart on the main thread, where view work must
        // happen.
        mDisposables.add(Completable.create(ChartLoadOnSubscribe.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChartUpdateAction.create(this), mErrorLogger));
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose: it cancels pending loads and saves but keeps the container
        // usable for the next view.
        mDisposables.clear();
        mChart = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; then mChart is null and the load in
        // onViewCreated covers it.
        if (isVisibleToUser && mChart != null) {
            reload();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chart, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chart_reload) {
            reload();
            return true;
        } else if (item.getItemId() == R.id.action_chart_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the chart, loads the totals again and shows them.
     */
    private void reload() {
        // The clear runs first, on the calling main thread; only the load is moved to io.
        // Observing on the main thread puts the rebuild back where view calls are allowed.
        mDisposables.add(Completable.fromAction(ChartClearAction.create(this))
                .andThen(Completable.create(ChartLoadOnSubscribe.create(this))
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChartReloadAction.create(this), mErrorLogger));
    }

    /**
     * Writes the chart as drawn now to a PNG in the app's pictures folder.
     */
    private void save() {
        // The bitmap is taken on the main thread, from the chart as drawn now, before the
        // background write.
        final Bitmap bitmap = mChart.getChartBitmap();
        // The millisecond timestamp gives each save its own file name.
        final File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "drink_report_" + System.currentTimeMillis() + ".png");
        mDisposables.add(Completable.fromAction(() -> {
                    try (OutputStream out = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value has no effect here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    mSavedFile = file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChartSaveAction.create(this), mErrorLogger));
    }

    /**
     * Runs on the io thread; completing after the store lets the main-thread step read the new
     * list.
     */
    void onChartLoad(CompletableEmitter emitter) {
        mLoadedDays = ChartHelper.loadDayTotals();
        emitter.onComplete();
    }

    /**
     * Shows the loaded totals: entry i is the i-th day with drinks.
     */
    void onChartUpdated() {
        // Reads the volatile field once, so the loop and setDays use the same list.
        List<DayDrank> days = mLoadedDays;
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            // The x value is the day's index, not its date, so days without drinks leave no gap.
            // For example, drinks on the 3rd, 5th and 9th give bars at x = 0, 1 and 2, and
            // formatAxisLabel maps 1 back to the 5th.
            entries.add(new BarEntry(i, days.get(i).getDayCapacity()));
        }
        // Must come before setData, because the axis formatters read these days while drawing.
        mHelper.setDays(days);
        BarDataSet set = new BarDataSet(entries, getString(R.string.chart_label));
        set.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mChart.setData(new BarData(set));
    }

    void onChartSaved() {
        Toast.makeText(getContext(), getString(R.string.chart_saved, mSavedFile.getPath()),
                Toast.LENGTH_LONG).show();
    }

    void onChartCleared() {
        mChart.clear();
    }

    void onChartReloaded() {
        // A reload shows its data exactly as a first load does.
        onChartUpdated();
    }
}
