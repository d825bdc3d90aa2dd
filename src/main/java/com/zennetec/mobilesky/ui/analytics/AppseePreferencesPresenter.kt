package com.zennetec.mobilesky.ui.analytics

import android.app.Activity
import com.zennetec.sdk.analytics.ConsentHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

/**
 * Asks the instance, before a deep link or a notification opens a screen, whether the user is to be
 * prompted for the analytics consent; the caller goes on when the answer comes (told whether a
 * prompt is due), or on the error.
 */
class AppseePreferencesPresenter @Inject constructor(
    private val consentHelper: Provider<ConsentHelper>
) {
    fun promptUser(activity: Activity, onHandled: Consumer<Boolean>, onError: Consumer<in Throwable>): Disposable =
        consentHelper.get().observeShouldShowConsent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onHandled, onError)
}
