package app.injection.app

/**
 * The incoming value is ignored; only the fixed message is passed on.
 */
internal object ScriptStartLogger : iu.f<gu.c_2> {
    override fun accept(value: gu.c_2) {
        p20.a.a_6.a("Running clients script")
    }
}
