/*
 * Reacts to navigation changes by locking screen rotation while an
 * OfflineEntityPlaceholderProcessor is primary or a hideable fragment is in the stack. It also
 * chooses which DocumentFragment may force-refresh. onScreenChanged computes the lock state first
 * and passes it on.
 */
package fragmentvisibility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.attachment.ExtensionMarker as OfflineEntityPlaceholderProcessor
import app.document.fragment.DocumentFragment
import app.rotation.RotationManager

class FragmentVisibility(private val rotationManager: RotationManager) {

  private fun updateRotationLock(
    primaryNavigationFragment: Fragment?,
    hideableFragmentPresentInStack: Boolean,
    fragmentActivity: FragmentActivity
  ): Boolean {
    val isOffline = primaryNavigationFragment is OfflineEntityPlaceholderProcessor || hideableFragmentPresentInStack
    if (isOffline) {
      rotationManager.lockRotation(fragmentActivity)
    } else {
      rotationManager.unlockRotation(fragmentActivity)
    }
    // Returned so updateFormScreens reuses the same decision.
    return isOffline
  }

  private fun updateFormScreens(
    isOffline: Boolean,
    offscreenSnapshot: OffscreenSnapshot,
    primaryNavigationFragment: Fragment?
  ) {
    // Off-screen forms are cleared first, so a displayed DocumentFragment that is also in that
    // list still ends with refresh enabled when unlocked.
    offscreenSnapshot.offScreenFormScreens.forEach {
      it.setForceRefresh(false)
    }

    val displayedFragment: Fragment? = primaryNavigationFragment
    if (displayedFragment is DocumentFragment) {
      displayedFragment.setForceRefresh(!isOffline)
    }
  }

  fun onScreenChanged(
    primaryNavigationFragment: Fragment?,
    offscreenSnapshot: OffscreenSnapshot,
    fragmentActivity: FragmentActivity
  ) {
    val isOffline =
      updateRotationLock(primaryNavigationFragment, offscreenSnapshot.hideableFragmentPresentInStack, fragmentActivity)
    updateFormScreens(isOffline, offscreenSnapshot, primaryNavigationFragment)
  }
}
