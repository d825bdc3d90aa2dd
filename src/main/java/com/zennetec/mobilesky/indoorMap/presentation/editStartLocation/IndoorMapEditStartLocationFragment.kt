package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import androidx.fragment.app.Fragment

/**
 * The indoor map's start-location editor, a fragment that the app's component injects
 * (AppComponent.inject(IndoorMapEditStartLocationFragment)).
 */
class IndoorMapEditStartLocationFragment : Fragment()
