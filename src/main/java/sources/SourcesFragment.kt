package sources

import androidx.fragment.app.Fragment

/**
 * The sources screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.SourcesSubcomponent).
 */
class SourcesFragment : Fragment()
