package tabsource

import javax.inject.Inject

/**
 * The source of the dynamic menu's tabs, handed to the menu through a Provider. The menu keeps
 * the provider and reads no member of it, so it has none.
 */
class TabSource @Inject constructor()
