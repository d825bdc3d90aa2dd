/*
 * Shows captured HTTP calls in a RecyclerView, one row per OKHttpRecord, with its duration, URL
 * and a status code badge colored by the code's range. setRecords replaces the whole list and
 * redraws it. Each bind reads the theme's current value to pick badge colors and sends row clicks
 * to the listener. The status-to-color map is built from the first theme value available and is
 * not rebuilt afterwards.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.OKHttpRecord
import app.databinding.RestCallItemBinding
import res.R
import theme.ThemeColors
import app.injection2.DebugItemViewHolder

class RestCallHistoryAdapter(
    private val restCallHistorySelectedListener: OnRestCallSelectedListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list, so later changes to the list passed to setRecords do not alter what
     * is shown.
     */
    private val records = ArrayList<OKHttpRecord>()
    /**
     * Keys are lists of status codes. This map is built once, from the theme value present at
     * construction, or at the first bind if the theme had no value then.
     */
    private lateinit var mapStatusCodeToColors: Map<List<Int>, Int>

    init {
        // set HTTP Response status colors
        themeColorsLiveData.value?.let {
            // Ranges are inclusive: 304 falls in 200..308 and gets successColor, while 309..399
            // and any code outside the three lists match no key and get the default colors.
            mapStatusCodeToColors = mapOf(
                (100..103).toList() to it.infoColor,
                (200..308).toList() to it.successColor,
                (400..511).toList() to it.errorColor
            )
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DebugItemViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = RestCallItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setThemeColors(themeColorsLiveData)
        return DebugItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRecords(records: List<OKHttpRecord>) {
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val restCallRecord = records[position]
        holder as DebugItemViewHolder
        // With no duration the text is set to null, so a recycled row does not keep the previous
        // record's duration.
        restCallRecord.duration?.let { duration ->
            holder.binding.setDuration(
                holder.itemView.resources.getString(
                    R.string.rest_call_duration,
                    duration.toLong()
                )
            )
        } ?: holder.binding.setDuration(null)
        holder.binding.setUrl(restCallRecord.url)
        // Re-set on every bind, so the click reports the record now shown in this recycled row.
        holder.itemView.setOnClickListener {
            restCallHistorySelectedListener.onRecordSelected(restCallRecord)
        }
        // With no response, toString on the null code gives the text "null".
        holder.binding.setStatusCodeText(restCallRecord.response?.code.toString())

        // set HTTP Response status colors
        themeColorsLiveData.value?.let { themeColors ->
            if (!::mapStatusCodeToColors.isInitialized) {
                mapStatusCodeToColors = mapOf(
                    (100..103).toList() to themeColors.infoColor,
                    (200..308).toList() to themeColors.successColor,
                    (400..511).toList() to themeColors.errorColor
                )
            }
            // A null code is in no key list, so rows without a response take the default branch.
            // For example, 404 gives a white label on errorColor.
            mapStatusCodeToColors.entries.firstOrNull { entry ->
                entry.key.contains(restCallRecord.response?.code)
            }?.value?.let { code ->
                holder.binding.statusCode.setTextColor(Color.WHITE)
                holder.binding.statusCode.setBackgroundColor(code)
            } ?: run {
                // default status code text color
                holder.binding.statusCode.setTextColor(themeColors.textColor)
                // Reset explicitly because a recycled row may still carry a previous record's
                // badge color.
                holder.binding.statusCode.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    interface OnRestCallSelectedListener {
        fun onRecordSelected(record: OKHttpRecord)
    }
}
