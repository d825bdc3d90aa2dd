/*
 * Accessibility delegate that reports an EditText's text behind a fixed prefix: newString "Name"
 * with field text "Ann" gives "Name Ann". The host must be that EditText type.
 */
package app.accessibility4

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.mam.ui.views.EditText

class TextDelegate(
  private val newString: String
) : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    val currString = (host as EditText).text
    info.text = "$newString $currString"
  }
}
