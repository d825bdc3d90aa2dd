package redirect

import javax.inject.Inject

/**
 * Injected into the action manager alongside its redirection handling; it holds no state.
 */
class RedirectionGuard @Inject constructor()
