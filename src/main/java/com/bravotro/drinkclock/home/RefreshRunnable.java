/*
 * Calls HomeFragment.refresh each time it runs, for the fragment it was made with.
 */
package com.bravotro.drinkclock.home;

final class RefreshRunnable implements Runnable {

  private final HomeFragment fragment;

  private RefreshRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(HomeFragment fragment) {
    return new RefreshRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.refresh();
  }
}
