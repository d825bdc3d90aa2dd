package com.zennetec.nowchat.utilities

/**
 * The log tag of this object, as [TAG].
 */
internal fun Any.getTAG(): String = TAG
