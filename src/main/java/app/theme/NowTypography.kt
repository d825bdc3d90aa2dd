/*
 * Defines the named text styles, with all sizes in sp, built on one NowFonts that is either passed
 * in or created by default.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Default values refer to earlier parameters, so a custom fonts changes every style that isn't
 * overridden, and nowChatButton follows a custom subheadOne: by default it is 14sp medium, bold,
 * with -0.005sp spacing; moving parameters ahead of the ones they use would break this.
 */
class NowTypography(
    val fonts: NowFonts = NowFonts(),
    val titleTwo: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular
    ),

    val subheadOne: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = fonts.robotoMedium
    ),

    val subheadTwo: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular
    ),

    val captionTwo: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = fonts.robotoMedium
    ),

    val headline: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular
    ),

    val body: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular
    ),

    val nowChatButton: TextStyle = subheadOne.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.005).sp
    )
)
