/*
 * Follows one transaction trace at a time and turns its details into a summed SQL count text.
 * observeTrace detaches the observer from the old trace, switches to the trace with the given id,
 * asks that trace to fetch its information, and attaches a forever observer. onCleared removes
 * that observer, so it does not outlive the view model.
 */
package app.injection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.injection3.DebugDrawerRepository
import app.injection3.TransactionTrace
import com.zennetec.mobilesky.performance.TransactionDetail

class SqlCountViewModel(private val repository: DebugDrawerRepository) : ViewModel() {

    private val detailLiveData = MutableLiveData<TransactionTrace>()
    val detail: MutableLiveData<TransactionTrace>
        get() = detailLiveData

    private val sqlCountText = MutableLiveData<String>()
    val textData: MutableLiveData<String>
        get() = sqlCountText

    val transactionDetails: LiveData<List<TransactionDetail>>?
        get() = detailSource?.getDetailsData()

    // Posts the summed SQL count, or "-" when no transaction reports one
    private val transactionObserver = Observer<List<TransactionDetail>> { details ->
        if (details.any { it.transactionInformation?.transactionMetrics?.sqlCount != null }) {
            // A null count adds 0, so counts of 3, null and 5 give "8".
            sqlCountText.postValue("${details.sumBy { it.transactionInformation?.transactionMetrics?.sqlCount ?: 0 }}")
        } else {
            sqlCountText.postValue("-")
        }
    }

    /**
     * Setting a non-null trace also posts it to detail, and setting null leaves detail unchanged.
     */
    private var detailSource: TransactionTrace? = null
        set(value) {
            field = value
            value?.let { detailLiveData.postValue(it) }
        }

    fun observeTrace(debugTraceId: Int?) {
        debugTraceId?.let {
            // The observer is removed while the old trace is still reachable, because only the new
            // trace can be reached after the assignment. A null id skips all of this and keeps the
            // current trace.
            detailSource?.getDetailsData()?.removeObserver(transactionObserver)
            detailSource = repository.getTrace(it)
            detailSource?.fetchTransactionInfo()
            detailSource?.getDetailsData()?.observeForever(transactionObserver)
        }
    }

    override fun onCleared() {
        detailSource?.getDetailsData()?.removeObserver(transactionObserver)
        super.onCleared()
    }
}
