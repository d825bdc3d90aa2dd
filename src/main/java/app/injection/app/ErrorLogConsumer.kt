package app.injection.app

/**
 * Every throwable is passed on with a fixed message and never rethrown.
 */
internal object ErrorLogConsumer : iu.f<Throwable> {
    override fun accept(t: Throwable) {
        p20.a.a_6.f(t, "Error running clients script")
    }
}
