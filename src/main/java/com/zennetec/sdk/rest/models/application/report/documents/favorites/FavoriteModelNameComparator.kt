/*
 * Orders favorites by title with case ignored; a missing title counts as empty, so it sorts first.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

/** By title, ignoring case. */
class FavoriteModelNameComparator : Comparator<FavoriteModel> {
    override fun compare(first: FavoriteModel, second: FavoriteModel): Int =
        first.title.orEmpty().compareTo(second.title.orEmpty(), ignoreCase = true)
}
