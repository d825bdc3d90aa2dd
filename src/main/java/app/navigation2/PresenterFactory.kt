/*
 * Creates a PopupManager for a given Activity class.
 */
package app.navigation2

import android.app.Activity
import popups.PopupManager

interface PresenterFactory {

  fun create(host: Class<out Activity>): PopupManager
}
