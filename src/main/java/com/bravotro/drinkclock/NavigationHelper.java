/*
 * Wires a host activity's navigation drawer: init attaches a toolbar toggle and registers this
 * object for item clicks, item selection opens the report or settings screen, and onBackPressed
 * closes an open drawer first. Views are looked up by id on each call, so the activity's layout
 * must already be set.
 */
package com.bravotro.drinkclock;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

public class NavigationHelper implements NavigationView.OnNavigationItemSelectedListener {

    private Activity mActivity;

    public NavigationHelper(Activity activity) {
        mActivity = activity;
    }

    public void init() {
        DrawerLayout drawer = mActivity.findViewById(com.lannera.time.reminder.drinkwater.R.id.drawer_layout);
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);

        // The two zeros are the open and close accessibility description string ids; syncState
        // makes the toolbar indicator match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mActivity, drawer, toolbar, 0, 0);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = mActivity.findViewById(com.lannera.time.reminder.drinkwater.R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == com.lannera.time.reminder.drinkwater.R.id.nav_report) {
            Log.d("drinkwater", "nav report");
            mActivity.startActivity(new Intent(mActivity, ChartActivity.class));
        } else if (id == com.lannera.time.reminder.drinkwater.R.id.nav_settings) {
            Log.d("drinkwater", "nav settings");
            mActivity.startActivity(new Intent(mActivity, SettingsActivity.class));
        }
        //Close navigation drawer when an item clicked
        DrawerLayout drawer = mActivity.findViewById(com.lannera.time.reminder.drinkwater.R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Returns true only when it closed an open start-side drawer, meaning the back press was used
     * up; false leaves normal back handling to the caller.
     */
    public boolean onBackPressed() {
        boolean result = false;
        DrawerLayout drawer = mActivity.findViewById(com.lannera.time.reminder.drinkwater.R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            result = true;
        }
        return result;
    }
}
