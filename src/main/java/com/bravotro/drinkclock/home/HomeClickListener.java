/*
 * Sends every click it receives to HomeFragment.onClick, which picks the action from the view
 * passed.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {

  private final HomeFragment fragment;

  private HomeClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onClick(v);
  }
}
