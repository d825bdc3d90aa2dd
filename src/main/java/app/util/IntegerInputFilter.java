package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class IntegerInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the text after the edit. Parsing it as a long also rejects overflow, such as one
        // digit past 9223372036854775807.
        String result =
                dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();

        try {
            // Deletions and a lone typed "-" are always let through.
            if (!TextUtils.isEmpty(source)) {
                if (!source.equals("-"))
                    Long.valueOf(result);
            }
            // Returning null implies that input is good,
            // we don't want to change anything
            return null;
        } catch (final NumberFormatException numberFormatException) {
            // Return empty to prevent input from coming in
            return "";
        }
    }
}
