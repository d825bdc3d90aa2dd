/*
 * Keeps the editing state for one param, which is split into a list of sub-params: one per grouped
 * field, or a single string sub-param. The user fills these one index at a time. setEditingParam
 * clones the param and builds that list. updateValue, applyQrCode and clearValueAt replace the
 * value at the current index. validate then either publishes or moves to the next index.
 * publishValue merges the sub-values into paramValue and rebuilds empty fields from
 * paramBeingEdited. The private fields index, maxEntries and paramBeingEdited are shared by these
 * methods, and maxEntries is taken from the param passed to setEditingParam.
 */
package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

class ParamsViewModel : ViewModel() {
    private val params = MutableLiveData<List<Param>>(ArrayList())
    /**
     * Position of the sub-param being filled; setIndex keeps it in step with _index.
     */
    private var index = 0
    private val paramValue = MutableLiveData<ParamValue<*>?>()
    private val summary = MutableLiveData<String?>()
    /**
     * Entry cap of the edited field; null means no cap.
     */
    private var maxEntries: Int? = null
    private val maxEntriesReached = MutableLiveData<Boolean>(false)
    /**
     * Clone of the edited param; publishValue reads it to choose grouped or single output, and
     * reloadFields rebuilds from it.
     */
    private var paramBeingEdited: Param? = null
    private val _index = MutableLiveData<Int>()

    val summaryText: MutableLiveData<String?>
        get() = summary

    private val _pendingState = MutableLiveData<Boolean>(false)
    val pendingState: LiveData<Boolean> = _pendingState.distinctUntilChanged()

    private val _maxEntriesReachedState: LiveData<Boolean> = maxEntriesReached
    val maxReachedState: LiveData<Boolean>
        get() = _maxEntriesReachedState

    /**
     * Copying the list makes each emission a new list instance.
     */
    private val _paramsState: LiveData<List<Param>> = params.map { input -> input.toList() }
    val paramsSnapshot: LiveData<List<Param>>
        get() = _paramsState

    private val _paramValueState = paramValue
    val paramValueState: LiveData<ParamValue<*>?>
        get() = _paramValueState

    private val _indexState = _index
    val indexState: LiveData<Int>
        get() = _indexState

    private val _canGoBackState = MutableLiveData<Boolean>(true)
    val canGoBackState: LiveData<Boolean>
        get() = _canGoBackState

    private val completeness = MutableLiveData<Boolean>(false)
    val completeState: LiveData<Boolean> = completeness.distinctUntilChanged()

    private val entryCount = MutableLiveData<Int?>()
    val entryCountState: LiveData<Int?>
        get() = entryCount


    /**
     * The values of the other params, which the rows of field's list may depend on.
     */
    fun getParamValues(field: ParamFieldModel): List<ParamValue<*>> =
        params.value.orEmpty().filter { it.paramField != field }.mapNotNull { it.paramValue }

    /**
     * The params screen holds no document of its own for a list, so its rows come from the list
     * alone.
     */
    fun getDocumentIdFor(listId: String?): String? = null

    private fun updateMaxEntries(param: Param?) {
        this.maxEntries = param?.paramField?.maxEntries
    }

    fun setEditingParam(p: Param?) {
        // Cloning keeps sub-param edits off the caller's object.
        this.paramBeingEdited = if (p != null) p.clone() else null
        paramValue.setValue(null)
        updateMaxEntries(p)
        buildFields(p)

        val pv = if (p != null) p.paramValue else null
        // Only a multi-entry value feeds the summary; any other value resets the summary to empty
        // and the count to null.
        updateEntrySummary(if (pv is MultiEntryParamValue) pv else null)
    }

    fun goToIndex(i: Int) {
        setIndex(i)
    }

    fun applyQrCode(qrCode: String) {
        val list = params.getValue()
        val p = list?.getOrNull(index)
        // The id is null when no sub-param sits at index, and updateValue then changes nothing.
        val stringParamValue = StringParamValue(if (p != null) p.id else null, qrCode)
        updateValue(stringParamValue, true)
        validate()
    }

    fun publishValue() {
        val p = params.getValue()
        if (p == null) return

        setIndex(0)

        val newValue: ParamValue<*>?
        if (paramBeingEdited?.paramField?.groupedFields.isNullOrEmpty()) {
            newValue = p.firstOrNull()?.paramValue
        } else {
            // Grouped fields: combine the values of all sub-params
            newValue = GroupedParamValue(
                paramBeingEdited?.paramField,
                p.mapTo(ArrayList<ParamValue<*>?>(p.size)) { it.paramValue }
            )
        }

        paramValue.setValue(newValue)
        // Rebuilding leaves empty sub-params at index 0 with completeness false, ready for the
        // next entry.
        reloadFields()
    }

    fun setPendingFlag(pending: Boolean) {
        // postValue lets this be called off the main thread; distinctUntilChanged drops repeated
        // flags.
        _pendingState.postValue(pending)
    }

    fun updateValue(paramValue: ParamValue<*>, isSelect: Boolean = false) {
        // Every param is cloned and a new list is set, so observers get a changed list rather than
        // a mutated one; an index with no param leaves the list as it was.
        val updatedParams = params.getValue()?.map { it.clone() }
        if (updatedParams != null) {
            val param = updatedParams.getOrNull(index)
            if (param != null) {
                param.paramValue = paramValue
                params.setValue(updatedParams.toMutableList())
            }
        }
    }

    fun clearValueAt(pos: Int) {
        setIndex(pos)
        val updatedParams = params.getValue()?.map { it.clone() }
        if (updatedParams != null) {
            val param = updatedParams.getOrNull(index)
            if (param != null) {
                (param.paramValue as ParamValue<String?>
                        ).setValue("")
                params.setValue(updatedParams.toMutableList())
            }
        }
    }

    fun selectParam(param: Param) {
        val p1 = params.getValue()
        if (p1 == null) return


        // indexOf compares with equals; a param not in the list leaves the index unchanged.
        val index = p1.indexOf(param)
        if (index != -1) {
            setIndex(index)
        }
    }

    fun updateEntrySummary(pv: MultiEntryParamValue?) {
        // A null pv gives null entries: the summary becomes empty, the count null, and
        // maxEntriesReached is left as it was.
        val entries = pv?.getValue()

        // Summary shows the last entry
        summary.postValue(entries?.lastOrNull()?.paramValue?.toString() ?: "")

        entryCount.postValue(entries?.size)

        // Determine if the maximum number of entries has been reached
        if (entries != null) {
            // A null maxEntries means no limit, so the maximum is never reached.
            maxEntriesReached.postValue(maxEntries?.let { entries.size >= it } == true)
        }
    }

    fun validate() {
        val p = params.getValue()
        if (p == null) return
        // Once the cap is reached, validate neither publishes nor moves.
        if (maxEntriesReached.getValue() == true) return
        val paramValueLast = index == p.size - 1
        val paramValueFilled = p.all { param -> !param.isEmpty() }
        val paramValueMandatory = p.none { param -> param.isMandatory && param.isEmpty() }

        completeness.postValue(paramValueMandatory)

        // Example with three sub-params where only the first is mandatory and it is filled: at
        // index 2 this publishes; at index 0 with the others empty it advances to 1.
        if ((paramValueMandatory && paramValueLast) || (paramValueFilled)) {
            publishValue()
        } else {
            advanceIndex(p)
        }
    }

    fun updateCompleteFlag() {
        val p = params.getValue()
        // True when at least one sub-param has a value or the cap is reached.
        val flag = p?.any { param -> !param.isEmpty() } == true || maxEntriesReached.getValue() == true
        completeness.postValue(flag)
    }

    private fun reloadFields() {
        buildFields(paramBeingEdited)
    }

    // Index of the first param without a value, or 0 when all are filled
    private fun countFilled(entries: List<Param>): Int {
        for (i in entries.indices) {
            if (entries[i].isEmpty()) {
                return i
            }
        }
        return 0
    }

    private fun setIndex(i: Int) {
        index = i
        _index.postValue(index)
    }

    private fun advanceIndex(p: List<Param>) {
        // From the last index it wraps to the first empty sub-param; with three sub-params, index
        // 2 and sub-param 1 empty, the next index is 1.
        val lastRemaining = index == p.size - 1
        val nextIndex = if (lastRemaining) countFilled(p) else index + 1
        setIndex(nextIndex)
    }

    private fun buildFields(p: Param?) {
        if (p == null) {
            return
        }

        // The field is cloned so clearing isMultiEntry leaves the param's own field as it is; a
        // null field builds nothing.
        val pf = p.paramField?.clone() ?: return
        pf.isMultiEntry = false
        val list: List<Param>
        if (pf.groupedFields != null) {
            val groupedFields = pf.groupedFields
            if (groupedFields != null) {
                val grouped = ArrayList<Param>(groupedFields.size)
                for (item in groupedFields) {
                    // Each grouped sub-field is made single-entry so its sub-param holds one
                    // value.
                    item.isMultiEntry = false
                    grouped.add(Param.create(item, ParamValueFactory.create(null, item)))
                }
                list = grouped.toMutableList()
            } else {
                list = ArrayList()
            }
        } else {
            list = arrayListOf(Param.create(pf, StringParamValue(p.paramField)))
        }
        // postValue applies the list later on the main thread, so a getValue right after may still
        // return the previous list.
        params.postValue(list)
        setIndex(0)
        completeness.postValue(false)
    }

}
