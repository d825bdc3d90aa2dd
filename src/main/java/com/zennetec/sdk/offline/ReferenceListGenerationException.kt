package com.zennetec.sdk.offline

/**
 * The mobile scripts could not generate a reference list document offline; [messages] are the
 * scripts' error messages, if any.
 */
class ReferenceListGenerationException(val messages: List<String>?) :
    Exception(messages?.joinToString("\n"))
