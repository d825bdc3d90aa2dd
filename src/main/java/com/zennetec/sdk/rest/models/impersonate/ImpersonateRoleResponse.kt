package com.zennetec.sdk.rest.models.impersonate

/**
 * The impersonation state of the session.
 */
class ImpersonateRoleResponse
