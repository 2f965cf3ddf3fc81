/*
 * Wraps ChartFragment.onChartCleared as an RxJava Action, so it runs whenever the stream invokes
 * the action.
 */
package com.bravotro.drinkclock.datashow;

import io.reactivex.functions.Action;

final class ChartClearAction implements Action {

  private final ChartFragment fragment;

  private ChartClearAction(ChartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(ChartFragment fragment) {
    return new ChartClearAction(fragment);
  }

  @Override
  public void run() throws Exception {
    fragment.onChartCleared();
  }
}
