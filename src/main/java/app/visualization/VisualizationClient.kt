package app.visualization

import javax.inject.Inject

/**
 * The network client RestClient is built with (ClientProvider's "network" argument); RestClient's
 * callers call none of its members.
 */
class VisualizationClient @Inject constructor()
