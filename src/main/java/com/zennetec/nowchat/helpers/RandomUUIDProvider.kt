package com.zennetec.nowchat.helpers

import java.util.UUID
import javax.inject.Provider

/**
 * New random ids: for the device (kept by the caller) and for messages.
 */
class RandomUUIDProvider : Provider<String> {
    override fun get(): String = UUID.randomUUID().toString()

    /**
     * The first group of a new random id (8 hex digits).
     */
    fun getShortUUIDString(): String = get().substringBefore('-')
}
