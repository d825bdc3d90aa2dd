package app.token

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The tokens a session holds in memory, by name; logging out clears them.
 */
class TokenStore @Inject constructor() {
    private val tokens = ConcurrentHashMap<String, String>()

    fun clear() {
        tokens.clear()
    }
}
