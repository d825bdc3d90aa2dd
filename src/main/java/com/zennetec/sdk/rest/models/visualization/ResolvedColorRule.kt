package com.zennetec.sdk.rest.models.visualization

/**
 * A rule that colours a value: the operator ("greater than", "between", "=" ...) with its one or two
 * operands, the colour, and the rule's place among the rules.
 */
data class ResolvedColorRule(
    val order: Int? = null,
    val operator: String? = null,
    val value1: String? = null,
    val value2: String? = null,
    val hexValue: String? = null,
)
