/*
 * Adapts Android's TextWatcher to a one-method listener. Only afterTextChanged forwards anything,
 * passing the full current text as a String, while the other two callbacks are final no-ops.
 */
package com.zennetec.mobilesky.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {
    private final TextChangeListener listener;

    public TextChangeWatcher(TextChangeListener textChangeListener) {
        this.listener = textChangeListener;
    }

    @Override final public void afterTextChanged(Editable s) {
        // The listener receives the whole text as an immutable String, not just the changed range.
        this.listener.onTextUpdated(s.toString());
    }

    @Override final public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override final public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public interface TextChangeListener {
        void onTextUpdated(String text);
    }
}
