package app.resources2

import bv.a
import iu.f

class RxErrorHandlerInstaller {

    /**
     * Passes the handler through unchanged. This class keeps no state.
     */
    fun setErrorHandler(handler: f<Throwable>) {
        a.C(handler)
    }
}
