package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): user preferences body.
 */
class UserPreferencesBody
