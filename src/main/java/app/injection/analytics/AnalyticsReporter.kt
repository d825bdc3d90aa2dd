package app.injection.analytics

import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.ElapsedTimer

/** The event tracker and the elapsed timer that analytics reports are made with. */
class AnalyticsReporter(val tracker: AnalyticsEventTracker, val timer: ElapsedTimer)
