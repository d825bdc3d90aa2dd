/*
 * Answers the current inline question with a picked time, sent in server form with a display form;
 * date picks are ignored.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Answers a time question: the time picked ([time] milliseconds after midnight UTC) is sent as the
 * server's time ("HH:mm:ss").
 */
class TimePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {
    override fun onDateSelected(date: Date, context: Context) = Unit

    override fun onTimeSelected(time: Long) {
        // The formatter is set to UTC, so the milliseconds map straight to their clock time:
        // 34,200,000 ms is 9 h 30 min, read as 09:30 whatever the device zone, where a UTC+2
        // formatter would give 11:30.
        val serverTime = SimpleDateFormat(DateFormatUtils.SERVER_TIME_FORMAT, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(time))
        // As with dates, the display text falls back to the raw server string when conversion
        // returns null.
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatServerTimeToClientTime(serverTime) ?: serverTime, serverTime)
        )
    }
}
