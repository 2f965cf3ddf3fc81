/*
 * Forwards a confirm click to the static HomeFragment.onConfirmClick along with four values
 * captured at creation.
 */
package com.bravotro.drinkclock.home;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;

final class ConfirmClickListener implements View.OnClickListener {

  private final View view;
  private final CupAdapter adapter;
  private final EditText text;
  private final BottomSheetDialog dialog;

  private ConfirmClickListener(View view, CupAdapter adapter, EditText text,
      BottomSheetDialog dialog) {
    this.view = view;
    this.adapter = adapter;
    this.text = text;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(View view, CupAdapter adapter, EditText text,
      BottomSheetDialog dialog) {
    return new ConfirmClickListener(view, adapter, text, dialog);
  }

  @Override
  public void onClick(View v) {
    // view is the one captured at creation and v is the one actually clicked; both are passed, and
    // they need not be the same.
    HomeFragment.onConfirmClick(view, adapter, text, dialog, v);
  }
}
