package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): the badge counts of a landing page's entries (its members are read by no file).
 */
class BadgeCountFeed
