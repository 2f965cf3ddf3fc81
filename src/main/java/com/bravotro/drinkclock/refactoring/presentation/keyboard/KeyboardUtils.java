package com.bravotro.drinkclock.refactoring.presentation.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Class to handle soft keyboard related actions
 */
public class KeyboardUtils {

    /**
     * Show keyboard on edit text
     *
     * @param edit EditText to show keyboard
     */
    public static void showKeyboard(Context context, EditText edit) {
        // Focus comes first because the input method shows the keyboard only for a focused view.
        if (!edit.isFocused()) {
            edit.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests a plain show without implicit or forced flags.
        imm.showSoftInput(edit, 0);
    }

}
