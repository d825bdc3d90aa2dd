package com.zennetec.sdk.rest.responces

import java.time.ZonedDateTime

/**
 * A date and time in the time zone the instance gave it in.
 */
data class ZonedDate(val dateTime: ZonedDateTime)
