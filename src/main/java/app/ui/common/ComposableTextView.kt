package app.ui.common

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.view.textclassifier.TextClassifier
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * A composable TextView that simply wraps the native TextView via an AndroidView composable.
 *
 * @param text the text to display within your View
 * @param modifier any modifiers to apply to the wrapping AndroidView
 * @param params the LinearLayout.LayoutParams to be applied to your TextView (defaults to WRAP_CONTENT, WRAP_CONTENT)
 * @param onClick called when the view is clicked.
 *     Optional -- if this param is provided, the TextView will be marked clickable=true, otherwise
 *     clickable=false.
 * @param textColor the color of the text
 * @param textSize the size (in pixels) for your text
 */
@Composable
fun ComposableTextView(
    text: String,
    modifier: Modifier = Modifier,
    params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ),
    onClick: ((TextView) -> Unit)? = null,
    textColor: Int? = null,
    textSize: Int? = null,
    typeface: Typeface? = null,
    textAppearance: Int? = null,
    classifier: TextClassifier? = null,
    maxLines: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    onLayout: ((TextView) -> Unit)? = null,
) {
    // The factory creates the TextView once. Update reruns when the parameters change. Null
    // parameters skip their setter, so a value applied on an earlier update stays in place.
    val layoutListener = remember { arrayOfNulls<ViewTreeObserver.OnGlobalLayoutListener>(1) }
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { view ->
            view.layoutParams = params
            // set the text
            view.text = text
            // set a click listener
            if (onClick != null) {
                // if the caller provides a click listener, treat the view as clickable
                view.isClickable = true
                // Replaces any earlier listener on each update, so only the latest onClick is
                // called.
                view.setOnClickListener {
                    onClick(view)
                }
            } else {
                // if the caller doesn't provide a click listener, the View isn't clickable
                view.isClickable = false
            }
            // set various text properties
            textColor?.let { color -> view.setTextColor(color) }
            textSize?.let { size ->
                // set size assumes its in pixels
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
            typeface?.let { face -> view.typeface = face }
            textAppearance?.let { appearance -> view.setTextAppearance(appearance) }
            classifier?.let { textClassifier ->
                view.setTextClassifier(textClassifier)
            }
            maxLines?.let { view.maxLines = it }
            ellipsize?.let { view.ellipsize = it }
            layoutListener[0]?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            layoutListener[0] = onLayout?.let { LayoutCallbackListener(it, view) }
                ?.also { view.viewTreeObserver.addOnGlobalLayoutListener(it) }
        }
    )
}

/**
 * Each non-null call registers another listener on the view's ViewTreeObserver.
 */
fun TextView.addLayoutCallback(onLayout: ((TextView) -> Unit)?) {
    // A null callback registers nothing.
    if (onLayout != null) {
        viewTreeObserver.addOnGlobalLayoutListener(LayoutCallbackListener(onLayout, this@addLayoutCallback))
    }
}
