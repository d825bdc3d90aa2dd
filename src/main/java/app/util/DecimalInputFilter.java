package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {

        // This is the text the field would hold if the edit were accepted. For example, "12" plus
        // "." gives "12.", which parses and is kept, while "12.." is rejected.
        String result =
                dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();

        try {
            // Deletions and a lone typed "-" skip the parse.
            if (!TextUtils.isEmpty(source)) {
                if (!source.equals("-"))
                    Double.valueOf(result);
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
