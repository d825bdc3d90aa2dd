package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.general.Redirection

/**
 * Response (REST API): redirection response, the redirection a deep link's payload leads to as its
 * result.
 */
open class RedirectionResponse : ResultResponse<Redirection>()
