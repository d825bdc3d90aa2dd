package api

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ApiCallHandler on the dispatcher the calls run on (io, IndoorMapApiModule).
 */
class ApiCallHandlerImpl(private val dispatcher: CoroutineDispatcher) : ApiCallHandler
