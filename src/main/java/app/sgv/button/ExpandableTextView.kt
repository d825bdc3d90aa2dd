/*
 * Shows a text cell cut to a set number of lines with a tappable 'show more' label at the end of
 * the last visible line, and grows the text to its full height with an animation when the label is
 * tapped. bindCell starts the work: the text is hidden while isTextTruncated lays it out with an
 * end ellipsis, and only truncated text goes on through collapseText and addShowMoreButton.
 * makeShowMoreVisible then trims the text until the label fits inside the visible lines, and
 * truncateToShowMore puts an ellipsis in front of the label. The expanded flag is kept on the
 * cell, so binding again shows the full text. Coroutine failures go to CollapseExceptionHandler,
 * which shows the whole text instead.
 */
package app.sgv.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ExpandableTextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import theme.ThemeColors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import app.accessibility4.AccessibilityUtils
import app.text.LinkTouchMethod
import app.servicenow.DimenIds
import app.servicenow.StringIds
import logging.Logger
import logging.CrashLogger
import javax.inject.Provider

/**
 * Displays text collapsed to a maximum number of lines, with a 'show more' label appended when the text is longer.
 * Tapping the label expands the text with an animation.
 *
 * The model's collapsedMaxLines is the number of lines visible while collapsed (2 when missing or below 1),
 * showMoreLabelColor is the color of the label as a color string read by Color.parseColor,
 * and showMoreLabelTypography is the typography of the label (BODY when missing), which picks its font and size.
 */
class ExpandableTextView(
    private val context: Context,
    expandableTextSGVModel: ExpandableTextSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    orientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColorsProvider: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
) : TextCellView(
    context,
    expandableTextSGVModel,
    parentLayoutParams,
    orientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColorsProvider,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat,
) {
    companion object

    /**
     * Set only by createView. Every other member reads it, so reading it before createView has run
     * throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getExpandedTextView")
    private lateinit var textView: TextView
    private val ellipsisText = "\u2026 "
    private val zeroWidthSpace = "\uFEFF"

    /**
     * The label is the cell's showMoreLabel if it has one, otherwise the string resource, followed
     * by four zeroWidthSpace characters; a 9-character label gives a length of 13, and that length
     * is used in the index math of truncateToShowMore.
     */
    private val showMoreText =
        ((cell as? TextCell)?.showMoreLabel ?: context.resources.getString(StringIds.showMore)) + zeroWidthSpace.repeat(4)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad color
     * in the model fails here, while the view is being built.
     */
    private val showMoreColor: Int =
        expandableTextSGVModel.showMoreLabelColor?.let { Color.parseColor(it) } ?: themeColorsProvider.get().linkColor
    private val showMoreTypography = expandableTextSGVModel.showMoreLabelTypography ?: "BODY"

    /**
     * Null, zero and negative values fall back to 2; for example 0 gives 2 and 3 stays 3.
     */
    private val collapsedMaxLines = expandableTextSGVModel.collapsedMaxLines?.takeIf { it >= 1 } ?: 2

    /**
     * The context must be a LifecycleOwner, or this cast throws ClassCastException. Coroutines
     * launched in its scope are cancelled when that lifecycle is destroyed.
     */
    private val lifecycleOwner = context as LifecycleOwner
    private val lifecycleScope = lifecycleOwner.lifecycleScope
    private val exceptionHandler = CollapseExceptionHandler(this)

    /**
     * Clickable 'show more' label: expands the text when tapped and styles the label
     */
    private val showMoreSpan = object : ClickableSpan() {
        // Sets isExpanded on the cell first, so a later bindCell shows the full text. It then
        // drops the click listener and movement method so that taps stop reaching the label or the
        // parent.
        override fun onClick(widget: View) {
            Logger.info("Show more clickable span clicked!")
            trackShowMoreTapped()

            (cell as? TextCell)?.isExpanded = true

            textView.setOnClickListener(null)
            textView.isClickable = false
            textView.movementMethod = null

            expandTextWithAnimation()
        }

        // Draws the label without an underline, in showMoreColor. Font and size come from the
        // typography name, compared in uppercase, so "body" and "BODY" match. Any unknown name
        // uses the else branches.
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)

            textPaint.isUnderlineText = false
            textPaint.color = showMoreColor
            textPaint.typeface = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "TITLE1" -> Typeface.create("roboto", Typeface.BOLD)
                "TITLE2" -> Typeface.create("roboto", Typeface.BOLD)
                "TITLE3" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "SUBHEAD1" -> Typeface.create("roboto_regular", Typeface.BOLD)
                "SUBHEAD2" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "HIGHLIGHTED_VALUE" -> Typeface.create("roboto_medium", Typeface.BOLD)
                "HEADLINE" -> Typeface.create("roboto_regular", Typeface.BOLD)
                "BODY" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "CAPTION1" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "CAPTION2" -> Typeface.create("roboto_medium", Typeface.NORMAL)
                "LARGE_TITLE" -> Typeface.create("roboto_medium", Typeface.NORMAL)
                "INDICATOR" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                else -> Typeface.create("roboto_regular", Typeface.BOLD)
            }
            textPaint.textSize = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "TITLE1" -> context.resources.getDimension(DimenIds.buttonHeight)
                "TITLE2" -> context.resources.getDimension(DimenIds.cardRadius)
                "TITLE3" -> context.resources.getDimension(DimenIds.cardRadius)
                "SUBHEAD1" -> context.resources.getDimension(DimenIds.avatarSize)
                "SUBHEAD2" -> context.resources.getDimension(DimenIds.avatarSize)
                "HIGHLIGHTED_VALUE" -> context.resources.getDimension(DimenIds.iconSize)
                "HEADLINE" -> context.resources.getDimension(DimenIds.toolbarHeight)
                "BODY" -> context.resources.getDimension(DimenIds.toolbarHeight)
                "CAPTION1" -> context.resources.getDimension(DimenIds.spacingLarge)
                "CAPTION2" -> context.resources.getDimension(DimenIds.spacingMedium)
                "LARGE_TITLE" -> context.resources.getDimension(DimenIds.textSizeBody)
                "INDICATOR" -> context.resources.getDimension(DimenIds.spacingMedium)
                else -> context.resources.getDimension(DimenIds.toolbarHeight)
            }
        }
    }

    private fun trackShowMoreTapped() {
        // The provider can hand back null; the tap is then only logged at debug level.
        val appseeTracker = appseeAnalyticsTrackerProvider.get()
        if (appseeTracker != null) {
            appseeTracker.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.SHOW_MORE_TAPPED.eventString)
        } else {
            Logger.debug("AppseeAnalyticsTracker is null")
        }
    }

    /**
     * This method will add the show more label onto the end of the visible text
     */
    private fun addShowMoreButton() {
        // Uses exceptionHandler, so a failure while measuring or trimming shows the full text
        // instead of leaving the view invisible.
        lifecycleScope.launch(exceptionHandler) {
            val fullString = getVisibleText(textView)
            textView.text = buildCollapsedText(fullString, showMoreText)
            makeShowMoreVisible(fullString, showMoreText)
        }
    }

    /**
     * This method collapses the text so that only the collapsed max lines are visible.
     * After collapsing the text, the show more button is added
     */
    private fun collapseText() {
        // The end ellipsis set by isTextTruncated is cleared here so that the label can be drawn
        // after the last visible character.
        textView.ellipsize = null
        textView.setMaxLines(collapsedMaxLines)
        addShowMoreButton()
    }

    /**
     * Creates the collapsed text with the show-more label appended and clickable
     */
    private fun buildCollapsedText(newFullString: CharSequence, moreText: CharSequence): CharSequence {
        // The span covers only the appended label. For 40 characters of text and a 13-character
        // label it runs from 40 to 53. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge
        // stays outside the clickable range.
        return SpannableStringBuilder(newFullString).also {
            it.append(moreText)
            it.setSpan(
                showMoreSpan,
                newFullString.length,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Removes ellipsisText.length + 3 characters just in front of the label and puts the ellipsis
     * there. For 100 visible characters and a 13-character label, start is 100 - (13 + 5) = 82 and
     * stop is 87. Five characters go and two come in, giving 97 characters, and the label span is
     * set again at 84 to 97.
     */
    private fun truncateToShowMore(visibleText: CharSequence): CharSequence {
        // start of the characters in front of the show-more label that get replaced by the ellipsis
        val truncatedStart = visibleText.length - (showMoreText.length + (ellipsisText.length + 3))
        // end of the replaced characters
        val truncatedStop = truncatedStart + (ellipsisText.length + 3)

        return SpannableStringBuilder(visibleText)
            .also {
                it.delete(truncatedStart, truncatedStop) // removes the characters before the label
                it.insert(truncatedStart, ellipsisText) // inserts the ellipsis
                it.setSpan(
                    showMoreSpan,
                    it.length - showMoreText.length,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    // Forwards the click to the nearest FrameLayout ancestor
    private fun performParentClick(view: View) {
        // Climbs the parent chain until it reaches a FrameLayout and sends the click to it. It is
        // used only when accessibility is on.
        var parentView: ViewParent? = view.parent
        while (parentView !is FrameLayout) {
            parentView = parentView?.parent
        }

        (parentView as FrameLayout).performClick()
    }

    private fun expandTextWithAnimation() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            // The height is read before the text is replaced, so the animation starts from the
            // collapsed size.
            val textStartHeight = textView.height
            val textCell = cell as? TextCell

            textView.text = textCell.toSpanned()
            // measureFullHeight also lifts the line limit, which lets the full text draw while the
            // height grows frame by frame.
            ValueAnimator.ofInt(textStartHeight, measureFullHeight()).apply {
                addUpdateListener(::updateHeight)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Going back to WRAP_CONTENT after the last frame lets the view resize
                        // again if its width or text changes.
                        textView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.requestLayout()
                    }
                })
            }.start()
        }
    }

    private fun updateHeight(animator: ValueAnimator) {
        textView.layoutParams?.height = (animator.animatedValue as Int)
        textView.requestLayout()
    }

    /**
     * Converts the text and its html to a CharSequence including any html attributes
     */
    private fun TextCell?.toSpanned(): Spanned {
        // HTML cells are parsed with Html.fromHtml in compact mode, and other cells become a plain
        // SpannableString. A null cell or a null value gives an empty text.
        return (this?.takeIf { it.isHtml }?.let {
            Html.fromHtml(it.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        } ?: SpannableString((this as? TextCell)?.value ?: ""))
    }

    /**
     * This method will measure the full height of the TextView based on its laid out content
     */
    private fun measureFullHeight(): Int {
        // The width stays exact at the current width and the height is UNSPECIFIED, so
        // measuredHeight is the height of all the wrapped lines.
        textView.maxLines = Integer.MAX_VALUE
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    /**
     * This method retrieves the currently visible text displayed within the textview
     */
    private suspend fun getVisibleText(textView: TextView): CharSequence {
        // Layout is null until the TextView has been laid out, so the loop checks again every 5 ms
        // on the coroutine.
        var textLayout = textView.layout
        while (textLayout == null) {
            delay(5L)
            textLayout = textView.layout
        }

        // getLineEnd of line collapsedMaxLines - 1 is the character offset where the last allowed
        // line ends. With 2 lines it is the end of line index 1, and the text up to there is what
        // shows on screen.
        val endIndex = textLayout.getLineEnd(collapsedMaxLines - 1)
        return textView.text.subSequence(0, endIndex)
    }

    /**
     * This method looks at the position of the ellipses to determine if rendered text is truncated.
     * The delay loop waits until the text has been laid out before checking for ellipses.
     */
    private suspend fun isTextTruncated(): Boolean {
        val currentTextCell = cell as? TextCell
        // Sets the collapsed line limit with an end ellipsis before setting the text, so the
        // layout that comes next shows whether the text overflowed.
        textView.maxLines = collapsedMaxLines
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = currentTextCell.toSpanned()

        var textLayout = textView.layout
        while (textLayout == null) {
            delay(5L)
            textLayout = textView.layout
        }

        val linesLaidOut = textLayout.lineCount
        return if (linesLaidOut > 0) {
            // Only the last laid-out line is checked. A positive ellipsis count there means text
            // was cut off, while no lines at all count as not truncated.
            textLayout.getEllipsisCount(linesLaidOut - 1) > 0
        } else {
            false
        }
    }

    private fun makeShowMoreVisible(fullText: CharSequence, moreText: CharSequence) {
        lifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            val visibleText = getVisibleText(textView)
            // The whole label must lie inside the visible lines. When it does, the text is
            // finished with the ellipsis, and links can be reached by touch when accessibility is
            // on.
            if (visibleText.contains(moreText)) {  // 'Show more' button is visible on the screen
                Logger.info("all done!")
                textView.text = truncateToShowMore(visibleText)

                if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                    textView.movementMethod = LinkTouchMethod.getOrCreateInstance()
                }
                textView.visibility = View.VISIBLE
            } else {
                // remove the last characters until the show more button appears
                val substring = fullText.subSequence(0, fullText.lastIndex - 1)
                textView.text = buildCollapsedText(substring, moreText)
                makeShowMoreVisible(substring, moreText)
            }
        }
    }

    override fun bindCell(cell: Cell?, overrideStyle: OverrideStyle?, parentCellStyles: Map<String, String?>?) {
        super.bindCell(cell, overrideStyle, parentCellStyles)
        val currentTextCell = cell as? TextCell

        // The content description is always the full text, so screen readers read all of it even
        // while the view is collapsed.
        textView.contentDescription = currentTextCell.toSpanned()

        if (currentTextCell?.isExpanded == true) {
            textView.text = currentTextCell.toSpanned()
            textView.setMaxLines(Integer.MAX_VALUE)
            textView.isClickable = false
        } else {
            // The view stays INVISIBLE while it is measured and trimmed; it keeps its space but is
            // not drawn. It becomes visible once the text fits or the label has been placed.
            textView.visibility = View.INVISIBLE
            lifecycleScope.launch {
                if (!isTextTruncated()) {
                    textView.visibility = View.VISIBLE
                } else {
                    collapseText()
                }
            }
        }
    }

    override fun createView(context: Context): View {
        textView = TextView(context)

        // With accessibility on, a tap on the text is passed to the nearest FrameLayout ancestor.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            textView.setOnClickListener { view -> performParentClick(view) }
        }

        return textView
    }

    /**
     * Shows the entire text when collapsing the ExpandableTextView fails
     */
    private class CollapseExceptionHandler(private val expandableTextCellView: ExpandableTextView) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Used as the exception handler of the collapse coroutines. It lifts the line limit, shows
         * the cell's full text, makes the view visible and logs the exception.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            expandableTextCellView.textView.maxLines = Integer.MAX_VALUE

            val currentTextCell = expandableTextCellView.cell as? TextCell
            expandableTextCellView.textView.text = with(expandableTextCellView) { currentTextCell.toSpanned() }
            expandableTextCellView.textView.visibility = View.VISIBLE
            CrashLogger.log(exception, "Error collapsing ExpandableText, displaying entire string instead")
        }
    }
}
