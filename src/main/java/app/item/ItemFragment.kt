package app.item

import androidx.fragment.app.Fragment

/**
 * The item screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ItemSubcomponent).
 */
class ItemFragment : Fragment()
