/*
 * Enumerates three layout kinds: single, multi and grouped.
 */
package com.zennetec.mobilesky.ui.params

enum class ParamLayoutType {
    SINGLE,
    MULTI,
    GROUPED
}
