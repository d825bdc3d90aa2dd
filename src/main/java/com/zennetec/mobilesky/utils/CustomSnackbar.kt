/*
 * Builds Material snackbars on BaseSnackbarBuilder and carries extra data: two SnackbarAction
 * values, a label and a tag. The companion's makers choose a private constructor by text or
 * resource id, and by default or indefinite duration. Callers then chain builder calls; each
 * override casts the base result back to CustomSnackbar, which works only when the base method
 * returns this instance. A finished snackbar is either shown straight on a view or handed to the
 * app navigator together with that view.
 */
package com.zennetec.mobilesky.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.SkyNowApp
import theme.ThemeColors
import app.ui.common.BaseSnackbarBuilder
import app.ui.common.Severity

class CustomSnackbar : BaseSnackbarBuilder {

    /**
     * Written only through setIntent, which returns this builder so the call fits in a chain;
     * passing null clears it.
     */
    var intent: SnackbarAction? = null
        private set

    var label: String? = null

    var extraIntent: SnackbarAction? = null
        private set

    /** Tells snackbars apart; a summary of several alerts keeps the tag of the last one. */
    var tag: String? = null

    companion object factory {
        @JvmStatic
        fun makeWithResId(resId: Int?, severity: Severity?, colors: ThemeColors?) =
            CustomSnackbar(resId, severity, colors)

        @JvmStatic
        fun makeWithText(message: String?, severity: Severity?, colors: ThemeColors?) =
            CustomSnackbar(message, severity, colors)

        /**
         * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or replaced.
         */
        @JvmStatic
        fun makeIndefiniteWithResId(resId: Int, severity: Severity?, colors: ThemeColors?) =
            CustomSnackbar(resId, Snackbar.LENGTH_INDEFINITE, severity, colors)

        /**
         * The only maker that sets tag, which it does after construction; colors are always null
         * here.
         */
        @JvmStatic
        fun create(text: String?, style: Severity?, tag: String?) =
            CustomSnackbar(text, style, null).also { it.tag = tag }

        @JvmStatic
        fun makeIndefiniteWithText(message: String?, severity: Severity?, colors: ThemeColors?) =
            CustomSnackbar(message, Snackbar.LENGTH_INDEFINITE, severity, colors)
    }

    /**
     * A null text reaches the base as the string "null", because Kotlin's toString on a nullable
     * receiver does not throw.
     */
    private constructor(text: CharSequence?, severity: Severity?, colors: ThemeColors?) : super(text.toString(), severity, colors)

    /**
     * resId must be non-null: the !! throws NullPointerException for null before the base builder
     * is reached.
     */
    private constructor(resId: Int?, severity: Severity?, colors: ThemeColors?) : super(resId!!, severity, colors)

    private constructor(text: CharSequence?, duration: Int, severity: Severity?, colors: ThemeColors?) : super(text.toString(), duration, severity, colors)

    private constructor(resId: Int, duration: Int, severity: Severity?, colors: ThemeColors?) : super(resId, duration, severity, colors)


    override fun setAction(actionText: Int, action: BaseSnackbarBuilder.ActionListener): CustomSnackbar {
        return super.setAction(actionText, action) as CustomSnackbar
    }

    override fun withAction(
        actionTextRes: Int,
        snackbarAction: BaseSnackbarBuilder.ActionListener
    ): CustomSnackbar {
        return super.withAction(actionTextRes, snackbarAction) as CustomSnackbar
    }

    override fun withAction(
        actionText: String,
        snackbarAction: BaseSnackbarBuilder.ActionListener
    ): CustomSnackbar {
        return super.withAction(actionText, snackbarAction) as CustomSnackbar
    }

    fun setIntent(intent: SnackbarAction?): CustomSnackbar {
        this.intent = intent
        return this
    }

    override fun withCallback(callback: Snackbar.Callback): CustomSnackbar {
        return super.withCallback(callback) as CustomSnackbar
    }

    override fun withActionResId(
        actionTextRes: Int,
        snackbarAction: BaseSnackbarBuilder.ActionListener
    ): CustomSnackbar {
        return super.withActionResId(actionTextRes, snackbarAction) as CustomSnackbar
    }

    fun setExtraIntent(extraIntent: SnackbarAction?): CustomSnackbar {
        this.extraIntent = extraIntent
        return this
    }

    override fun withMargins(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar {
        return super.withMargins(left, top, right, bottom) as CustomSnackbar
    }

    override fun withPadding(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar {
        return super.withPadding(left, top, right, bottom) as CustomSnackbar
    }

    override fun withDuration(duration: Int): CustomSnackbar {
        return super.withDuration(duration) as CustomSnackbar
    }

    /** Shows this snackbar on [view] itself, as while offline: not through the message manager's batches. */
    fun showOffline(view: View) {
        show(view)
    }

    fun showOnView(view: View?) {
        // The safe calls give null for a null view or context, but an application context of any
        // other class throws ClassCastException at the cast.
        val app = view?.context?.applicationContext as SkyNowApp?
        if (app != null) {
            // With the app available, the navigator from its component does the showing and gets
            // both the snackbar and the view.
            app.appComponent.getNavigator().show(this, view)
        } else {
            // Reached only when the chain above gave null; the !! then throws if the view itself
            // was null.
            show(view!!)
        }
    }
}
