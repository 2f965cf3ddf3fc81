/*
 * Routes a click in the cup picker back into its CupPickerAdapter along with the pick listener
 * given at creation, so the adapter can report the selection.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class CupSelectListener implements View.OnClickListener {

  private final CupPickerAdapter cupAdapter;
  private final CupPickerAdapter.OnCupPickListener listener;

  private CupSelectListener(CupPickerAdapter cupAdapter,
      CupPickerAdapter.OnCupPickListener listener) {
    this.cupAdapter = cupAdapter;
    this.listener = listener;
  }

  public static View.OnClickListener create(
      CupPickerAdapter cupAdapter, CupPickerAdapter.OnCupPickListener listener) {
    return new CupSelectListener(cupAdapter, listener);
  }

  @Override
  public void onClick(View v) {
    cupAdapter.onClick(listener, v);
  }
}
