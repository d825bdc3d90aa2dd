/*
 * Collects HTTP records from onRecordReceived, keeps the 100 newest first, and exposes them as
 * LiveData filtered by a set of filters. Each change posts a fresh copy of the list.
 * getFilteredRecords applies the filters in place when each list is mapped, so a filter change
 * shows only after refreshRecords or the next posted record. Filters are subclasses of a sealed
 * type: non-duplicable ones replace earlier filters of the same class, and ones that are not
 * retained only remove.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import app.servicenow.HttpRecordListener
import java.util.function.Predicate
import kotlin.reflect.KClass

class RestCallHistoryViewModel : HttpRecordListener {

    private var enabled = false
    private var records = mutableListOf<OKHttpRecord>()
    private val recordsLiveData = MutableLiveData<List<OKHttpRecord>>()
    private val filters = HashSet<RestCallFilter>()
    private val enabledChangeSubject = c_2.create<Any>()
    val onEnabledChangeLiveEvent = enabledChangeSubject.hide()
    private val lock = Any()

    /**
     * Guarded by the same lock as refreshRecords and clearRecords. The newest record goes to index
     * 0.
     */
    override fun onRecordReceived(record: OKHttpRecord) = synchronized(lock) {
        records.add(0, record)
        // keep only the 100 newest records
        val overflow = records.size - 100
        if (overflow > 0)
            // For example, 101 records give an overflow of 1, and the oldest record, which is the
            // last one, is dropped.
            records = records.dropLast(overflow).toMutableList()
        // A copy is posted so observers never hold the list this class keeps changing.
        recordsLiveData.postValue(ArrayList(records))
    }

    fun addFilters(filtersToAdd: List<RestCallFilter>) {
        filtersToAdd.forEach { filter ->
            if (!filter.isDuplicable) {
                // For example, adding QueryFilter("") removes any existing QueryFilter and is then
                // not added, which clears the query filter.
                filters.removeAll { it.javaClass == filter.javaClass }
            }
            //Add the filter if it is retained
            if (filter.isRetained)
                filters.add(filter)
        }
    }

    fun refreshRecords() {
        synchronized(lock) { recordsLiveData.postValue(ArrayList(records)) }
    }

    fun clearRecords() = synchronized(lock) {
        records.clear()
        recordsLiveData.postValue(ArrayList(records))
    }

    fun getFilteredRecords(): LiveData<List<OKHttpRecord>> {
        // Each call returns a new LiveData, and the filters are read when each value is mapped,
        // not when this method is called.
        return recordsLiveData.map {
            if (filters.isNotEmpty()) {
                val result = mutableListOf<OKHttpRecord>()
                it.forEach { restCallRecord ->
                    if (filters.all { it.predicate.test(restCallRecord) }) result.add(restCallRecord)
                }
                result
            } else {
                it
            }
        }
    }

    fun notifyEnabledChanged() {
        enabledChangeSubject.onNext(Any())
    }

    fun removeFilters(clazz: KClass<out RestCallFilter>) {
        // Matches the exact runtime class.
        filters.removeAll { it::class == clazz}
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    sealed class RestCallFilter(val predicate: Predicate<OKHttpRecord>, val isDuplicable: Boolean) {
        //Override when the filter should not be retained
        open val isRetained: Boolean
            get() = true

        /**
         * Keeps records whose templateType is in types; an empty list is not retained, so it only
         * removes the previous filter of this class.
         */
        class TemplateTypeFilter(private val types: List<TemplateType>) : RestCallFilter(
            Predicate<OKHttpRecord> { t -> t.templateType in types },
            isDuplicable = false) {

            override val isRetained: Boolean
                get() = types.isNotEmpty()

            // Equality by value, so the HashSet treats equal filters as one.
            override fun equals(other: Any?) =
                other is TemplateTypeFilter && other.types == this.types

            override fun hashCode() = types.hashCode()
        }

        /**
         * Case-insensitive substring match on the URL; a blank query only removes the previous
         * query filter.
         */
        class QueryFilter(private val query: String) : RestCallFilter(
            Predicate<OKHttpRecord> { t -> t.url.contains(query, ignoreCase = true) },
            isDuplicable = false) {

            override val isRetained: Boolean
                get() = !query.isBlank()

            override fun equals(other: Any?) =
                other is QueryFilter && other.query == this.query

            override fun hashCode() = query.hashCode()
        }
    }


    companion object
}
