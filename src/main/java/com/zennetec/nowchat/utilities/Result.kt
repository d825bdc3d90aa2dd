package com.zennetec.nowchat.utilities

/**
 * The instance's record of an uploaded file: its id, its address and its scan state
 * ("available" once it may be used).
 */
data class Result(
    val sysId: String?,
    val mediaUrl: String?,
    val state: String?
)
