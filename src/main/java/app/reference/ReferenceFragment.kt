package app.reference

import androidx.fragment.app.Fragment

/**
 * The reference screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ReferenceSubcomponent).
 */
class ReferenceFragment : Fragment()
