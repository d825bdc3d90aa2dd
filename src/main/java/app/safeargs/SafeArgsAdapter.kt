/*
 * Strategy for reading and writing a fragment's argument Bundle; reads may return null.
 */
package app.safeargs

import android.os.Bundle
import androidx.fragment.app.Fragment

interface SafeArgsAdapter {

    public fun getArguments(fragment: Fragment): Bundle?
    public fun setArguments(fragment: Fragment, args: Bundle): Unit
}
