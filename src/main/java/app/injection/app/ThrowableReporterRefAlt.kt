package app.injection.app

/**
 * Same as ThrowableReporterRef, but with receiver kept private.
 */
internal class ThrowableReporterRefAlt(private val receiver: p20.a.a_2) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.b(p1)
    }
}
