package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * The dots shown while the user waits for a live agent.
 */
class AgentLoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BouncingDots(context, attrs)
