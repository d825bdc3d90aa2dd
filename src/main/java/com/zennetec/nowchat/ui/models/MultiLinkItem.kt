package com.zennetec.nowchat.ui.models

/**
 * One link of a multi-link message: its label, its description, what it opens ([action]) and its
 * context text.
 */
data class MultiLinkItem(
    val label: String,
    val description: String?,
    val action: String,
    val context: String
)
