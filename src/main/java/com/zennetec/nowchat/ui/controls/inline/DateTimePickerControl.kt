/*
 * Turns a picked date and time into one millisecond value and sends it, with a formatted label, to
 * the interaction handler as an Option for the stored view model. onDateSelected records the date
 * and then shows a clock dialog that computes the time itself. onTimeSelected instead receives a
 * ready-made offset and adds it to the stored date.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowviews.dateTimePickers.clock.TimePickerDialogFragment
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.Calendar

class DateTimePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils,
) : DateTimeControl(interactionHandler) {
    override fun onDateSelected(date: Date, context: Context) {
        yearMonthDayDate = date
        TimePickerDialogFragment.newInstance({ dialog, hour, minute, _ ->

            val time: Long
            // Builds the time of day as milliseconds past midnight UTC on the epoch day, for
            // example 14:30 gives 50,400,000 + 1,800,000 = 52,200,000.
            val utcCal = GregorianCalendar(TimeZone.getTimeZone("UTC"))
            utcCal.time = Date(0)
            utcCal.set(Calendar.HOUR_OF_DAY, hour)
            utcCal.set(Calendar.MINUTE, minute)
            utcCal.set(Calendar.SECOND, 0)
            utcCal.set(Calendar.MILLISECOND, 0)

            // close dialog
            dialog?.dismiss()

            // Final value is time and date components
            time = Date(yearMonthDayDate.time + utcCal.time.time).time

            // The value sent is the stored date plus that offset; a date of 0 ms and a picked time
            // of 14:30 give 52,200,000. The Option carries both the formatted text and this raw
            // number.
            interactionHandler.handleInlineViewModel(
                viewModel,
                Option(
                    dateUtils.formatServerDateTimeToClientDateTime(time),
                    time
                )
            )

        }, false).show((context as AppCompatActivity).supportFragmentManager, "timePicker")
    }

    /**
     * time is treated as a millisecond offset added to the stored date, the same way the dialog
     * path combines them.
     */
    override fun onTimeSelected(time: Long) {
        val date = Date(yearMonthDayDate.time + time)
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                dateUtils.formatServerDateTimeToClientDateTime(date.time),
                date.time
            )
        )
    }
}
