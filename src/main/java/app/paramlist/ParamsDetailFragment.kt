package app.paramlist

import androidx.fragment.app.Fragment

/**
 * The parameter detail screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ParamsDetailSubcomponent).
 */
class ParamsDetailFragment : Fragment()
