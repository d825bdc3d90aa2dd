package com.zennetec.nowchat.network

/**
 * The live agent option of the contact menu: whether agents are available, its label and the
 * expected wait.
 */
data class ContactOption(
    val isAvailable: Boolean,
    val label: String?,
    val waitTime: String?
)
