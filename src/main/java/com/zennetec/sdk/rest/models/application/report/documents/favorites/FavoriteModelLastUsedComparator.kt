package com.zennetec.sdk.rest.models.application.report.documents.favorites

/** Most recently used first; favorites never used come last. */
class FavoriteModelLastUsedComparator : Comparator<FavoriteModel> {
    override fun compare(first: FavoriteModel, second: FavoriteModel): Int =
        compareValues(second.lastUsedDate ?: Long.MIN_VALUE, first.lastUsedDate ?: Long.MIN_VALUE)
}
