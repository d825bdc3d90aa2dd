/*
 * Carries a UI error as a string resource id for the summary, plus optional title, message, cause
 * text and stack trace, and moves it across Parcels. Summary and detail text are resolved only
 * when a Resources is passed in, so the object itself keeps ids and raw strings. writeToParcel and
 * DetailedErrorCreator must handle the same fields in the same order, with the presence flag ahead
 * of the stack trace. equals and hashCode both treat the stack trace by content, so they stay
 * consistent.
 */
package com.zennetec.mobilesky.ui.error

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import logging.Logger
import app.resources2.ResourceIds
import java.util.Arrays

@Suppress("LongParameterList")
class DetailedError(
    @StringRes
    private val summaryResId: Int,
    private val hasAdditionalDetails: Boolean = false,
    private val detailTitle: String = "",
    private val detailMessage: String = "",
    private val detailCause: String? = null,
    private val stackTrace: Array<StackTraceElement>? = null,
) : Parcelable {
    /**
     * A missing resource id is not thrown to the caller: the exception is logged and an empty
     * summary is returned.
     */
    fun getSummary(resources: Resources): String =
        try {
            resources.getString(summaryResId)
        } catch (e: Resources.NotFoundException) {
            Logger.e(e)
            ""
        }

    fun getDetailTitle() = detailTitle

    fun getDetailText(resources: Resources): String {
        // With no cause the text is just detailMessage; with cause "X", the formatted
        // stack_trace_cause_message for "X" is appended right after the message, with no
        // separator.
        val detailCauseStr =
            detailCause?.let { resources.getString(ResourceIds.stack_trace_cause_message, it) } ?: ""

        return "$detailMessage$detailCauseStr"
    }

    fun hasAdditionalDetails(): Boolean {
        return hasAdditionalDetails
    }
    fun getStackTrace(): Array<StackTraceElement>? {
        return stackTrace
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetailedError

        if (summaryResId != other.summaryResId) return false
        if (hasAdditionalDetails != other.hasAdditionalDetails) return false
        if (detailTitle != other.detailTitle) return false
        if (detailMessage != other.detailMessage) return false
        if (detailCause != other.detailCause) return false
        // Stack traces are compared by content, not by reference
        if (stackTrace != null) {
            if (other.stackTrace == null) return false
            if (!stackTrace.contentEquals(other.stackTrace)) return false
        } else if (other.stackTrace != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = summaryResId
        result = 31 * result + hasAdditionalDetails.hashCode()
        result = 31 * result + detailTitle.hashCode()
        result = 31 * result + detailMessage.hashCode()
        result = 31 * result + (detailCause?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals; a null trace adds 0.
        result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailedError(summaryResId=" + summaryResId + ", hasAdditionalDetails=" + hasAdditionalDetails +
            ", detailTitle=" + detailTitle + ", detailMessage=" + detailMessage + ", detailCause=" + detailCause +
            ", stackTrace=" + Arrays.toString(stackTrace) + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(summaryResId)
        dest.writeInt(if (hasAdditionalDetails) 1 else 0)
        dest.writeString(detailTitle)
        dest.writeString(detailMessage)
        dest.writeString(detailCause)
        // Layout after the strings: 0 for no trace, or 1, then the count, then each element as a
        // Serializable.
        if (stackTrace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stackTrace.size)
            stackTrace.forEach { dest.writeSerializable(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedError> = DetailedErrorCreator()
    }

    class DetailedErrorCreator : Parcelable.Creator<DetailedError> {
        override fun createFromParcel(source: Parcel): DetailedError {
            val summaryId = source.readInt()
            // Any nonzero int counts as true, which covers the 1 written for true.
            val hasAdditionalDetails = source.readInt() != 0
            // Title and message are non-null properties, so writeToParcel always writes a string
            // for them and these assertions hold for parcels it produced.
            val detailTittle = source.readString()!!
            val detailMessage = source.readString()!!
            val detailCause = source.readString()
            // Arguments are evaluated left to right, so the trace is read last: the presence flag
            // first, then the count only if the flag is nonzero, then that many elements.
            return DetailedError(
                summaryId,
                hasAdditionalDetails,
                detailTittle,
                detailMessage,
                detailCause,
                if (source.readInt() == 0) null else Array(source.readInt()) { source.readSerializable() as StackTraceElement }
            )
        }

        override fun newArray(size: Int): Array<DetailedError?> {
            return Array(size) { null }
        }
    }
}
