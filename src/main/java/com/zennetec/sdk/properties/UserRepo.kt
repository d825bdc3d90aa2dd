/*
 * Persists a user's fields for one environment as separate preference keys and rebuilds a
 * UserModel from them on each read of userModel. saveUserCompletable writes a user and clearUser
 * removes it; both post to the live data that observeUser returns, which is built lazily from the
 * stored values. The reset pin user id sits in the same file but stays out of UserModel and the
 * live data, and in this class only clearUser removes it.
 */
package com.zennetec.sdk.properties

import android.annotation.SuppressLint
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.general.UserModel
import app.accessibility4.CrashReportingLogger
import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider
import app.servicenow.Callback
import ui.lifecycle.ErrorReporter

internal class UserRepo(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val crashlyticsUtils: CrashReportingLogger,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "user_repo",environmentUrl) {

    /**
     * Built from the stored values on first access. The initialisation is synchronised, so
     * first access may come from any thread.
     */
    private val userLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { buildUserLiveData() }

    /**
     * Seeded with userModel at first access, so it starts from whatever is stored then.
     */
    private fun buildUserLiveData() = MutableLiveData(userModel)

    val displayName: String?
        get() = preferences.getString(KEY_USER_DISPLAY_NAME, null)

    /**
     * A missing domain reads as empty rather than null, as do sessionLanguageCode and
     * domainLineageIds.
     */
    val domain: String
        get() = preferences.getString(KEY_USER_DOMAIN, "").orEmpty()

    val name: String?
        get() = preferences.getString(KEY_USER_NAME, null)

    val sessionLanguageCode: String
        get() = preferences.getString(KEY_INSTANCE_SESSION_LANGUAGE_CODE, "").orEmpty()

    val isUserExt: Boolean
        get() = preferences.getBoolean(KEY_USER_EXT, false)

    val initials: String?
        get() = preferences.getString(KEY_USER_INITIALS, null)

    val sysId: String?
        get() = preferences.getString(KEY_USER_SYS_ID, null)

    val resetPinUserSysId: String?
        get() = preferences.getString(KEY_RESET_PIN_USER_SYS_ID, null)

    val domainLineageIds: String
        get() = preferences.getString(KEY_USER_DOMAIN_LINEAGE_IDS, "").orEmpty()

    val avatar: String?
        get() = preferences.getString(KEY_USER_AVATAR, null)

    /**
     * A new object per read; arguments are positional, so their order must match UserModel's
     * constructor, and the reset pin id is not included.
     */
    val userModel: UserModel
        get() = UserModel(
            avatar,
            sysId,
            name,
            displayName,
            initials,
            isUserExt,
            domain,
            domainLineageIds,
            sessionLanguageCode
        )

    fun observeUser(): LiveData<UserModel> {
        return userLiveData
    }

    fun clearUser() {
        remove2(KEY_USER_SYS_ID)
        remove2(KEY_USER_NAME)
        remove2(KEY_USER_DISPLAY_NAME)
        remove2(KEY_USER_INITIALS)
        remove2(KEY_USER_AVATAR)
        remove2(KEY_USER_EXT)
        remove2(KEY_USER_DOMAIN)
        remove2(KEY_USER_DOMAIN_LINEAGE_IDS)
        remove2(KEY_RESET_PIN_USER_SYS_ID)
        remove2(KEY_INSTANCE_SESSION_LANGUAGE_CODE)
        // Posts the rebuilt model: after the removals its string fields read null except domain,
        // domain lineage ids and language code, which read empty, and isUserExt reads false.
        userLiveData.postValue(userModel)
    }

    @SuppressLint("CheckResult")
    fun saveUser(user: UserModel) {
        // Runs on the io scheduler; completion is ignored, errors go to UserLoadErrorLogger, and
        // the returned Disposable is dropped, which is what the CheckResult suppression covers.
        saveUserCompletable(user)
            .subscribeOn(Schedulers.io())
            .subscribe({ /* no op */ }, UserLoadErrorLogger)
    }

    fun saveUserCompletable(user: UserModel?): Completable =
        Completable.fromAction {
            // A null user writes and posts nothing and still completes normally.
            if (user == null) return@fromAction
            // The snapshot is taken before any write, so the comparison below is against the
            // previously stored state.
            val cacheUserModel = userModel
            putString2(KEY_USER_SYS_ID, user.id)
            putString2(KEY_USER_NAME, user.name)
            // A null display name is stored as an empty string, so later reads return empty rather
            // than null.
            putString2(KEY_USER_DISPLAY_NAME, user.displayName ?: "")
            putString2(KEY_USER_INITIALS, user.initials)
            putString2(KEY_USER_AVATAR, user.avatar)
            putBoolean2(KEY_USER_EXT, user.isUserExt)
            putString2(KEY_USER_DOMAIN, user.domainName)
            putString2(KEY_USER_DOMAIN_LINEAGE_IDS, user.domainIdsLineage)
            putString2(KEY_INSTANCE_SESSION_LANGUAGE_CODE, user.instanceSessionLanguageCode)
            crashlyticsUtils.setInstanceName(environmentUrl)
            // Observers are notified only when UserModel equality sees a difference, and they get
            // the incoming object, not one rebuilt from storage.
            if (cacheUserModel != user) {
                userLiveData.postValue(user)
            }
        }

    // Stores only the reset pin user id; the user live data is not notified.
    fun resetPinUserCompletable(user: UserModel?): Completable =
        Completable.fromAction {
            if (user == null) return@fromAction
            putString2(KEY_RESET_PIN_USER_SYS_ID, user.id)
        }

    @SuppressLint("CheckResult")
    fun resetPinUser(user: UserModel, success: Callback) {
        // success runs on the io thread after the id is stored; an error skips it and goes to
        // UserResetErrorLogger.
        resetPinUserCompletable(user)
            .subscribeOn(Schedulers.io())
            .doOnComplete { success.run() }
            .subscribe({ /* no op */ }, UserResetErrorLogger)
    }

    companion object {
        private const val KEY_USER_SYS_ID = "user_sys_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_DISPLAY_NAME = "user_display_name"
        private const val KEY_USER_INITIALS = "user_initials"
        private const val KEY_USER_AVATAR = "user_avatar"
        private const val KEY_USER_EXT = "user_ext"
        private const val KEY_USER_DOMAIN = "user_domain"
        private const val KEY_USER_DOMAIN_LINEAGE_IDS = "user_domain_lineage_ids"
        private const val KEY_RESET_PIN_USER_SYS_ID = "reset_pin_user_sys_id"
        private const val KEY_INSTANCE_SESSION_LANGUAGE_CODE = "instance_session_language_code"
    }
}
