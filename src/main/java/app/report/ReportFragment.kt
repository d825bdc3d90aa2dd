package app.report

import androidx.fragment.app.Fragment

/**
 * The report screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ReportSubcomponent).
 */
class ReportFragment : Fragment()
