package app.environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

object BravoTecLiveData {
    /**
     * Checks if the instance switch is enabled.
     * @param bravoTecManager The instance switch manager.
     * @return True if the instance switch is enabled, false otherwise.
     */
    fun isBravoTecEnabled(bravoTecManager: BravoTecManager): Boolean {
        return bravoTecManager.isBravoTecEnabled()
    }

    /**
     * Returns a LiveData object representing the enabled state of the instance switch.
     * @param bravoTecManager The instance switch manager.
     * @return A LiveData object containing the enabled state of the instance switch.
     */
    fun enabledLiveData(bravoTecManager: BravoTecManager): LiveData<Boolean> {
        // A StateFlow always holds a value, so a new observer gets the current state at once.
        // Collection runs only while the LiveData has active observers.
        return bravoTecManager.getEnabledFlow().asLiveData()
    }
}
