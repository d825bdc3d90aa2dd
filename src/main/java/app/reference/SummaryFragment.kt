package app.reference

import androidx.fragment.app.Fragment

/**
 * The reference summary screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.SummarySubcomponent).
 */
class SummaryFragment : Fragment()
