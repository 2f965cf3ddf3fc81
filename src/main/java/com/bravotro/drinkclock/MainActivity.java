/*
 * Builds the main screen and, in the background, moves the legacy database into the new one.
 * onCreate sets up the drawer helper, a two-tab pager with custom tab views, and then a
 * Completable whose subscribe work runs on an io thread while its completion is delivered on the
 * main thread. The static sActivity is how the stateless static callbacks reach the live screen:
 * set in onCreate, cleared in onDestroy. When the move completes, onCompletableAction detaches and
 * re-attaches the fragments, so their views are rebuilt and show the moved data.
 */
package com.bravotro.drinkclock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotro.drinkclock.datashow.ChartFragment;
import com.bravotro.drinkclock.home.HomeFragment;
import com.bravotro.drinkclock.refactoring.dao.db.OldDbMigrator;
import com.bravotro.drinkclock.utils.AppContext;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Main screen: toolbar and drawer, and a pager with the today and report tabs. On creation it moves
 * the legacy database off the main thread, then refreshes the tabs.
 */
public class MainActivity extends AppCompatActivity {

    /** The shown main screen, so the stateless startup action can refresh it. */
    private static MainActivity sActivity;

    private NavigationHelper mNavigationHelper;
    private Disposable mStartup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        mNavigationHelper = new NavigationHelper(this);
        mNavigationHelper.init();

        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                new String[]{getString(R.string.tab_today), getString(R.string.tab_report)}));
        SmartTabLayout tabs = findViewById(R.id.main_tabs);
        tabs.setCustomTabView(MainActivityTabProvider.getInstance());
        tabs.setViewPager(pager);

        // Must be set before subscribing, so the completion callback finds this instance.
        sActivity = this;
        // The subscription is kept only so onDestroy can cancel it.
        mStartup = Completable.create(MainActivityCompletable.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityAction.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending completion from arriving on the main thread after this screen
        // is gone.
        mStartup.dispose();
        // Clears the reference only if it still points here, so a newer main screen that has
        // replaced it keeps it.
        if (sActivity == this) {
            sActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The helper returns true when it has handled the back press itself, and then the activity
        // must not also finish.
        if (!mNavigationHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Moves the legacy drank.db into the new database; a moved chosen cup keeps its new id.
     */
    static void onCompletableSubscribe(CompletableEmitter emitter) {
        // Runs on the io scheduler, because the move is database and file work. The callback
        // stores the new id of the chosen cup, so the selected cup still points at the same cup
        // after the move.
        new OldDbMigrator(SettingsUtils.getUnits()).migrateFromLegacy(AppContext.getContext(),
                SettingsUtils.getSelectedCupId(), newId -> SettingsUtils.setSelectedCupId(newId));
        // Completes only after the move has returned, so the refresh never runs on half-moved
        // data.
        emitter.onComplete();
    }

    /**
     * After the legacy move, rebuilds the tabs' views so they show the moved data.
     */
    static void onCompletableAction() {
        // The screen may have been destroyed before the move finished; then there is nothing to
        // refresh.
        if (sActivity == null) {
            return;
        }
        FragmentManager manager = sActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            // Detaching and then re-attaching in one transaction destroys and recreates each
            // fragment's view. HomeFragment and ChartFragment therefore run onCreateView again and
            // reload their data.
            transaction.detach(fragment).attach(fragment);
        }
        // Allows state loss because the completion can arrive after the activity has saved its
        // state, when a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    static View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // attachToRoot is false: the tab layout adds the view itself. The layout's root must be a
        // TextView, or the cast fails.
        TextView tab = (TextView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.main_tab_view, container, false);
        tab.setText(adapter.getPageTitle(position));
        return tab;
    }

    /**
     * The today tab and the report tab.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {

        private final String[] mTitles;

        MainPagerAdapter(FragmentManager manager, String[] titles) {
            super(manager);
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the today tab and any other position the report tab.
            // FragmentPagerAdapter only calls this when it holds no fragment for that position
            // yet.
            return position == 0 ? new HomeFragment() : new ChartFragment();
        }

        @Override
        public int getCount() {
            // The tab count comes from the titles, two here, so the titles must stay in the same
            // order as getItem.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
