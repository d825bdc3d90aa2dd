/*
 * Holds an asset manager, a simulated-paths folder name and a label provider, with no behaviour.
 */
package app.indoormap.fentelin

import android.content.res.AssetManager

import app.mapmenu.MoreActionLabels

class SimulatedPathProvider(
    private val assetManager: AssetManager,
    private val simulatedPathsFolderName: String,
    private val stringProvider: MoreActionLabels
)
