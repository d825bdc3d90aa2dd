package app.custommap

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a Kotlin function as a LiveData [Observer]; equality follows the wrapped function. */
internal class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
  /**
   * Equality and hashCode both follow the wrapped function, so any FunctionAdapter observer around
   * the same callback matches this one.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> &&
      other is FunctionAdapter &&
      getFunctionDelegate() == other.getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = callback

  override fun hashCode() = getFunctionDelegate().hashCode()

  override fun onChanged(value: T) {
    callback.invoke(value)
  }
}
