/*
 * Stateless dialog button listener shared as one eagerly created instance; each click forwards the
 * dialog and the pressed button index to ChangeWeightActivity.onDialogDismiss.
 */
package com.bravotro.drinkclock;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private static final DialogDismissListener instance = new DialogDismissListener();
    private DialogDismissListener() {}
    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        ChangeWeightActivity.onDialogDismiss(dialog, which);
    }
}
