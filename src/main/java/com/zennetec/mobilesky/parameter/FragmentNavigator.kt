package com.zennetec.mobilesky.parameter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.injection.app.ParameterTemplateFragment
import app.resources2.R
import app.signature.SignatureFragment

/**
 * Shows the form's screens in ParameterActivity's fragment container. The form is the root; every
 * other screen opens over it on the back stack, so going back (or showing the form again) returns
 * to the form as it was left.
 */
class FragmentNavigator(private val fragmentManager: FragmentManager) {

    fun showFragment(state: ParameterFragmentState) {
        if (state == ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT) {
            // The form is created once; afterwards showing it closes the screens above it.
            if (fragmentManager.findFragmentByTag(state.name) == null) {
                fragmentManager.beginTransaction()
                    .replace(R.id.parameterFragmentContainer, ParameterTemplateFragment.createInstance(), state.name)
                    .commit()
            } else {
                popBackStack()
            }
            return
        }
        // The ranking screen has no fragment of its own here.
        val fragment = createFragment(state) ?: return
        val transaction = fragmentManager.beginTransaction()
        // The reservation wrapper has no view: it opens its map screen over the form, which stays, so
        // the form takes the picked value while that screen is open.
        if (state == ParameterFragmentState.CUSTOM_MAP_FRAGMENT) transaction.add(fragment, state.name)
        else transaction.replace(R.id.parameterFragmentContainer, fragment, state.name)
        transaction.addToBackStack(state.name).commit()
    }

    private fun createFragment(state: ParameterFragmentState): Fragment? {
        if (state == ParameterFragmentState.SIGNATURE_FRAGMENT) return SignatureFragment.newInstance()
        // The other screens are made by class name through the fragment factory, as the
        // FragmentManager makes them when it restores them.
        val className = SCREENS[state] ?: return null
        return fragmentManager.fragmentFactory.instantiate(FragmentNavigator::class.java.classLoader!!, className)
    }

    /**
     * Closes every screen above the form.
     */
    fun popBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Removes the form and every screen over it, then runs onRemoved once they are gone.
     */
    fun removeAllFragments(onRemoved: () -> Unit) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.runOnCommit { onRemoved() }.commit()
    }

    private companion object {
        val SCREENS = mapOf(
            ParameterFragmentState.TEXT_INPUT_FRAGMENT to "templateview.ParameterFragment",
            ParameterFragmentState.CHOICE_FRAGMENT to "report.choice.ChoiceSelectionFragment",
            ParameterFragmentState.REFERENCE_LIST_FRAGMENT to "referencelist.ReferenceListFragment",
            ParameterFragmentState.BARCODE_FRAGMENT to "app.barcode.BarcodeScanFragment",
            ParameterFragmentState.BARCODE_MULTI_SCAN_FRAGMENT to "app.barcode.multiscan.BarcodeMultiScanFragment",
            ParameterFragmentState.ATTACHMENT_FRAGMENT to "app.attachment2.ParameterAttachmentFragment",
            ParameterFragmentState.CUSTOM_MAP_FRAGMENT to "indoormap.reservation.conductor.IndoorMapReservationWrapperFragment",
        )
    }
}
