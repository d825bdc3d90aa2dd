/*
 * Installs the given handler as RxJava's global error handler through RxJavaPlugins, replacing any
 * earlier one.
 */
package app.resources2

import io.reactivex.rxjava3.functions.Consumer as f
import io.reactivex.rxjava3.plugins.RxJavaPlugins as a

class RxErrorHandlerInstaller {

    fun setErrorHandler(handler: f<Throwable>) {
        a.setErrorHandler(handler)
    }
}
