/*
 * Maps each icon-font constant to a family name and a font resource, and loads and caches that
 * font as a Typeface. fromFontName finds a constant by case-insensitive name and loads its font,
 * falling back to Typeface.DEFAULT. hasGlyph tests whether a typeface can draw the character for a
 * hex code. Each constant keeps its own cached typeface plus the locale layout direction seen at
 * its last load, and loadTypeface reloads the font when that direction has changed.
 */
package app.accessibility4;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.PaintCompat;

import app.core.FontRes;

import app.fonts.FontResources;

import java.util.Locale;

/**
 * Common icon font types used by the app. Each entry maps a font family name to its font
 * resource.
 */
public enum IconFont {
    GLYPHICONS(
        "GLYPHICONS", FontRes.glyphicons),
    ICOMOON_FREE(
        "IcoMoon-Free", FontRes.icomoonFree),
    FONT_AWESOME(
        "Font Awesome 5 Free", FontRes.fontAwesome),
    FONT_AWESOME_PRO(
        "Font Awesome 5 Pro Regular", FontRes.fontAwesomePro),
    FONT_ICOMOON(
        "icomoon", FontRes.icomoon),
    FONT_ICOMOON_TAB_BAR_SELECTED(
        "icomoon_tab_bar_selected", FontRes.icomoonTabBarSelected),
    FONT_ICOMOON_TAB_BAR_UNSELECTED(
        "icomoon_tab_bar_unselected", FontRes.icomoonTabBarUnselected),
    QUICK_ACTIONS("now-mobile-icons-buttons",
        FontRes.nowMobileIconsButtons),
    SGVIEW("now-mobile-icons-cards",
        FontRes.nowMobileIconsCards),
    NAVIGATION_BAR("now-mobile-icons-ALPnavbar",
        FontRes.nowMobileIconsNavBar),
    APPLET("now-mobile-icons", FontResources.nowMobileIcons),
    BOTTOM_SHEET_FORM_ICONS("now-mobile-icons-hardcoded",
        FontRes.nowMobileIconsHardcoded),
    CHESTER_CHAT_BOT("ChesterChatBotIconV2",
        FontRes.chesterChatBotIconV2);

    private final String name;

    private final int fontResource;

    /**
     * One Paint is shared by all hasGlyph calls, and each call overwrites its typeface before
     * testing.
     */
    private static final Paint paint = new Paint();

    private Typeface typeface;

    /**
     * Holds the default locale's layout direction from when the constant was created or its font
     * was last loaded.
     */
    private int directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

    IconFont(String name, int fontResource1) {
        this.name = name;
        this.fontResource = fontResource1;
    }

    public static Typeface defaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static boolean hasGlyph(String alphaHex, Typeface face) {
        paint.setTypeface(face);
        // The code goes through ViewUtils.hexToChar, so text that does not parse as hex is tested
        // as given.
        return PaintCompat.hasGlyph(paint, ViewUtils.hexToChar(alphaHex));
    }

    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static Typeface fromFontName(Context context, String fontName) {
        for (IconFont font : values()) {
            // The first constant whose name matches, ignoring case, wins; for example, "ICOMOON"
            // matches the icomoon entry.
            if (font.getName().equalsIgnoreCase(fontName)) {
                return font.loadTypeface(context);
            }
        }
        return defaultTypeface();
    }

    public String getName() {
        return name;
    }

    public Typeface loadTypeface(Context context) {
        // For example, a font loaded while the default locale is left-to-right is loaded again on
        // the first call after the default locale switches to a right-to-left one.
        if (typeface == null
            || directionFromLocale != TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
            typeface = ResourcesCompat.getFont(context, this.fontResource);
            directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        }
        return typeface;
    }
}
