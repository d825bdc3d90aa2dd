package app.chart2

import app.resources2.DrawableIds

data class Change(
    val trend: TrendDirection,
    val color: Int,
    val value: String?,
    val percent: String?
) {
    companion object {
    }

    enum class TrendDirection(
        val parValue: String,
        val drawableRes: Int?
    ) {
        UP("up", drawableRes = DrawableIds.trendUp),
        DOWN("down", drawableRes = DrawableIds.trendDown),
        /**
         * STEADY has no trend drawable.
         */
        STEADY("steady", drawableRes = null);

        companion object {
            /**
             * first throws NoSuchElementException when no constant has this parValue.
             */
            fun fromParValue(parValue: String): TrendDirection =
                values().first { it.parValue == parValue }

            /** The direction a score's change arrow names; none or an unknown one is steady (no arrow). */
            fun from(parValue: String?): TrendDirection =
                values().firstOrNull { it.parValue == parValue } ?: STEADY
        }
    }
}
