package com.zennetec.mobilesky.ui.params

import androidx.fragment.app.Fragment

/**
 * The parameters screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ParamsSubcomponent).
 */
class ParamsFragment : Fragment()
