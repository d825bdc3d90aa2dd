/*
 * Passes straight through to Fragment.arguments, so getArguments returns null until arguments have
 * been set.
 */
package app.safeargs

import android.os.Bundle
import androidx.fragment.app.Fragment

class DefaultSafeArgsAdapter : SafeArgsAdapter {

    override fun getArguments(fragment: Fragment): Bundle? {
        return fragment.arguments
    }

    override fun setArguments(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
    }
}
