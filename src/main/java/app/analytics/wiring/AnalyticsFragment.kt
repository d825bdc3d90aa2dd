package app.analytics.wiring

import androidx.fragment.app.Fragment

/**
 * The analytics screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.AnalyticsSubcomponent).
 */
class AnalyticsFragment : Fragment()
