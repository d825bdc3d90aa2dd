package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): report configuration body.
 */
class ReportConfigurationBody
