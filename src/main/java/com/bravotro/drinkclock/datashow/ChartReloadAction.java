/*
 * Wraps ChartFragment.onChartReloaded as an RxJava Action that any stream stage can invoke.
 */
package com.bravotro.drinkclock.datashow;

import io.reactivex.functions.Action;

final class ChartReloadAction implements Action {

  private final ChartFragment fragment;

  private ChartReloadAction(ChartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(ChartFragment fragment) {
    return new ChartReloadAction(fragment);
  }

  @Override
  public void run() throws Exception {
    fragment.onChartReloaded();
  }
}
