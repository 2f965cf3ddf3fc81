/*
 * Forwards clicks on the reminder view to HomeFragment.onReminderClick, passing the clicked view.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class ReminderClickListener implements View.OnClickListener {

  private final HomeFragment fragment;

  private ReminderClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new ReminderClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onReminderClick(v);
  }
}
