/*
 * Forwards clicks on the add-drink view to HomeFragment.onAddDrinkClick, passing the clicked view.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class AddDrinkClickListener implements View.OnClickListener {

  private final HomeFragment fragment;

  private AddDrinkClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new AddDrinkClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onAddDrinkClick(v);
  }
}
