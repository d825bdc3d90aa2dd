package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A yes/no state (loading, enabled, visible ...) to observe. It starts unset unless a value is
 * given; the checks read an unset value as false.
 */
class ActivityViewModel : MutableLiveData<Boolean> {

    constructor() : super()

    constructor(initial: Boolean) : super(initial)

    val isTrue: Boolean
        get() = value == true

    val isEnabled: Boolean
        get() = value == true

    val isSet: Boolean
        get() = value == true

    val isActive: Boolean
        get() = value == true

    fun booleanValue(): Boolean = value == true
}
