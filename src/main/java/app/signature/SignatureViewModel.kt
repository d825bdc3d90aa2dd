/*
 * Holds the typed signature name in LiveData for SignatureFragment to observe. setSignature posts,
 * so signature may briefly return the previous value.
 */
package app.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignatureViewModel : ViewModel() {

    private val signatureData: MutableLiveData<String?> = MutableLiveData()

    val signatureLiveData: LiveData<String?>
        get() = signatureData

    fun setSignature(signature: String?) {
        signatureData.postValue(signature)
    }

    val signature: String?
        get() = signatureData.value
}
