/*
 * Each object wraps one extension lambda on ThemeColors that returns a single theme slot as an Int
 * colour. A caller applies instance to the current ThemeColors, so a theme change shows up on the
 * next read and nothing is cached. Several objects share a slot, such as primary or textPrimary.
 */
package calendar2

import theme.ThemeColors

// The date picker's colours (Calendar2DatePickerComponent), each read from the theme: day texts, the
// selected and today circles, the indicator dot, the week day headers, the title, the spinner and the pull bar.
internal object ColorG0Value { val instance: ThemeColors.() -> Int = { backgroundPrimary } }
internal object ColorW0ValueAlt { val instance: ThemeColors.() -> Int = { textPrimary } }
internal object ColorW0Value { val instance: ThemeColors.() -> Int = { primary } }
/**
 * This is the only object in this file that reads textTertiary.
 */
internal object ColorBValueAlt2 { val instance: ThemeColors.() -> Int = { textTertiary } }
internal object ColorBValue { val instance: ThemeColors.() -> Int = { textPrimary } }
internal object ColorB0Value { val instance: ThemeColors.() -> Int = { primary } }
/**
 * The outline and the fill come from different slots: backgroundPrimary here and primary on the
 * next line.
 */
internal object ColorB0ValueOutline { val instance: ThemeColors.() -> Int = { backgroundPrimary } }
internal object ColorB0ValueFill { val instance: ThemeColors.() -> Int = { primary } }
internal object ColorC0Value { val instance: ThemeColors.() -> Int = { primary } }
/**
 * This is the only object here that reads brandBackground.
 */
internal object ColorD0Value { val instance: ThemeColors.() -> Int = { brandBackground } }
internal object ColorE0Value { val instance: ThemeColors.() -> Int = { primary } }
internal object ColorF0Value { val instance: ThemeColors.() -> Int = { backgroundSecondary } }
internal object ColorH0Value { val instance: ThemeColors.() -> Int = { textSecondary } }
internal object ColorN0ValueAlt2 { val instance: ThemeColors.() -> Int = { textSecondary } }
internal object ColorI0Value { val instance: ThemeColors.() -> Int = { textPrimary } }
internal object ColorJ0Value { val instance: ThemeColors.() -> Int = { primary } }
internal object ColorK0Value { val instance: ThemeColors.() -> Int = { backgroundPrimary } }
internal object ColorL0Value { val instance: ThemeColors.() -> Int = { primary } }
/**
 * This is the only object here that reads border.
 */
internal object ColorM0Value { val instance: ThemeColors.() -> Int = { border } }
