package app.stats

import androidx.fragment.app.Fragment

/**
 * The stats screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.StatsSubcomponent).
 */
class StatsFragment : Fragment()
