package adapters

import androidx.fragment.app.Fragment

/**
 * The home page (ALP) screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.AlpSubcomponent).
 */
class AlpFragment : Fragment()
