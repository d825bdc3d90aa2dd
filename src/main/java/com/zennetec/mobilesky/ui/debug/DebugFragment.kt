package com.zennetec.mobilesky.ui.debug

import androidx.fragment.app.Fragment

/**
 * The debug screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.DebugFragmentSubcomponent).
 */
class DebugFragment : Fragment()
