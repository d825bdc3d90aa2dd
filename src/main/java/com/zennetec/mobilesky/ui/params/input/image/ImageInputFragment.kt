package com.zennetec.mobilesky.ui.params.input.image

import androidx.fragment.app.Fragment

/**
 * The image input of a parameter, a fragment that its dagger-android subcomponent injects
 * (app.injection.ImageInputSubcomponent).
 */
class ImageInputFragment : Fragment()
