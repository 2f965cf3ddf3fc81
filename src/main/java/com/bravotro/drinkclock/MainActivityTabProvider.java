/*
 * Single shared SmartTabLayout.TabProvider that builds each tab's view by passing the container,
 * the tab's position and the pager adapter to MainActivity.createTabView and returning the view it
 * produces.
 */
package com.bravotro.drinkclock;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

final class MainActivityTabProvider implements SmartTabLayout.TabProvider {
    private static final MainActivityTabProvider instance = new MainActivityTabProvider();
    private MainActivityTabProvider() {}
    public static SmartTabLayout.TabProvider getInstance() {
        return instance;
    }
    @Override public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        return MainActivity.createTabView(container, position, adapter);
    }

}
