package theme

import javax.inject.Inject

/**
 * Injected into the themed activities and fragments, which keep it and call nothing on it; it
 * carries no state.
 */
class ActionHandler @Inject constructor()
