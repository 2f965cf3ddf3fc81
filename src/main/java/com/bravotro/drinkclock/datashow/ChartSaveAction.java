/*
 * Wraps ChartFragment.onChartSaved as an RxJava Action; running it calls the fragment each time.
 */
package com.bravotro.drinkclock.datashow;

import io.reactivex.functions.Action;

final class ChartSaveAction implements Action {

  private final ChartFragment fragment;

  private ChartSaveAction(ChartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(ChartFragment fragment) {
    return new ChartSaveAction(fragment);
  }

  @Override
  public void run() throws Exception {
    fragment.onChartSaved();
  }
}
