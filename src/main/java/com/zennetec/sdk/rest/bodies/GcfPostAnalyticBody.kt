package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): gcf post analytic body.
 */
class GcfPostAnalyticBody
