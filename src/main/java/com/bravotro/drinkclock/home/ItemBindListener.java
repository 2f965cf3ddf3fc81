/*
 * Binds rows for the cup picker in a bottom sheet through HomeFragment.onHolderBind. The fragment,
 * view, picker adapter, list view and dialog are all fixed when the binder is made.
 */
package com.bravotro.drinkclock.home;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravotro.drinkclock.RecyclerItemBinder;

final class ItemBindListener implements RecyclerItemBinder {

  private final HomeFragment fragment;
  private final View view;
  private final CupPickerAdapter cupAdapter;
  private final RecyclerView recyclerView;
  private final BottomSheetDialog dialog;

  private ItemBindListener(HomeFragment fragment, View view,
      CupPickerAdapter cupAdapter, RecyclerView recyclerView,
      BottomSheetDialog dialog) {
    this.fragment = fragment;
    this.view = view;
    this.cupAdapter = cupAdapter;
    this.recyclerView = recyclerView;
    this.dialog = dialog;
  }

  public static RecyclerItemBinder create(HomeFragment fragment, View view,
      CupPickerAdapter cupAdapter, RecyclerView recyclerView,
      BottomSheetDialog dialog) {
    return new ItemBindListener(fragment, view, cupAdapter, recyclerView, dialog);
  }

  /**
   * Each bind passes all five captured references plus the row holder and position, so the
   * fragment has what it needs to handle that row.
   */
  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    fragment.onHolderBind(view, cupAdapter, recyclerView, dialog, holder, position);
  }
}
