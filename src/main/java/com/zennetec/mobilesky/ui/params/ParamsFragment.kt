/*
 * Shows one param list and routes every edit through the activity-scoped ParamsViewModel2, so the
 * fragment holds no param state of its own. Typed inputs other than dates are opened by the view
 * model, while dates are opened here on child pickers. The row being dated is parked on the view
 * model before its picker opens, and the picker's result is written back from there. Submit only
 * signals the host; it carries no values.
 */
package com.zennetec.mobilesky.ui.params

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarSimpleBinding
import app.resources.R
import app.resources2.OfflineModeController
import app.settings.props.InputFormPropertyProvider
import app.storage.FileVault
import com.zennetec.sdk.rest.models.application.report.params.field.Input
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import dagger.android.support.DaggerFragment
import datetime.DatePickerFragment
import datetime.TimePickerFragment
import theme.ThemeColors
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * The parameters screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ParamsSubcomponent). It lists the params on [ParamsAdapter]; a row's tap opens
 * its input screen through [ParamsViewModel2], inline values go straight to it, and submit returns
 * the values to the host. A date row opens the date (or date and time) picker; the picked
 * value is saved on the row.
 */
class ParamsFragment : DaggerFragment(), ParamSelectionListener, ParamValueListener,
    DatePickerDialog.OnDateSetListener, TimePickerFragment.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    @Inject
    lateinit var inputFormScreenPropertyProvider: InputFormPropertyProvider

    @Inject
    lateinit var paramsAccessibility: ParamAccessibilityHelper

    @Inject
    lateinit var isDarkLiveDataProvider: LiveData<Boolean>

    /**
     * Set at the start of onCreateView, before anything reads it.
     */
    private lateinit var viewModel: ParamsViewModel2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken from the activity's store, so this is the same instance the activity and other
        // activity-scoped fragments use. It must exist before the adapter, which reads its
        // paramsConfig.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java]
        val view = inflater.inflate(R.layout.fragment_params, container, false)
        val paramsAdapter = ParamsAdapter(offlineModeTracker, themeColorsLiveData, viewModel.paramsConfig, fileVault,
            inputFormScreenPropertyProvider, isDarkLiveDataProvider, paramsAccessibility).apply {
            // The fragment is registered as both listeners, so the adapter's row callbacks land in
            // the overrides below.
            setParamListener(this@ParamsFragment)
            setItemClickListener(this@ParamsFragment)
        }
        view.requireViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = paramsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        view.requireViewById<TextView>(R.id.toolbarTitle).text = viewModel.paramSource
        // The !! turns a null binding of the toolbar layout into a crash at view creation.
        DataBindingUtil.bind<ToolbarSimpleBinding>(view.requireViewById(R.id.toolbarLayout))!!.setStatus(themeColorsLiveData)
        // A host that is not a ParamsActivity2 gets nothing, so the tap is then a no-op.
        view.requireViewById<View>(R.id.submitButton).setOnClickListener { (activity as? ParamsActivity2)?.onParamsSaved() }
        // Bound to the view's lifecycle, so the observer goes away with the view. A recreated view
        // subscribes again and receives the latest list.
        viewModel.paramsLiveData.observe(viewLifecycleOwner) { paramsAdapter.submitParams(it) }
        return view
    }

    override fun onPositionSelected(position: Int) {
        viewModel.setSelectedPosition(position)
    }

    /** The tapped row's param: its input screen opens. */
    override fun onParamRemoved(param: Param) {
        // A row without a field is ignored. Multi-entry is checked before the input type, so a
        // multi-entry TEXT_BOX field opens the multi-entry screen and not the text box.
        val field = param.paramField ?: return
        if (field.isMultiEntry) {
            viewModel.openMultiEntry(param)
            return
        }
        // A null input, or any type not listed, does nothing.
        when (field.input?.inputType) {
            Input.InputType.TEXT_BOX -> viewModel.showEditTextInput(param)
            Input.InputType.LIST_PICKER -> viewModel.showListInput(param)
            Input.InputType.SEARCH_LIST_PICKER -> viewModel.showSearchListInput(param)
            Input.InputType.SIGNATURE_PICKER -> viewModel.showSignatureInput(param)
            Input.InputType.SUB_FORM -> viewModel.openMultiEntry(param)
            Input.InputType.INLINE_DATE_PICKER, Input.InputType.INLINE_DATE_TIME_PICKER -> showDateInput(param)
            else -> {}
        }
    }

    override fun onParamValueSelected(value: ParamValue<*>?) {
        value?.let { viewModel.saveValue(it) }
    }

    /**
     * The picker opens on the row's date, else now. A date is picked as the day the row shows (its
     * UTC date), a date and time in the device's zone.
     */
    private fun showDateInput(param: Param) {
        // Only rows holding a DateParamValue open a picker; any other value returns silently.
        val value = param.paramValue as? DateParamValue ?: return
        // The picked date arrives later in onDateSet or onDateTimeSet. Keeping the row on the view
        // model, which outlives the fragment across recreation, lets saveDate still find it.
        viewModel.dateValue = value
        val dateOnly = param.paramField?.input?.inputType == Input.InputType.INLINE_DATE_PICKER
        // Example: a stored value of 2024-03-05T00:00Z is March 4 in a UTC-5 zone. Reading it in
        // UTC opens the picker on March 5, the day the row shows.
        val calendar = if (dateOnly) Calendar.getInstance(TimeZone.getTimeZone("UTC")) else Calendar.getInstance()
        // With no stored date the calendar keeps the current time.
        value.getValue()?.let { calendar.time = it }
        if (dateOnly) {
            // This fragment implements both pickers' listener interfaces, and their callbacks
            // below save the result.
            DatePickerFragment.newInstance(calendar, null).show(childFragmentManager, DatePickerFragment.TAG)
        } else {
            // The time picker follows the device's 12/24-hour setting.
            TimePickerFragment.newInstance(calendar, DateFormat.is24HourFormat(requireContext()), null)
                .show(childFragmentManager, TimePickerFragment.TAG)
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // clear() zeroes the time fields, so the value is UTC midnight. Calendar months start at
        // zero: year 2024, month 2, day 5 gives 2024-03-05T00:00:00Z.
        saveDate(Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month, dayOfMonth) })
    }

    override fun onDateTimeSet(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
        // Built in the device's zone; clear() leaves seconds and milliseconds at zero.
        saveDate(Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth, hourOfDay, minute) })
    }

    private fun saveDate(calendar: Calendar) {
        // With no parked row the pick is dropped. Otherwise a new value under the row's id
        // replaces the old one.
        val value = viewModel.dateValue ?: return
        viewModel.saveValue(DateParamValue(value.getId(), calendar.time))
    }
}
