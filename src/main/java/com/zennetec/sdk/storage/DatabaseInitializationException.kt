package com.zennetec.sdk.storage

/**
 * A database that offline data is written into could not be set up; the message says which and
 * why, and is shown to the user in the offline sync error details.
 */
class DatabaseInitializationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
