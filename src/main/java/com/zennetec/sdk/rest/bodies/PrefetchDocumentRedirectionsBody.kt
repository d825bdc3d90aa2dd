package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): prefetch document redirections body.
 */
class PrefetchDocumentRedirectionsBody
