package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): create favorite body.
 */
class CreateFavoriteBody
