package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): post offline write back actions body: the write-backs made offline, in
 * the order they were made.
 */
class PostOfflineWriteBackActionsBody(
    @c_2("WriteBacks")
    val writeBacks: List<PostWriteBackActionBody>? = null,
)
