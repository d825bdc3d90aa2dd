package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The corner mark of a cell or attachment changed offline: it waits to be uploaded.
 */
class CornerOfflineCloudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(android.R.drawable.stat_sys_upload)
    }
}
