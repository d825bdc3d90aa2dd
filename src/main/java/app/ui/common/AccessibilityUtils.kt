package app.ui.common

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Utility class for accessibility-specific things.
 */
class AccessibilityUtils {
    @Suppress("unused")
    companion object AccessibilityHelper {
        /**
         * Checks if talkback is enabled.
         * @return If talkback is enabled.
         *
         * [noAccessibilityServices]
         */
        private fun hasAccessibilityServices(context: Context?): Boolean {
            // A null context counts as having no services, so callers get false instead of a
            // crash.
            return if (context != null) !AccessibilityUtils.noAccessibilityServices(context) else false
        }

        /**
         * If you are making a custom Toggle component i.e. with View or with ComposeView then you should
         * apply this function to improve accessibility experience
         *
         * @param info
         * @param isToggled
         * @param host
         */
        fun applyToggleState(
            info: AccessibilityNodeInfoCompat,
            isToggled: Boolean,
            host: View
        ) {
            // Chosen from isToggled each time the node info is built, so screen readers announce
            // the current state.
            info.stateDescription = if (isToggled) {
                host.resources.getString(StringRes.toggledStateDescription)
            } else {
                host.resources.getString(StringRes.untoggledStateDescription)
            }

            // Relabels the click action, so the spoken hint describes what a tap does in the
            // current state.
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    if (isToggled) {
                        host.resources.getString(StringRes.toggledActionLabel)
                    } else {
                        host.resources.getString(StringRes.untoggledActionLabel)
                    }
                )
            )
        }

        /**
         * Checks if any spoken feedback accessibility services are enabled
         *
         * @param context The context to check from
         * @return `true` if no services are running, `false` otherwise
         */
        fun noAccessibilityServices(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val services: List<AccessibilityServiceInfo>? =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            // Only spoken-feedback services are counted. A null list and an empty list both mean
            // none.
            return services == null || services.isEmpty()
        }

        fun markChildrenForAccessibility(view: View) {
            // A view that is not a group has no children, so nothing is changed.
            val viewGroupCasted = view as? ViewGroup ?: return
            (0 until viewGroupCasted.childCount).forEach { i ->
                val child = viewGroupCasted.getChildAt(i)
                // Heading elements are important for accessibility
                if (!child.isAccessibilityHeading) {
                    // Every other child is marked as not important for accessibility
                    ViewCompat.setImportantForAccessibility(
                        child,
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
                    )
                }

                // Recursion runs for every group child, even a heading. Its descendants are still
                // marked not important unless they are headings themselves.
                if (child is ViewGroup) {
                    markChildrenForAccessibility(child)
                }
            }
        }

        /**
         * Installs a delegate that clears the collection item information the given
         * RecyclerView reports to accessibility services.
         */
        fun installCollectionDelegate(binding: RecyclerView) {
            // Replaces any delegate already set on this RecyclerView.
            ViewCompat.setAccessibilityDelegate(
                binding,
                CollectionItemDelegate()
            )
        }

        fun requestAccessibilityFocus(view: View?) {
            if (view != null) {
                // Moves accessibility focus first, then sends the selection event.
                view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }

        /**
         * Sets a View as an accessibility heading.
         *
         * @param view  The View to set as an accessibility heading.
         * @param isHeading `true` if the View should be set as accessibility heading, `false` otherwise.
         */
        fun setAccessibilityHeading(view: View?, isHeading: Boolean) {
            view?.also {
                ViewCompat.setAccessibilityHeading(it, isHeading)
                // Set to YES even when isHeading is false, so the view always stays in the
                // accessibility tree.
                it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // Without a spoken-feedback service, a tap does not stop to give the heading
                // focus.
                it.isFocusableInTouchMode = isHeading && AccessibilityUtils.hasAccessibilityServices(it.context)
            }
        }

        private class CollectionItemDelegate : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Cleared after super has filled the node, so no list position is reported for the
                // host.
                info.setCollectionItemInfo(null)
            }
        }
    }
}
