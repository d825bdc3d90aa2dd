package com.zennetec.sdk.properties

/**
 * The mobile properties an instance configures for the app (server properties API).
 */
open class ServerProperties
