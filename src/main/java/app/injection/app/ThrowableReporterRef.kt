package app.injection.app

/**
 * Lets receiver be passed wherever a (Throwable) -> Unit is expected.
 */
internal class ThrowableReporterRef(val receiver: p20.a.a_2) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.b(p1)
    }
}
