package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view that the app's component injects (AppComponent.inject(PlayVideoView)).
 */
class PlayVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
