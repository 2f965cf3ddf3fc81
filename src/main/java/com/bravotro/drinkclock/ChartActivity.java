package com.bravotro.drinkclock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravotro.drinkclock.datashow.ChartFragment;

/**
 * Report screen: hosts the chart of daily totals.
 */
public class ChartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        setTitle(R.string.nav_report);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chart_container, new ChartFragment())
                    .commit();
        }
    }
}
