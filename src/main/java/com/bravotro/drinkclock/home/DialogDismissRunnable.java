package com.bravotro.drinkclock.home;

/**
 * Dismisses the dialog captured at creation each time it runs, holding that dialog strongly
 * meanwhile.
 */
final class DialogDismissRunnable implements Runnable {

  private final android.support.design.widget.BottomSheetDialog dialog;

  private DialogDismissRunnable(android.support.design.widget.BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  public static Runnable create(android.support.design.widget.BottomSheetDialog dialog) {
    return new DialogDismissRunnable(dialog);
  }

  @Override
  public void run() {
    dialog.dismiss();
  }
}
