/*
 * Exposes a loading flag for photo search as LiveData, starting at false. The tracker records a
 * photo search start event once, when the view model is created.
 */
package imagerecognition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import javax.inject.Provider

class PhotoSearchViewModel(
    appseeAnalyticsTrackerProvider: Provider<AppseeTracker>
) : ViewModel() {
    private val loading = MutableLiveData<Boolean>(false)

    init {
        appseeAnalyticsTrackerProvider.get().trackSimpleEvent(AppseeTracker.AnalyticsEvent.PHOTO_SEARCH_START.eventString)
    }

    fun getLoading(): LiveData<Boolean> = loading
    fun setLoading(value : Boolean) {
        loading.value = value
    }
}
