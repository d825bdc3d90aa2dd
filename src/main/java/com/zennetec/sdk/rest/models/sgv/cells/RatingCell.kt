package com.zennetec.sdk.rest.models.sgv.cells

import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A rating: [ratingSpanCount] icons, drawn from [highlightedIcons] or [unhighlightedIcons] by
 * level; [lastSelectedRating] is one-based, 0 meaning no rating. A spannable rating highlights
 * every level up to the chosen one, a select rating only the chosen one.
 */
open class RatingCell : Cell() {

    @c_2("RatingSpanCount")
    var ratingSpanCount: Int = 0

    @c_2("LastSelectedRating")
    var lastSelectedRating: Int = 0

    @c_2("HighlightedIcons")
    var highlightedIcons: List<IconModel?>? = null

    @c_2("UnhighlightedIcons")
    var unhighlightedIcons: List<IconModel?>? = null

    @c_2("AllowRatingDeselection")
    var allowRatingDeselection: Boolean = false

    /** The action button a tap on a level runs. */
    @c_2("ButtonId")
    var buttonId: String? = null

    /** The record field the rating is written to. */
    @c_2("RatingFieldId")
    var ratingFieldId: String? = null

    /** The id of the template variable the rating is passed in. */
    @c_2("RatingValueVariable")
    var ratingValueVariable: String? = null

    @c_2("ContentDescriptions")
    var contentDescriptions: List<String?>? = null

    @c_2("AnalyticDescriptions")
    var analyticDescriptions: List<String?>? = null
}
