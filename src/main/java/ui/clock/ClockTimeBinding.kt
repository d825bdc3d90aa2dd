/*
 * A data-binding adapter that sets a TextView to a medium date and a clock time for a Date,
 * following the display settings. The time pattern starts as 12-hour with seconds and drops the
 * seconds when dividers are off. It is converted to 24- or 12-hour form only when the device time
 * format is honoured. Both formatters switch to UTC when that setting is on.
 */
package ui.clock

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.databinding.BindingAdapter
import com.zennetec.sdk.mam.ui.views.TextView
import app.visualization.DateFormatConverter
import app.resources2.ResourceIds
import app.settings.props.DisplaySettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ClockTimeBinding(private val activityStreamPropertyProvider: DisplaySettings) {

  private fun buildTimePattern(context: Context): String {
    var pattern = "h:mm:ss a"
    if (!activityStreamPropertyProvider.isShowDividers()) {
      pattern = DateFormatConverter.stripSeconds(pattern)
    }
    pattern = if (activityStreamPropertyProvider.shouldHonorDeviceTimeFormat()) {
      val is24HourFormat = DateFormat.is24HourFormat(context)
      if (is24HourFormat) {
        DateFormatConverter.toTwentyFourHourFormat(pattern)
      } else {
        DateFormatConverter.toTwelveHourFormat(pattern, activityStreamPropertyProvider.isShowDividers())
      }
    } else {
      pattern
    }
    return pattern
  }

  @BindingAdapter("clockTime")
  fun bindClockTime(tv: TextView, date: Date?) {
    // A null date leaves the text unchanged.
    date ?: return

    val dateFormat = DateFormat.getMediumDateFormat(tv.context)
    val timeFormat = SimpleDateFormat(buildTimePattern(tv.context), Locale.getDefault())
    if (activityStreamPropertyProvider.isUtcEnabled()) {
      dateFormat.timeZone = TimeZone.getTimeZone("UTC")
      timeFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    val dateString = dateFormat.format(date)
    val timeString = timeFormat.format(date)

    val isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
    // Chooses the left-to-right or right-to-left template from the default locale's direction and
    // fills in the date, then the time.
    tv.text = tv.resources.getString(if (isLtr) ResourceIds.dateTimeLtr else ResourceIds.dateTimeRtl, dateString, timeString)
  }
}
