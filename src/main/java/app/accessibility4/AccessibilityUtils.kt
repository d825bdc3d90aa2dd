/*
 * Helpers that shape how accessibility services see views. Most install an
 * AccessibilityDelegateCompat whose onInitializeAccessibilityNodeInfo fills the default node info
 * first and then adds actions, labels, roles or state. Others send announcement events, move
 * focus, hide subtrees or gather cell text. ViewCompat keeps one delegate per view, so each
 * delegate-setting helper replaces whatever an earlier call installed there. The delegates capture
 * their arguments when set, so a changed value needs another call.
 */
package app.accessibility4

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.sgv.button.SGVRootView
import app.sgv.button.TextCellView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell

object AccessibilityUtils {

  /**
   * Makes the view clickable with accessibility.
   */
  @JvmStatic
  fun makeClickable(view: View) {
    // The delegate runs each time a node is built for the view; adding ACTION_CLICK lets services
    // offer a click even when the view does not report one itself.
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
      }
    })
  }

  /**
   * Announce the following text
   */
  @JvmStatic
  fun announce(context: Context, textToAnnounce: String) {
    // Unlike announceText, this sends without checking whether accessibility is enabled or the
    // text is empty, and it names the context's class as the event source.
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val event = AccessibilityEvent.obtain().apply {
      eventType = AccessibilityEventCompat.TYPE_ANNOUNCEMENT
      className = context::class.java.name
      packageName = context.packageName
      text.add(textToAnnounce)
    }
    manager.sendAccessibilityEvent(event)
  }

  @JvmStatic
  fun hasNoAccessibilityServices(context: Context): Boolean {
    // Only services with spoken feedback count, so a service giving other kinds of feedback alone
    // still leaves this true; a null list and an empty list both yield true.
    val accessibilityServices =
      (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    return accessibilityServices.isNullOrEmpty()
  }

  @JvmStatic
  fun isAccessibilityEnabled(context: Context): Boolean {

    // True exactly when at least one spoken-feedback service is enabled.
    return !hasNoAccessibilityServices(context)

  }

  @JvmStatic
  fun hideNonHeadingChildren(view: View?) {
    // A null or non-group view is ignored and the given view itself stays as is.
    // IMPORTANT_FOR_ACCESSIBILITY_NO does not hide descendants, so the loop recurses into every
    // child group, hidden or not, and headings deep in the tree stay reachable.
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)
        // if child is not heading, do not include to accessibility tree
        if (child.isAccessibilityHeading.not()) {
          ViewCompat.setImportantForAccessibility(
            child,
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
          )
        }
        if (child is ViewGroup) {
          hideNonHeadingChildren(child)
        }
      }
    }
  }
  /**
   * Makes the view not clickable with accessibility.
   */
  @JvmStatic
  fun makeNotClickable(view: View) {
    // Clickable is cleared and the click action removed after the default info is filled, so
    // services offer no click even when the view has a click listener.
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        info.setClickable(false)
      }
    })
  }

  /**
   * Adds a click action to the view whose label is the given text.
   */
  @JvmStatic
  fun setAccessibilityAnnouncement(view: View, toAnnounce: String) {
    // Reusing ACTION_CLICK's id with a new label changes only the label of the click; activation
    // still goes through the view's normal click handling.
    ViewCompat.setAccessibilityDelegate(
      view,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: android.view.View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
              AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
              toAnnounce
            )
          )
        }
      }
    )
  }

  @JvmStatic
  fun setMediaContentDescription(view: View, model: MediaModel?) {
    // A null model leaves the view untouched. Example: a type named VIDEO with redirect URL "r"
    // gives "VIDEO-cell-r"; a missing URL or redirect gives "VIDEO-cell-empty", and a null type
    // renders as "null". The view is then left out of the accessibility tree.
    model?.let {
      val url = it.url
      val urlRedirect = if (url != null && !url.redirectURL.isNullOrEmpty()) url.redirectURL else "empty"
      view.contentDescription = "${it.type?.name}-cell-${urlRedirect}"
      view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }

  @JvmStatic
  fun setRoleAndContentDescription(view: View, roleDescription: String?, contentDescription: String?) {
    ViewCompat.setAccessibilityDelegate(
      view,
      object : AccessibilityDelegateCompat() {
        // Null arguments keep the values the default node info already has; setRoleDescription
        // relies on this to change only the role.
        override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
          super.onInitializeAccessibilityNodeInfo(v, info)
          roleDescription?.let { info.roleDescription = it }
          contentDescription?.let { info.contentDescription = it }
        }
      }
    )
  }

  @JvmStatic
  fun setRoleDescription(view: View, roleDescription: String?) {

    setRoleAndContentDescription(view, roleDescription, null)
  }

  /**
   * Adds a click action labelled with the given text and sets the selected state of the view.
   */
  @JvmStatic
  fun setSelectableWithAnnouncement(
    view: View,
    toAnnounce: String,
    isSelected: Boolean
  ) {
    // Selection is fixed when the delegate is set; after the state changes, call this again so the
    // node reports the new value.
    ViewCompat.setAccessibilityDelegate(
      view,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
              AccessibilityNodeInfoCompat
                .AccessibilityActionCompat.ACTION_CLICK.id,
              toAnnounce
            )
          )
          info.isSelected = isSelected
        }
      }
    )
  }

  @JvmStatic
  fun announceText(context: Context?, text: String) {
    // Nothing is sent when the context is null, no service is enabled or the text is empty; the
    // event source names this utility object, not the context.
    if (context == null) return

    val manager =
      context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (manager.isEnabled) {
      val event = AccessibilityEvent.obtain()
      event.eventType = AccessibilityEventCompat.TYPE_ANNOUNCEMENT
      event.className = this::class.java.name
      event.packageName = context.packageName
      if (text.isNotEmpty()) {
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
      }
    }
  }

  /**
   * Collects the texts of all cells below the given view, nested views included.
   */
  @JvmStatic
  fun collectText(linearLayoutSGView: SGVRootView): String {
    val result = java.lang.StringBuilder("")

    // Depth-first over child views: nested roots add their own collected text inline, text cells
    // add their text plus one space, and other views add their cell title with no separator.
    // Example: text cells "A" and "B" give "A B ".
    linearLayoutSGView.childViews.forEach { button ->
      when (button) {
        is SGVRootView -> result.append(collectText(button))
        is TextCellView -> {
          if (button.cell != null) {
            // A non-null cell must be a TextValueCell, since the cast throws otherwise; a null
            // text counts as empty.
            result.append((button.cell as TextValueCell).getText(button.view.context) ?: "")
          } else if (button.view != null) {
            result.append(button.textView.text)
          }
          result.append(" ")
        }
        else -> {
          result.append(button?.cell?.title ?: "")
        }
      }
    }
    return result.toString()
  }

  fun interruptAccessibility(context: Context): Unit? {
    // Returns null when the service is not an AccessibilityManager, otherwise Unit after
    // interrupting current feedback.
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.interrupt()
  }


  fun focusView(view: View?) {
    // Focus is requested before the selected event is sent; a null view does nothing.
    view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
  }

  /**
   * As a member extension, this is callable only inside this object or in a scope that has it as
   * receiver.
   */
  fun View.applyAccessibilityInfo(applyFunc: (AccessibilityNodeInfoCompat) -> Unit) {
    ViewCompat.setAccessibilityDelegate(this, AccessibilityInfoDelegate(applyFunc))
  }

  /**
   * Sets what [view]'s node info says (role, state, text ...) each time it is built.
   */
  fun setAccessibilityNodeInfo(view: View, applyFunc: AccessibilityNodeInfoCompat.() -> Unit) {
    // Adapts the receiver-style lambda to the plain lambda AccessibilityInfoDelegate expects.
    view.applyAccessibilityInfo { it.applyFunc() }
  }

  fun setAccessibilityText(editText: EditText, newString : String){

    // The delegate prefixes the field's current text with newString, which is fixed at call time.
    ViewCompat.setAccessibilityDelegate(editText, TextDelegate(newString))
  }

  fun setCheckedState(view: View, checked: Boolean) {
    // The single flag drives both checkable and checked; see CheckableDelegate.
    ViewCompat.setAccessibilityDelegate(view, CheckableDelegate(checked))
  }
}
