/*
 * Keeps two banner settings in a named SharedPreferences store and mirrors them into LiveData for
 * observers. The dismiss time falls back to a default chosen from the device accessibility state
 * while no value is stored. Because of that, both a preference change and an accessibility state
 * change re-post the resolved value. The setters write with apply() and post the new value at once
 * rather than waiting for the change callback.
 */
package app.storage

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BannerPreferences(
  preferenceProvider: EnvironmentPreferencesProvider,
  context: Context
) {
  private val dismissTimeKey = "key_temporary_banner_dismiss_time"
  private val multiBannerEnableKey = "key_multi_banner_enable"

  val context: Context
  private val preferences: SharedPreferences

  /**
   * Held in a field because SharedPreferences keeps its listeners only weakly; a lambda passed
   * straight to register could be collected and stop firing.
   */
  private val preferenceChangeListener =
    SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
      onPreferenceChanged(sharedPreferences, key)
    }

  private val _dismissTimeLiveData: MutableLiveData<Int>
  private val _multiBannerLiveData: MutableLiveData<Boolean>

  val multiBannerLiveData: LiveData<Boolean>
    get() = _multiBannerLiveData

  private val accessibilityManager: AccessibilityManager

  val dismissTimeLiveData: LiveData<Int>
    get() = _dismissTimeLiveData

  /**
   * Converts seconds to milliseconds: a stored 5 gives 5000, and an unset value with accessibility
   * on gives 10000.
   */
  val dismissTimeMillis: Int
    get() = 1000 * dismissTime

  // -3 marks an unset dismiss time; the default is longer when accessibility is in use
  val dismissTime: Int
    get() {
      val preference = preferences.getInt(dismissTimeKey, -3)
      return if (preference == -3) {
        if (hasAccessibilityServices()) 10 else 3
      } else preference
    }

  val isDismissTimeUnset: Boolean
    get() = preferences.getInt(dismissTimeKey, -3) == -3

  val isMultiBannerEnabled: Boolean
    get() = preferences.getBoolean(multiBannerEnableKey, false)

  private fun onPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
    // Only the dismiss key is mirrored here; the multi-banner LiveData is updated by its setter
    // alone.
    if (key == dismissTimeKey) {
      _dismissTimeLiveData.postValue(dismissTime)
    }
  }

  /**
   * The flag is ignored because the getter re-reads the accessibility state itself, which changes
   * the result only while no value is stored.
   */
  private fun onAccessibilityStateChanged(enabled: Boolean) {
    _dismissTimeLiveData.postValue(dismissTime)
  }

  /**
   * Fetches its own manager from context instead of using the field, because init calls
   * dismissTime before accessibilityManager is assigned.
   */
  private fun hasAccessibilityServices(): Boolean {
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    val list = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    // true when a spoken feedback service is enabled or accessibility is turned on
    return if (list == null) false else !(list.isEmpty() && !am.isEnabled)
  }

  fun setMultiBannerEnabled(enabled: Boolean) {
    preferences.edit().putBoolean(multiBannerEnableKey, enabled).apply()
    _multiBannerLiveData.postValue(enabled)
  }

  init {
    // Order matters here: context and preferences must be set before the LiveData initial values
    // are built, since the dismissTime getter reads both.
    this.context = context
    this.preferences = preferenceProvider.getPreferences("temporary_banner_preference")
    _dismissTimeLiveData = MutableLiveData<Int>(dismissTime)
    _multiBannerLiveData = MutableLiveData<Boolean>(isMultiBannerEnabled)

    this.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    val am =
      context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    this.accessibilityManager = am

    this.accessibilityManager.addAccessibilityStateChangeListener(
      AccessibilityStateChangeListener(fun(enabled: Boolean) {
        onAccessibilityStateChanged(enabled)
      })
    )

  }

  fun setDismissTime(value: Int) {
    preferences.edit().putInt(dismissTimeKey, value).apply()
    _dismissTimeLiveData.postValue(value)

  }
}
