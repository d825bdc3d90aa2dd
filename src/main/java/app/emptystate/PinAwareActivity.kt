package app.emptystate

import io.BaseActivity2
import com.zennetec.mobilesky.ui.pin.PinManager
import javax.inject.Inject

/**
 * Activity with [PinManager] wired that checks the PIN lock when restarted.
 */
public open class PinAwareActivity : BaseActivity2() {

    @Inject
    internal lateinit var pinManager: PinManager

    /**
     * onRestart runs only after onStop, so the lock is checked on return, not first launch.
     */
    override fun onRestart() {
        super.onRestart()
        pinManager.checkPinLock()
    }
}
