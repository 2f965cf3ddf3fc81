/*
 * Routes a click back into the CupAdapter together with the listener captured at creation, so the
 * adapter can work out which cup was hit.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class CupClickListener implements View.OnClickListener {

  private final CupAdapter adapter;
  private final CupAdapter.OnCupClickListener listener;

  private CupClickListener(CupAdapter adapter, CupAdapter.OnCupClickListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  public static View.OnClickListener create(CupAdapter adapter,
      CupAdapter.OnCupClickListener listener) {
    return new CupClickListener(adapter, listener);
  }

  @Override
  public void onClick(View v) {
    adapter.onClick(listener, v);
  }
}
