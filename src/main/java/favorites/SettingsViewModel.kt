package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.servicenow.ServiceNowManager
import app.storage.BannerPreferences
import javax.inject.Provider

/**
 * The settings screens' state, scoped to the activity so that it outlives a sub-screen pushed over
 * them: the row the user last opened (highlighted once on return), the offline theme dialog's flag,
 * the banner's display time and whether the session impersonates another user.
 */
class SettingsViewModel(
    private val bannerPreferences: Provider<BannerPreferences>,
    private val serviceNow: ServiceNowManager
) : ViewModel() {

    private val showCannotChangeThemeDialog = MutableLiveData(false)

    /** The row whose sub-screen was opened last; Idle once its highlight has played. */
    var clickedItemType: ScreenState = ScreenState.Idle
        private set

    fun updateClickedItem(type: ScreenState) {
        clickedItemType = type
    }

    /** Seconds a temporary banner stays on screen. */
    fun bannerDurationLiveData(): LiveData<Int> = bannerPreferences.get().dismissTimeLiveData

    fun showCannotChangeThemeDialogLiveData(): LiveData<Boolean> = showCannotChangeThemeDialog

    fun setShowCannotChangeThemeDialog(show: Boolean) {
        showCannotChangeThemeDialog.value = show
    }

    /** The signed-in session acts as another user; false with no session. */
    fun isImpersonating(): Boolean = serviceNow.dataStore?.isImpersonating == true
}
