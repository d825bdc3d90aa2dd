package com.zennetec.sdk.rest.models.application.report.documents.favorites

/** By the date the favorites were saved, newest first when descending. */
class FavoriteModelCreatedDateComparator(private val descending: Boolean) : Comparator<FavoriteModel> {
    override fun compare(first: FavoriteModel, second: FavoriteModel): Int =
        if (descending) second.creationDate.compareTo(first.creationDate) else first.creationDate.compareTo(second.creationDate)
}
