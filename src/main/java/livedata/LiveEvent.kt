package livedata

/**
 * Live data for one-time events, under the name most of the app uses; the delivery rules are
 * those of [SingleEventLiveData].
 */
open class LiveEvent<T> : SingleEventLiveData<T>()
