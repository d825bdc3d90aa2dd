package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): navigate to favorite body.
 */
class NavigateToFavoriteBody
