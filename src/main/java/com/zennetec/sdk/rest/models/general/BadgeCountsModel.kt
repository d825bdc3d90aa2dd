package com.zennetec.sdk.rest.models.general

/**
 * Badge counts of the applets.
 */
class BadgeCountsModel
