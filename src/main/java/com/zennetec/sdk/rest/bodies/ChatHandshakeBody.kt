package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): chat handshake body.
 */
class ChatHandshakeBody
