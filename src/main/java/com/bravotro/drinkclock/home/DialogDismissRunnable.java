/*
 * Dismisses the captured bottom sheet dialog each time it is run, so the dismissal can be handed
 * off as a Runnable.
 */
package com.bravotro.drinkclock.home;

import android.support.design.widget.BottomSheetDialog;

final class DialogDismissRunnable implements Runnable {

  private final BottomSheetDialog dialog;

  private DialogDismissRunnable(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  public static Runnable create(BottomSheetDialog dialog) {
    return new DialogDismissRunnable(dialog);
  }

  @Override
  public void run() {
    dialog.dismiss();
  }
}
