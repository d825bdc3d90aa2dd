package app.accessibility4;

import android.content.Context;
import android.util.TypedValue;

/**
 * Helper methods for dimensions, colors and icon glyphs.
 */

public final class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // The result is truncated: 3dp at density 1.5 gives 4.5, which becomes 4 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /*
     * Parses a color from a hex string
     *
     * @param color  - color hex string
     * @param defaultColor - default color to return if color cannot be parsed
     *
     **/
    public static int parseColor(String color, int defaultColor) {
        // Input must start with '#'; null, empty or other input returns defaultColor.
        if(color != null && !color.isEmpty() && color.charAt(0) == '#') {
            long longColor = 0;

            try {
                longColor = Long.parseLong(color.substring(1), 16);
            } catch(NumberFormatException nfex) {
                return defaultColor;
            }

            // "#RRGGBB" becomes opaque, for example "#FF0000" gives 0xFFFF0000; "#AARRGGBB" is
            // used as given.
            if (color.length() == 7) {
                // Set the alpha value
                longColor |= 0x00000000ff000000;
            } else if (color.length() != 9) {
                return defaultColor;
            }

            return (int) longColor;
        } else {
            return defaultColor;
        }

    }

    public static String hexToChar(String alphaHex) {
        try {
            // The text is parsed as a hex code point, for example "41" gives "A". Bad hex or an
            // out-of-range code point returns the input unchanged.
            int hex = Integer.parseInt(String.valueOf(alphaHex),16);
            return new String(Character.toChars(hex));
        } catch (Exception e) {
            // Unable to parse the alpha hex code.  Simply return the input.
            return alphaHex;
        }
    }
}
