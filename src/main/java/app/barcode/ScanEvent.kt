/*
 * Defines the closed set of view actions the fragment passes to the scan view model's
 * handleViewAction. Actions without arguments are singleton objects compared by identity. The
 * three that carry data are classes with hand-written value equality, so events with equal fields
 * compare equal and hash alike.
 */
package app.barcode

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class ScanEvent {
    object ScanStartEvent : ScanEvent()
    object ScanStopEvent : ScanEvent()
    object ScanResumeEvent : ScanEvent()
    object ScanRetryEvent : ScanEvent()
    object PermissionGrantedEvent : ScanEvent()
    /**
     * Every field but input has a default, so the fragment's call with input and documentKey
     * leaves value null and showDivider false.
     */
    class InitEvent(
        val input: Input?,
        val documentKey: DocumentKey? = null,
        val value: Any? = null,
        val showDivider: Boolean = false
    ) : ScanEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitEvent) return false
            if (input != other.input) return false
            if (documentKey != other.documentKey) return false
            if (value != other.value) return false
            return showDivider == other.showDivider
        }

        /**
         * Fields are folded in with multiplier 31, and nulls count as 0. For example, with every
         * field null and showDivider true the steps give 0, 0, 0, then 0*31+1 = 1.
         */
        override fun hashCode(): Int {
            var result = input?.hashCode() ?: 0
            result = result * 31 + (documentKey?.hashCode() ?: 0)
            result = result * 31 + (value?.hashCode() ?: 0)
            result = result * 31 + (if (showDivider) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Init(input=$input, documentKey=$documentKey, value=$value, showDivider=$showDivider)"
        }
    }

    /**
     * Equality and hash depend only on the text, so two events carrying the same text are
     * interchangeable.
     */
    class TextChangedEvent(val textChanged: String) : ScanEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextChangedEvent) return false
            if (textChanged != other.textChanged) return false
            return true
        }

        override fun hashCode(): Int {
            return textChanged.hashCode()
        }

        override fun toString(): String {
            return "OnBarcodeScanTextChanged(textChanged=$textChanged)"
        }
    }

    /**
     * Follows the same value rules as TextChangedEvent, keyed on the barcode string.
     */
    class BarcodeScannedEvent(val barcode: String) : ScanEvent(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BarcodeScannedEvent) return false
            if (barcode != other.barcode) return false
            return true
        }

        override fun hashCode(): Int {
            return barcode.hashCode()
        }

        override fun toString(): String {
            return "OnBarcodeScanned(barcode=$barcode)"
        }
    }

}
