package com.zennetec.mobilesky.ui.core.mentions

import com.zennetec.sdk.rest.models.general.Mention

/**
 * Marks the "@name" text of an inserted mention with the mention it stands for.
 */
class MentionSpan(private val mention: Mention) {
    fun getMention(): Mention = mention
}
