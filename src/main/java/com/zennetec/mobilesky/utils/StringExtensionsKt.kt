/*
 * Small String helpers for paths, capitalization and URL-safe Base64.
 */
@file:JvmName("StringExtensionsKt")

package com.zennetec.mobilesky.utils

import java.util.Base64

fun String.trimTrailingSlash(): String {
    val lastCharIndex = length - 1
    // isBlank stops the recursion before an empty string is indexed; "a//" loses one slash per
    // call and returns "a".
    return if (!isBlank() && (this[lastCharIndex] == '/' || this[lastCharIndex] == '\\')) {
        substring(0, lastCharIndex).trimTrailingSlash() // Recursively remove trailing slashes
    } else {
        this
    }
}

fun String.capitalizeFirst(): String =
    if (isNotEmpty()) "${this[0].titlecaseChar()}${substring(1)}" else this

fun String.toUrlSafeBase64(): String =
    Base64.getUrlEncoder().encodeToString(toByteArray(Charsets.UTF_8))
