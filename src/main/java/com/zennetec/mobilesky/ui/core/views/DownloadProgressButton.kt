package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import theme.ThemeColors

/**
 * The download button of an attachment: a download arrow that, while the file loads, becomes a
 * cancel mark inside a circular progress (indeterminate until a percentage arrives). A click asks
 * the [ClickListener] to download, or to cancel while loading.
 */
class DownloadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun onDownloadClick()
        fun onCancelClick()
    }

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
        isIndeterminate = true
        max = 100
        visibility = GONE
    }
    private val icon = ImageView(context).apply {
        setImageResource(android.R.drawable.stat_sys_download)
    }
    private var clickListener: ClickListener? = null
    private var isLoading = false

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            if (isLoading) clickListener?.onCancelClick() else clickListener?.onDownloadClick()
        }
    }

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    /** Loading shows the progress with a cancel mark; otherwise the download arrow alone. */
    fun setIsLoading(loading: Boolean) {
        isLoading = loading
        progressBar.visibility = if (loading) VISIBLE else GONE
        if (loading) {
            progressBar.isIndeterminate = true
        }
        icon.setImageResource(if (loading) android.R.drawable.ic_menu_close_clear_cancel else android.R.drawable.stat_sys_download)
    }

    fun setProgress(percent: Int) {
        progressBar.progress = percent
    }

    fun setIndeterminate(indeterminate: Boolean) {
        progressBar.isIndeterminate = indeterminate
    }

    fun setThemeColors(colors: ThemeColors?) {
        colors ?: return
        icon.imageTintList = ColorStateList.valueOf(colors.iconColor)
        progressBar.indeterminateTintList = ColorStateList.valueOf(colors.tintColor)
        progressBar.progressTintList = ColorStateList.valueOf(colors.tintColor)
    }
}
