package com.zennetec.sdk.rest.models.impersonate

/**
 * Users that may be impersonated.
 */
class ImpersonateListResponse
