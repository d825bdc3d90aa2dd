package com.zennetec.mobilesky.parameter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.attachment2.ParameterAttachmentFragment
import app.barcode.BarcodeScanFragment
import app.barcode.multiscan.BarcodeMultiScanFragment
import app.injection.app.ParameterTemplateFragment
import app.resources2.R
import app.signature.SignatureFragment
import referencelist.ReferenceListFragment
import report.choice.ChoiceSelectionFragment
import templateview.ParameterFragment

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
        // The ranking and custom map screens have no fragment of their own here.
        val fragment = createFragment(state) ?: return
        fragmentManager.beginTransaction()
            .replace(R.id.parameterFragmentContainer, fragment, state.name)
            .addToBackStack(state.name)
            .commit()
    }

    private fun createFragment(state: ParameterFragmentState): Fragment? = when (state) {
        ParameterFragmentState.TEXT_INPUT_FRAGMENT -> ParameterFragment.newInstance()
        ParameterFragmentState.CHOICE_FRAGMENT -> ChoiceSelectionFragment.create()
        ParameterFragmentState.REFERENCE_LIST_FRAGMENT -> ReferenceListFragment.create()
        ParameterFragmentState.BARCODE_FRAGMENT -> BarcodeScanFragment.newInstance()
        ParameterFragmentState.BARCODE_MULTI_SCAN_FRAGMENT -> BarcodeMultiScanFragment.createInstance()
        ParameterFragmentState.SIGNATURE_FRAGMENT -> SignatureFragment.newInstance()
        ParameterFragmentState.ATTACHMENT_FRAGMENT -> ParameterAttachmentFragment.newInstance()
        else -> null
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
}
