/*
 * Holds one EnvironmentAdvancedSettings in LiveData and offers setters that replace it with a
 * changed copy, so observers get each change as a new value.
 */
package app.auth.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings

class EnvironmentAdvancedSettingsViewModel : ViewModel() {

  private val settings = MutableLiveData<EnvironmentAdvancedSettings>()

  fun getSettings(): LiveData<EnvironmentAdvancedSettings> = settings

  fun setSettings(environmentAdvancedSettings: EnvironmentAdvancedSettings) {
    settings.value = environmentAdvancedSettings
  }
  fun setHopTaskNumber(hopTaskNumber: String) {
    // Until setSettings has stored a value, settings.value is null and these copy-based setters
    // keep it null, so the change is dropped.
    settings.value = settings.value?.copy(hopTaskNumber = hopTaskNumber)
  }
  fun setFirstFlag(firstFlag: Boolean){
    settings.value = settings.value?.copy(isMobileHop = firstFlag)
  }

  fun setSecondFlag(secondFlag: Boolean){
    settings.value = settings.value?.copy(isReadWriteMode = secondFlag)
  }
}
