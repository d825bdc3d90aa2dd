package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): rename favorite body.
 */
class RenameFavoriteBody
