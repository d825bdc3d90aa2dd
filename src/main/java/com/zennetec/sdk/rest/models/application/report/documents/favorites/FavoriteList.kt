package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.annotations.SerializedName as c_2

/**
 * The user's favorites.
 */
class FavoriteList(
    @c_2("Favorites")
    val favoriteList: List<FavoriteModel> = emptyList(),
)
