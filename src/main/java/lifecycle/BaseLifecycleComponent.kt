package lifecycle

/** A part of the indoor map that its host starts and stops with its own lifecycle. */
abstract class BaseLifecycleComponent {
    abstract fun onStart()

    abstract fun onStop()
}
