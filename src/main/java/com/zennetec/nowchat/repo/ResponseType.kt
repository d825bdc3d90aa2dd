package com.zennetec.nowchat.repo

/**
 * What kind of answer an input control takes: a value, a file, or free text for the language
 * understanding model.
 */
enum class ResponseType {
    STRING,
    BINARY,
    NLU
}
