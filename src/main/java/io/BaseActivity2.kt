package io

import android.content.Intent

/**
 * Injected screen that can say how to rebuild itself after a zero-trust app refresh.
 */
abstract class BaseActivity2 : BaseActivity() {

    /** The intents that reopen this screen after an app refresh; none by default. */
    open fun getIntentListForZTAAppRefresh(): List<Intent>? = null
}
