/*
 * Model kinds, with LLM and NLU spelled "llm" and "nlu" in JSON.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json

enum class ModelType {
    @Json(name = "llm")
    LLM,
    @Json(name = "nlu")
    NLU,
    UNKNOWN
}
