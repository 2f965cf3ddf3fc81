/*
 * Wraps ChartFragment.onChartUpdated as an RxJava Action that is bound to a single fragment.
 */
package com.bravotro.drinkclock.datashow;

import io.reactivex.functions.Action;

final class ChartUpdateAction implements Action {

  private final ChartFragment fragment;

  private ChartUpdateAction(ChartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(ChartFragment fragment) {
    return new ChartUpdateAction(fragment);
  }

  @Override
  public void run() throws Exception {
    fragment.onChartUpdated();
  }
}
