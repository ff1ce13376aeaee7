/*
 * Brings up the soft keyboard for an EditText: it requests focus first, then asks the input method
 * manager to show input.
 */
package com.calnenix.android.mocklocation.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘辅助类
 */
public class KeyboardHelper {

    private final Context context;

    public KeyboardHelper(Context context) {
        this.context = context;
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may decline it, for example with a hardware
        // keyboard.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
