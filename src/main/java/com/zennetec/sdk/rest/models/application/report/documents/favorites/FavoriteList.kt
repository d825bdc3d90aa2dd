package com.zennetec.sdk.rest.models.application.report.documents.favorites

/**
 * The user's favorites.
 */
class FavoriteList
