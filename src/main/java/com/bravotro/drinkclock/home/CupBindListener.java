/*
 * Lets a cup list bind its rows through the static HomeFragment.onCupBind, passing the adapter
 * captured here with each row holder and position.
 */
package com.bravotro.drinkclock.home;

import android.support.v7.widget.RecyclerView;

import com.bravotro.drinkclock.RecyclerItemBinder;

final class CupBindListener implements RecyclerItemBinder {

  private final CupAdapter adapter;

  private CupBindListener(CupAdapter adapter) {
    this.adapter = adapter;
  }

  public static RecyclerItemBinder create(CupAdapter adapter) {
    return new CupBindListener(adapter);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HomeFragment.onCupBind(adapter, holder, position);
  }
}
