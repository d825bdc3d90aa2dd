package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): appsee consent requirements.
 */
open class AppseeConsentRequirements
