package qb

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.registration.DeviceRegistrationManager
import com.zennetec.adaptive_auth.ui.TrustKeyFormatter.formatTrustKey
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The device trust QR screen: checks that a scanned code holds a trust key, registers the device
 * with the instance by that key, and reports each step as a [ScanResult].
 */
class ScanQrViewModel @Inject constructor(
    private val deviceRegistrationManager: DeviceRegistrationManager
) : ViewModel() {

    private val scanResult = object : MutableLiveData<ScanResult>() {
        // A cleared result (null) reaches no observer.
        override fun observe(owner: LifecycleOwner, observer: Observer<in ScanResult>) {
            super.observe(owner, Observer<ScanResult?> { if (it != null) observer.onChanged(it) })
        }
    }

    /** The trust key shown (and editable) on the screen, spaced in groups of six. */
    val trustKey = MutableLiveData<String>()

    /** True while the registration call runs. */
    val loading = MutableLiveData(false)

    fun scanResult(): LiveData<ScanResult> = scanResult

    fun clearScanResult() {
        scanResult.value = null
    }

    /**
     * A trust key is base32 (A–Z, 2–7); spaces between its groups are allowed.
     */
    fun onQrCodeScanned(qrCode: String?) {
        val key = qrCode?.replace(" ", "")?.uppercase()
        if (key.isNullOrEmpty() || key.formatTrustKey(includeSpaceSeparators = false) != key) {
            scanResult.value = ScanResult.QR_FORMAT_ERROR
            return
        }
        trustKey.value = key.formatTrustKey()
        scanResult.value = ScanResult.QR_FORMAT_GOOD
    }

    /**
     * Registers the device with the instance at [environmentUrl] by the key on the screen.
     */
    fun registerDevice(environmentUrl: String) {
        val key = trustKey.value?.formatTrustKey(includeSpaceSeparators = false)
        if (key.isNullOrEmpty()) {
            scanResult.value = ScanResult.QR_FORMAT_ERROR
            return
        }
        loading.value = true
        viewModelScope.launch {
            val result = try {
                deviceRegistrationManager.registerDevice(environmentUrl, key)
                ScanResult.COMPLETE
            } catch (e: IOException) {
                ScanResult.NETWORK_ERROR
            }
            loading.value = false
            scanResult.value = result
        }
    }
}
