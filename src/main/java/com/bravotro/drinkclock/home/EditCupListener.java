/*
 * Routes a click in the cup editor back into its CupEditorAdapter along with the edit listener
 * given at creation, so the adapter can report which cup to edit.
 */
package com.bravotro.drinkclock.home;

import android.view.View;

final class EditCupListener implements View.OnClickListener {

  private final CupEditorAdapter cupAdapter;
  private final CupEditorAdapter.OnCupEditListener listener;

  private EditCupListener(CupEditorAdapter cupAdapter,
      CupEditorAdapter.OnCupEditListener listener) {
    this.cupAdapter = cupAdapter;
    this.listener = listener;
  }

  public static View.OnClickListener create(CupEditorAdapter cupAdapter,
      CupEditorAdapter.OnCupEditListener listener) {
    return new EditCupListener(cupAdapter, listener);
  }

  @Override
  public void onClick(View v) {
    cupAdapter.onClick(listener, v);
  }
}
