package app.providers

import app.indoormap.fentelin.HandleFentelinLocationActionUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase
import orientation.ActivityOrientationLock
import orientation.OrientationLock

/** The module whose provides ServiceProvider and UseCaseProvider call: the orientation lock and the fentelin location-action use case. */
class NowChartData private constructor() {
    fun createOrientationLock(): OrientationLock = ActivityOrientationLock()

    fun createFentelinUseCase(launchUseCase: HandleLaunchStartLocationSelectionUseCase) = HandleFentelinLocationActionUseCase(launchUseCase)

    companion object {
        @JvmField
        val instance = NowChartData()
    }
}
