package app.location

/** A running location provider: paused and resumed with the screen. */
interface LocationProviderSession {
    fun pause()
    fun resume()
}
