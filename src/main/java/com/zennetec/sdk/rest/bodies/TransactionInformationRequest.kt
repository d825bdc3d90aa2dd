package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): transaction information request.
 */
class TransactionInformationRequest
