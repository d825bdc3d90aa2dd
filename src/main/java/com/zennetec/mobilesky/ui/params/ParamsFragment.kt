package com.zennetec.mobilesky.ui.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.resources2.OfflineModeController
import app.settings.props.InputFormPropertyProvider
import app.storage.FileVault
import com.zennetec.sdk.rest.models.application.report.params.field.Input
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import dagger.android.support.DaggerFragment
import theme.ThemeColors
import javax.inject.Inject

/**
 * The parameters screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.ParamsSubcomponent). (s22) It lists the params on [ParamsAdapter]; a row's tap opens
 * its input screen through [ParamsViewModel2], inline values go straight to it, and submit returns
 * the values to the host.
 */
class ParamsFragment : DaggerFragment(), ParamSelectionListener, ParamValueListener {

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

    private lateinit var viewModel: ParamsViewModel2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java]
        val view = inflater.inflate(R.layout.fragment_params, container, false)
        val paramsAdapter = ParamsAdapter(offlineModeTracker, themeColorsLiveData, viewModel.paramsConfig, fileVault,
            inputFormScreenPropertyProvider, isDarkLiveDataProvider, paramsAccessibility).apply {
            setParamListener(this@ParamsFragment)
            setItemClickListener(this@ParamsFragment)
        }
        view.requireViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = paramsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        view.requireViewById<View>(R.id.submitButton).setOnClickListener { (activity as? ParamsActivity2)?.onParamsSaved() }
        viewModel.paramsLiveData.observe(viewLifecycleOwner) { paramsAdapter.submitParams(it) }
        return view
    }

    override fun onPositionSelected(position: Int) {
        viewModel.setSelectedPosition(position)
    }

    /** The tapped row's param: its input screen opens. */
    override fun onParamRemoved(param: Param) {
        val field = param.paramField ?: return
        if (field.isMultiEntry) {
            viewModel.openMultiEntry(param)
            return
        }
        when (field.input?.inputType) {
            Input.InputType.TEXT_BOX -> viewModel.showEditTextInput(param)
            Input.InputType.LIST_PICKER -> viewModel.showListInput(param)
            Input.InputType.SEARCH_LIST_PICKER -> viewModel.showSearchListInput(param)
            Input.InputType.SIGNATURE_PICKER -> viewModel.showSignatureInput(param)
            Input.InputType.SUB_FORM -> viewModel.openMultiEntry(param)
            else -> {}
        }
    }

    override fun onParamValueSelected(value: ParamValue<*>?) {
        value?.let { viewModel.saveValue(it) }
    }
}
