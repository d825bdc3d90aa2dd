package favorites

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.RegistrationState
import app.geolocation.GeolocationPreferences
import app.resources2.R
import app.servicenow.ServiceNowManager
import app.storage.BannerPreferences
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.sdk.rest.models.general.UserModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider

/**
 * The settings screens' state, scoped to the activity so that it outlives a sub-screen pushed over
 * them: the row the user last opened (highlighted once on return), the offline theme dialog's flag,
 * the banner's display time and whether the session impersonates another user. The Settings
 * tab's own state: the entry it opened last, the signed-in user, location sharing, the instance
 * count and the outcome of a logout.
 */
class SettingsViewModel(
    private val bannerPreferences: Provider<BannerPreferences>,
    private val serviceNow: ServiceNowManager,
    private val repositoryFacade: RepositoryFacade,
    private val geolocationPreferences: Provider<GeolocationPreferences>
) : ViewModel() {

    private val showCannotChangeThemeDialog = MutableLiveData(false)

    private val resultSubject = PublishSubject.create<Boolean>()

    /** The row whose sub-screen was opened last; Idle once its highlight has played. */
    var clickedItemType: ScreenState = ScreenState.Idle
        private set

    /** The Settings tab's entry whose screen was opened last; Idle once its highlight has played. */
    var screenState: ScreenState = ScreenState.Idle

    /** Whether this device shares its location now. */
    val geolocationEnabled = MutableLiveData<Boolean>()

    /** A note under the location entry; null shows none. */
    val geolocationStatus = MutableLiveData<String?>()

    val registrationState = MutableLiveData<RegistrationState>(RegistrationState.Idle)

    /** The profile header's actions (the impersonation sheet) need a signed-in session. */
    val actionsEnabled = MutableLiveData(false)

    /** Emits true when a logout went through, false when it failed. */
    val resultEvents: Observable<Boolean> get() = resultSubject

    /** The saved instances' count. */
    val badgeCount: LiveData<Int> get() = repositoryFacade.getAppletCount()

    val instanceCount: Int get() = badgeCount.value ?: 0

    /** The signed-in user; never emits with no session. */
    val userModel: LiveData<UserModel> get() = serviceNow.propertiesAccessor?.observeUser() ?: MutableLiveData()

    val userName: String? get() = userModel.value?.name

    fun initialize() {
        geolocationEnabled.value = geolocationPreferences.get().isTrackingActive
        actionsEnabled.value = serviceNow.dataStore != null
    }

    fun getGeolocationLabel(resources: Resources): String = resources.getString(
        if (geolocationEnabled.value == true) R.string.geolocation_sharing_on else R.string.geolocation_sharing_off
    )

    /** Logs out of the active instance and reports the outcome. */
    fun performLogout() {
        val result = runCatching { serviceNow.logout() }
        resultSubject.onNext(result.isSuccess)
    }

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
