/*
 * Forwards dialog dismissal to the static HomeFragment.onDialogDismiss; it holds no state, so one
 * shared instance serves every dialog.
 */
package com.bravotro.drinkclock.home;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

  private static final DialogDismissListener INSTANCE = new DialogDismissListener();

  private DialogDismissListener() {
  }

  public static DialogInterface.OnDismissListener instance() {
    return INSTANCE;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    HomeFragment.onDialogDismiss(dialog);
  }
}
