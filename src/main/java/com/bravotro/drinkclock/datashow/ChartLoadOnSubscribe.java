/*
 * Feeds a Completable built from it: each subscription hands its own emitter to
 * ChartFragment.onChartLoad.
 */
package com.bravotro.drinkclock.datashow;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * The Completable finishes or fails only when that emitter is signalled.
 */
final class ChartLoadOnSubscribe implements CompletableOnSubscribe {

  private final ChartFragment fragment;

  private ChartLoadOnSubscribe(ChartFragment fragment) {
    this.fragment = fragment;
  }

  public static CompletableOnSubscribe create(ChartFragment fragment) {
    return new ChartLoadOnSubscribe(fragment);
  }

  @Override
  public void subscribe(CompletableEmitter e) throws Exception {
    fragment.onChartLoad(e);
  }
}
