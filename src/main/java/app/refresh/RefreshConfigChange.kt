package app.refresh

/** A change of the refresh configuration, from [previous] to [current]. */
data class RefreshConfigChange(val previous: RefreshConfig, val current: RefreshConfig)
