/*
 * Shows an indoor-map reservation screen inside a ParameterProgressBinding layout. newInstance
 * puts the template model and the input, both wrapped with Parceler, and the initial reservable
 * items, as ReservableUiItemResponse, into safeArguments. onCreateView reads these back and passes
 * them to a pseudo-fragment built by IndoorMapReservationPseudoFragmentFactory. The injected
 * lateinit factories and themeColors must be set before onCreateView, which uses all of them. Both
 * view models come from the activity's ViewModelStore, so other fragments of the same activity
 * share them, and the toolbar's close button navigates back and then calls ParameterViewModel.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.safeargs.BaseFragment
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import config.ReservationConfig
import app.databinding.ParameterProgressBinding
import org.parceler.Parcels
import app.injection.app.ParameterViewModel
import reservation.inject.IndoorMapReservationPseudoFragmentFactory
import reservable.ReservableItemsModel
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import writeback.ParameterScreenWritebackManagerFactory

class ReservationFragment : BaseFragment() {
    companion object {
        /**
         * These are argument keys; getInput uses the literal "input", which newInstance also
         * writes, so the two strings must stay the same.
         */
        private const val BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL = "BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL"
        private const val BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS = "BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS"

        /**
         * Navigates back first, then asks the shared ParameterViewModel for the input's map with
         * the form's values (the form is sent by its own submit) and clears its refresh trigger.
         */
        private fun onCloseClick(fragment: ReservationFragment, view: View) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            fragment.parameterViewModel.postSubmitRequest()
            fragment.parameterViewModel.resetRefreshTrigger()
        }
        /**
         * Fragments must be built through this function or ReservationFragmentFactory, because the
         * getters below throw when their arguments are missing.
         */
        fun newInstance(
            reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
            input: Input,
            reservableItemResponse: ReservableItemsModel
        ): ReservationFragment = ReservationFragment().apply {
            this.safeArguments = Bundle().apply {
                putParcelable(
                    BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL,
                    Parcels.wrap(reservationTemplateModel)
                )
                putParcelable(
                    "input",
                    Parcels.wrap(input)
                )
                // The items are converted to the Parcelable UI type instead of being wrapped with
                // Parceler, so ReservationFragment reads them with a plain getParcelable call.
                putParcelable(
                    BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS,
                    ReservableUiItemResponse.fromModel(reservableItemResponse)
                )
            }
        }

    }
    /**
     * This is set in onCreateView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ParameterProgressBinding

    /**
     * These dependencies are never assigned in this class, so they must be injected before
     * onCreateView runs.
     */
    lateinit var reservationConfig: ReservationConfig
    lateinit var indoorMapReservationPseudoFragmentFactory: IndoorMapReservationPseudoFragmentFactory
    lateinit var parameterScreenWritebackManagerFactory: ParameterScreenWritebackManagerFactory
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var themeColors: LiveData<ThemeColors>

    private lateinit var indoorMapReservationViewModel: IndoorMapReservationViewModel
    private lateinit var parameterViewModel: ParameterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ParameterProgressBinding.inflate(inflater, container, false)

        binding.themeColors = themeColors

        // Because they are scoped to the activity's ViewModelStore, these instances outlive this
        // fragment and are shared with the activity's other fragments.
        indoorMapReservationViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[IndoorMapReservationViewModel::class.java]
        parameterViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[ParameterViewModel::class.java]

        // setupToolbar reads parameterViewModel, so both view models must be obtained before this
        // call.
        setupToolbar()
        bindReservation(getReservationTemplateModel(),getInitialReservableItems())
        return binding.root
    }

    private fun getReservationTemplateModel(): IndoorMapTemplateModel.ReservationTemplateModel {
        val reservationTemplateModel =
            Parcels.unwrap<IndoorMapTemplateModel.ReservationTemplateModel>(
                safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL)
            )

        // checkNotNull throws IllegalStateException with this message when the argument was never
        // stored.
        return checkNotNull(reservationTemplateModel) {
            "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
        }
    }
    private fun getInitialReservableItems(): ReservableUiItemResponse {
        val initialReservableItems =
            safeArguments.getParcelable<ReservableUiItemResponse>(BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS)

        return checkNotNull(initialReservableItems) {
            "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
        }
    }

    /**
     * Unlike the two getters above, this one does no null check.
     */
    private fun getInput(): Input = Parcels.unwrap(
        safeArguments.getParcelable<Parcelable>("input")
    )

    /**
     * The setup only runs when the host is an AppCompatActivity; with any other host the toolbar
     * keeps its inflated state and the close button gets no listener.
     */
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.indoorMapToolbar.toolbarView)
            binding.indoorMapToolbar.toolbarView.visibility = View.VISIBLE
            // A null pendingInput sets the title to null, which a TextView shows as empty text.
            binding.indoorMapToolbar.titleView.text = parameterViewModel.pendingInput?.label

            // The call passes the fragment explicitly, because this inside apply refers to the
            // activity.
            binding.indoorMapToolbar.closeButton.setOnClickListener { onCloseClick(this@ReservationFragment, it) }
        }
    }

    private fun bindReservation(
        model: IndoorMapTemplateModel.ReservationTemplateModel,
        responseModel: ReservableUiItemResponse,
    ) {
        // The writeback manager is built around the shared ParameterViewModel and handed to the
        // pseudo-fragment.
        val writebackManager = parameterScreenWritebackManagerFactory.create(parameterViewModel)
        indoorMapReservationPseudoFragmentFactory.create(
            binding,
            indoorMapReservationViewModel,
            writebackManager,
            getInput(),
            viewLifecycleOwner
        ).initialize(model, responseModel)
    }

}
