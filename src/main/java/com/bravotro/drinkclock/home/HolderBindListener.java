/*
 * Binds each drink record row by forwarding its holder and position to
 * HomeFragment.onDrankRecordBind on the fragment captured at creation.
 */
package com.bravotro.drinkclock.home;

import android.support.v7.widget.RecyclerView;

import com.bravotro.drinkclock.RecyclerItemBinder;

final class HolderBindListener implements RecyclerItemBinder {

  private final HomeFragment fragment;

  private HolderBindListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static RecyclerItemBinder create(HomeFragment fragment) {
    return new HolderBindListener(fragment);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    fragment.onDrankRecordBind(holder, position);
  }
}
