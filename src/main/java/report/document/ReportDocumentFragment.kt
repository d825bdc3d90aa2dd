package report.document

import androidx.fragment.app.Fragment

/**
 * The report document screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ReportDocumentSubcomponent).
 */
class ReportDocumentFragment : Fragment()
