/*
 * Answers the current inline question with a picked date, sent in server form with a display form
 * beside it; time picks are ignored.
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
 * Answers a date question: the date picked is sent as the server's date ("yyyy-MM-dd").
 */
class DatePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {
    override fun onDateSelected(date: Date, context: Context) {
        // Locale.US keeps digits and month words independent of the device language; with no zone
        // set, the date is read in the device's default zone.
        val serverDate = SimpleDateFormat(DateFormatUtils.SERVER_DATE_FORMAT, Locale.US).format(date)
        // Falls back to the raw server string when conversion gives null, so the first Option
        // value is never null.
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatServerDateToClientDate(serverDate) ?: serverDate, serverDate)
        )
    }

    override fun onTimeSelected(time: Long) = Unit
}
