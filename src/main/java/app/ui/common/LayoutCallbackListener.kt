package app.ui.common

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.zennetec.sdk.mam.ui.views.TextView

// Invokes the callback on every global layout and removes itself once the view leaves the window.
class LayoutCallbackListener(
    private val onLayout: (TextView) -> Unit,
    private val view: TextView
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var attachListenerAdded = false

    override fun onGlobalLayout() {
        // The callback runs before the attach check, so it also fires on the pass that finds the
        // view detached.
        onLayout(view)

        if (!ViewCompat.isAttachedToWindow(view)) {
            // the view is not on the window, so stop listening for layouts
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (!attachListenerAdded) {
            // While the view is attached, removal waits until it detaches.
            attachListenerAdded = true
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // no-op
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // whenever we detach the view, we should remove our listeners
                    view.removeOnAttachStateChangeListener(this)
                    attachListenerAdded = false
                    // This must be the outer listener. A plain this would refer to the
                    // attach-state listener.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this@LayoutCallbackListener)
                }
            })
        }
    }
}
