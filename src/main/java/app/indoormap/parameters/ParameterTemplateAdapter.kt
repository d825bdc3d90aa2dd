/*
 * A RecyclerView ListAdapter that shows a form template's inputs as rows, one view holder per
 * input. getItemViewType maps each input's type, and whether it is alone on its page, to a layout
 * id. onCreateViewHolder builds the holder for that id, wiring its binding to formListener and
 * passing the shared dependencies. onBindViewHolder then fills the holder with its InputValue. The
 * public properties (viewModel, lifecycleOwner, formListener, the section-label callbacks, the
 * pool and the map view models) are read while holders are created, so they must be set before the
 * first list is submitted. Edits come back through inputChangeListener, which writes them into the
 * items of currentList.
 */
package app.indoormap.parameters

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.injection.app.PerformanceTraceController

import app.databinding.BarcodeScanBinding2
import app.databinding.ChoiceBinding
import app.databinding.FormFieldBaseBinding
import app.databinding.ListLayoutBinding
import app.databinding.MultiChoiceBinding
import app.databinding.ItemParameterStringBinding
import app.databinding.OfflineBannerBaseBinding
import app.databinding.ParameterBindingBase
import app.databinding.ParameterInputBase
import app.databinding.ParameterInputBaseBinding2
import app.databinding.ParameterInputBindingBase
import app.databinding.ParameterInputDataBinding
import app.databinding.ParameterListBindingBase
import app.databinding.ParameterProgressBinding
import app.databinding.PlainValueBinding
import app.databinding.ReferenceBinding
import databinding.ReferenceListBinding

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType

import app.form.parameter.AttachmentViewHolder
import app.form.parameter.BarcodeMultiScanHolder
import app.form.parameter.BarcodeSingleScanHolder
import app.form.parameter.BaseInputViewHolder
import app.form.parameter.ChoiceParameterViewHolder
import app.form.parameter.ChoiceViewHolder
import app.form.parameter.DateViewHolder
import app.form.parameter.MultiChoiceViewHolder
import app.form.parameter.NumberInputHolder
import app.form.parameter.ParameterIndoorMapReservationWrapperInlineViewHolder
import app.form.parameter.ParameterInputViewHolder
import app.form.parameter.PlainValueViewHolder
import app.form.parameter.RankingViewHolder
import app.form.parameter.ReferenceListViewHolder
import app.form.parameter.ReferenceListViewHolder2
import app.form.parameter.ReferenceViewHolder
import app.form.parameter.TextValueViewHolder
import app.form.parameter.ToggleViewHolder

import input.form.DateValueFormatter
import input.form.NumberInputValidator

import app.storage.FileVault

import app.barcode.multiscan.BottomSheetController
import app.barcode.multiscan.InputAdapter
import app.barcode.multiscan.InputGroupAdapter
import app.barcode.multiscan.ScanViewBinder

import app.barcode.QrScannerBinder

import oj.CustomMapViewModel

import logging.Logger

import referencelist.PagedReferenceListAdapter
import referencelist.ReferenceListObserver

import app.settings.props.InputFormPropertyProvider

import app.dialogs2.AlertDialogFactory
import app.dialogs2.ValueLayoutBinder

import app.servicenow.ReleaseCodename

import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import indoormap.reservation.conductor.ReservationBinder

import app.resources2.OfflineModeController
import app.resources2.LayoutIds

import app.viewmodel.ViewModelFactory2

import theme.ThemeColors

import javax.inject.Provider

import kotlinx.coroutines.cancelChildren

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel

/**
 * Provider dependencies are resolved with get() once for each holder that needs them. Number,
 * reference-list and multi-scan rows each get their own helper or adapter this way.
 */
class ParameterTemplateAdapter(
    private val fileVault: FileVault,
    private val offlineModeTracker: OfflineModeController,
    private val parameterSingleSelectReferenceListAdapterProvider: Provider<PagedReferenceListAdapter>,
    private val scanAdapterProvider: Provider<InputAdapter>,
    private val reviewAdapterProvider: Provider<InputGroupAdapter>,
    private val parameterPerformanceTracker: PerformanceTraceController,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>,
    private val apiVersionProvider: Provider<ReleaseCodename>,
    private val indoorMapReservationConductor: ReservationBinder,
    private val mainThreadHandler: Handler,
    private val referenceListHelper: ReferenceListObserver,
    private val barcodeSingleScanHelper: QrScannerBinder,
    private val barcodeMultiScanHelper: ScanViewBinder,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManagerProvider: Provider<FragmentManager>,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val inputFormScreenPropertyProvider: InputFormPropertyProvider,
    private val parameterVoiceOver: ValueLayoutBinder,
    private val parameterDialogHelper: AlertDialogFactory,
    private val parameterNumberItemHelperProvider: Provider<NumberInputValidator>,
) : ListAdapter<InputValue, BaseInputViewHolder>(InputValueDiffCallback) {

    /**
     * Passed as it is to the holders that observe data. When a full-page custom map row is
     * created, a non-null owner also has its lifecycleScope children cancelled.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Shared with the nested lists of full-page choice, full-page reference and multi-scan rows,
     * so their child views can be recycled across rows.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Both callbacks are lateinit. hideParentSectionLabel must be assigned before a full-page
     * reference or custom map row is created, or reading it throws
     * UninitializedPropertyAccessException. showParentSectionLabel must be set before a full-page
     * reference row is created.
     */
    lateinit var hideParentSectionLabel: () -> Unit
    lateinit var showParentSectionLabel: () -> Unit
    /**
     * Holds the binding of the most recently created full-page custom map row. Each new one
     * replaces it.
     */
    private var mapViewBinding: ParameterProgressBinding? = null

    /**
     * Read when each holder is created and stored in its binding or helper. Reassigning it later
     * does not reach holders that already exist.
     */
    var formListener: ParameterListener? = null

    /**
     * Its templateLiveData decides the page-alone and first-in-page flags. While the template
     * value is null, every input is treated as neither alone nor first.
     */
    lateinit var viewModel: ParameterViewModel

    /**
     * This and the next two view models are read only when a full-page custom map holder is
     * created.
     */
    var indoorMapController: CustomMapViewModel? = null

    var indoorMapView: IndoorMapReservationWrapperViewModel? = null

    var reservationManager: IndoorMapReservationViewModel? = null

    /**
     * Maps an input id to the text-input holder currently showing it. Only
     * ParameterInputViewHolder instances are stored.
     */
    private var boundHolders: MutableMap<String, ParameterInputViewHolder> = mutableMapOf()

    /**
     * Finds the first listed item with the same input name and overwrites its value in place. No
     * new list is submitted, so no diff or rebind happens. Changes for names that are not listed
     * are dropped.
     */
    private val inputChangeListener = object : InputValueListener {
        override fun onValueChanged(input: Input, value: Any?) {
            currentList.firstOrNull { it.input.name == input.name }?.value = value
        }
    }

    /**
     * True until the first bind. It makes stopTrace run only once for the adapter's lifetime.
     */
    private var pendingFirstBind = true

    // Detaches the focus listener of a holder that was previously bound to the same input.
    private fun registerHolder(holder: BaseInputViewHolder, key: String) {
        // If the same holder is bound again under the same key, its own listener is left
        // untouched. Only a different holder's listener is cleared.
        if (boundHolders.containsKey(key)) {
            val existingHolder = boundHolders[key]
            if (existingHolder != null && existingHolder != holder) {
                existingHolder.binding.valueEditText.onFocusChangeListener = null
            }
        }
        // A holder of any other type can still clear the old entry's listener, but it is not
        // stored, so the old entry stays in the map.
        if (holder is ParameterInputViewHolder) {
            boundHolders[key] = holder
        }
    }

    /**
     * Ends the performance trace on the first bind of any row, so the trace covers the time up to
     * the first visible input.
     */
    private fun trackFirstBind() {
        if (pendingFirstBind) {
            pendingFirstBind = false
            parameterPerformanceTracker.stopTrace()
        }
    }

    /**
     * Binds the item with its two page flags, computed from the template; both are false while the
     * template is null. Then it registers holders for inputs that have an id and ends the
     * first-bind trace.
     */
    override fun onBindViewHolder(holder: BaseInputViewHolder, position: Int) {
        val inputValue = getItem(position)
        holder.bind(
            inputValue,
            viewModel.templateLiveData.value?.isInputAloneInPage(inputValue.input) == true,
            viewModel.templateLiveData.value?.isFirstInputInPage(inputValue.input) == true,
            themeColorsLiveData
        )
        inputValue.input.id?.let { registerHolder(holder, it) }
        trackFirstBind()
    }

    /**
     * Each branch inflates its binding without attaching it to parent, as RecyclerView requires,
     * and hands the binding the current formListener. The binding setters differ by layout. The
     * view type -1 returned for unknown input types reaches the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseInputViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LayoutIds.stringInput -> {
                ParameterInputViewHolder(
                    ItemParameterStringBinding.inflate(layoutInflater, parent, false).apply {
                        // Qualified: the binding's own formListener (null here) would be read instead.
                        setFormListener(this@ParameterTemplateAdapter.formListener)
                    },
                    inputChangeListener,
                    viewModel,
                    mainThreadHandler,
                    parameterDialogHelper,
                    offlineModeTracker,
                    themeColorsLiveData
                )
            }

            LayoutIds.dateTimeInput -> {
                DateViewHolder(
                    ParameterInputBindingBase.inflate(layoutInflater, parent, false).apply {
                        // Date rows also get a DateValueFormatter built from the screen properties
                        // and the view model.
                        setHandler(formListener)
                    },
                    mainThreadHandler,
                    themeColorsLiveData,
                    offlineModeTracker,
                    DateValueFormatter(inputFormScreenPropertyProvider, viewModel),
                    viewModel,
                )
            }

            LayoutIds.booleanInput -> {
                ToggleViewHolder(
                    ParameterInputBaseBinding2.inflate(layoutInflater, parent, false).apply {
                        setActions(formListener)
                    },
                    isDark,
                    themeColorsLiveData,
                    offlineModeTracker,
                    viewModel
                )
            }

            LayoutIds.numberInput -> {
                NumberInputHolder(
                    ParameterInputDataBinding.inflate(layoutInflater, parent, false).apply {
                        // The validator from the provider is bound to the listener, the change
                        // callback and the parent's context before the holder receives it.
                        setPresenter(formListener)
                    },
                    viewModel,
                    mainThreadHandler,
                    themeColorsLiveData,
                    offlineModeTracker,
                    parameterNumberItemHelperProvider.get().apply {
                        bind(formListener, inputChangeListener, parent.context)
                    }
                )
            }

            LayoutIds.attachmentInput -> {
                AttachmentViewHolder(
                    ParameterBindingBase.inflate(layoutInflater, parent, false).apply {
                        setCallbacks(formListener)
                        // The attachment binding gets the file vault as its view model and the
                        // adapter's form view model as its file model.
                        setViewModel(fileVault)
                        setFileViewModel(this@ParameterTemplateAdapter.viewModel)
                    },
                    lifecycleOwner,
                    viewModel,
                    mainThreadHandler
                )
            }

            LayoutIds.choiceInput -> {
                MultiChoiceViewHolder(
                    MultiChoiceBinding.inflate(layoutInflater, parent, false).apply {
                        setFormListener(this@ParameterTemplateAdapter.formListener)
                    },
                    viewModel,
                    mainThreadHandler,
                    offlineModeTracker,
                    themeColorsLiveData
                )
            }

            LayoutIds.choiceInputAlone -> {
                // A choice input alone on its page gets a list layout and pushes edits through
                // inputChangeListener instead of only through its binding.
                val binding = ListLayoutBinding.inflate(layoutInflater, parent, false)
                binding.setItemModel(formListener)
                ChoiceParameterViewHolder(
                    binding,
                    inputChangeListener,
                    viewModel,
                    recycledViewPool,
                    themeColorsLiveData,
                    offlineModeTracker
                )
            }

            LayoutIds.referenceInput -> {
                ReferenceViewHolder(
                    ReferenceBinding.inflate(layoutInflater, parent, false).apply { setCallback(formListener) },
                    viewModel,
                    mainThreadHandler,
                    offlineModeTracker,
                    parameterVoiceOver,
                    themeColorsLiveData
                )
            }

            LayoutIds.referenceInputAlone -> {
                // A full-page reference list gets a new paged adapter and the release codename as
                // read at creation time, plus both section-label callbacks.
                ReferenceListViewHolder(
                    ReferenceListBinding.inflate(layoutInflater, parent, false).apply { setParameterListener(formListener) },
                    lifecycleOwner,
                    viewModel,
                    inputChangeListener,
                    parameterSingleSelectReferenceListAdapterProvider.get(),
                    apiVersionProvider.get(),
                    hideParentSectionLabel,
                    showParentSectionLabel,
                    recycledViewPool,
                    offlineModeTracker,
                    referenceListHelper,
                    themeColorsLiveData
                )
            }

            LayoutIds.signatureInput -> {
                // Signature inputs bind the listener, the view model and the file vault directly
                // on the binding. No handler or theme is passed to the holder.
                PlainValueViewHolder(
                    PlainValueBinding.inflate(layoutInflater, parent, false).apply {
                        setFormListener(this@ParameterTemplateAdapter.formListener)
                        setViewModel(this@ParameterTemplateAdapter.viewModel)
                        setFileVault(this@ParameterTemplateAdapter.fileVault)
                    }
                )
            }

            LayoutIds.rankingInput -> {
                ChoiceViewHolder(
                    ChoiceBinding.inflate(layoutInflater, parent, false).apply {
                        setFormListener(this@ParameterTemplateAdapter.formListener)
                    },
                    viewModel,
                    mainThreadHandler
                )
            }

            LayoutIds.rankingInputAlone -> {
                RankingViewHolder(
                    ParameterListBindingBase.inflate(layoutInflater, parent, false).apply {
                        setPresenter(formListener)
                    }
                )
            }

            LayoutIds.customMapInput -> {
                // A custom map input that shares its page with others uses a simple field layout,
                // with no map or reservation view models.
                ReferenceListViewHolder2(
                    FormFieldBaseBinding.inflate(layoutInflater, parent, false).apply {
                        setParameterListener(formListener)
                        setOfflineModeController(offlineModeTracker)
                    }
                )
            }

            LayoutIds.barcodeInput -> {
                TextValueViewHolder(
                    ParameterInputBase.inflate(layoutInflater, parent, false).apply {
                        setListener(formListener)
                    },
                    viewModel,
                    mainThreadHandler
                )
            }

            LayoutIds.barcodeSingleScanInputAlone -> {
                // Used for a full-page barcode input whose maxEntries allows at most one scan. It
                // opens its scanner through the fragment manager and view model factory providers.
                BarcodeSingleScanHolder(
                    OfflineBannerBaseBinding.inflate(layoutInflater, parent, false).apply {
                        setData(themeColorsLiveData)
                    },
                    lifecycleOwner,
                    barcodeSingleScanHelper,
                    viewModel,
                    inputChangeListener,
                    viewModelFactoryProvider,
                    fragmentManagerProvider
                )
            }

            LayoutIds.barcodeMultiScanInputAlone -> {
                // Used for full-page barcode inputs that allow more than one scan. The scan list
                // and the review list each get a new adapter from their providers.
                BarcodeMultiScanHolder(
                    BarcodeScanBinding2.inflate(layoutInflater, parent, false).apply {
                        setLiveData(themeColorsLiveData)
                    },
                    lifecycleOwner,
                    barcodeMultiScanHelper,
                    viewModel,
                    inputChangeListener,
                    viewModelFactoryProvider,
                    fragmentManagerProvider,
                    scanAdapterProvider.get(),
                    reviewAdapterProvider.get(),
                    barcodeBottomSheetManager,
                    recycledViewPool
                )
            }

            LayoutIds.customMapInputAlone -> {
                // This cancels every child job of the owner's lifecycleScope, not only those of
                // earlier map rows, before the new map row starts its own work.
                lifecycleOwner?.let { lifecycleOwner ->
                    lifecycleOwner.lifecycleScope.coroutineContext.cancelChildren()
                }
                // The new binding is kept in mapViewBinding, so the adapter holds a reference to
                // the latest map row's binding.
                mapViewBinding = null
                mapViewBinding = ParameterProgressBinding.inflate(layoutInflater, parent, false)
                val binding = mapViewBinding
                    ?: throw IllegalStateException(ACTIVITY_BINDING_NULL_ERROR_MESSAGE)

                ParameterIndoorMapReservationWrapperInlineViewHolder(
                    binding,
                    indoorMapView,
                    reservationManager,
                    indoorMapController,
                    viewModel,
                    indoorMapReservationConductor,
                    lifecycleOwner,
                    hideParentSectionLabel
                )
            }

            else -> {
                // Fallback for any other view type, including -1, which shows the input as a plain
                // text field.
                ParameterInputViewHolder(
                    ItemParameterStringBinding.inflate(layoutInflater, parent, false).apply {
                        setFormListener(this@ParameterTemplateAdapter.formListener)
                    },
                    inputChangeListener,
                    viewModel,
                    mainThreadHandler,
                    parameterDialogHelper,
                    offlineModeTracker,
                    themeColorsLiveData
                )
            }
        }
    }

    /**
     * RecyclerView only uses this when stable ids are enabled. Inputs without an id all get 0, and
     * two ids with equal hash codes also share an id.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position).input.id?.hashCode() ?: 0).toLong()
    }

    /**
     * The page-alone flag is false while the template value is null, so every input then uses its
     * inline layout.
     */
    override fun getItemViewType(position: Int): Int {
        val input = getItem(position).input
        val isInputAloneInPage = viewModel.templateLiveData.value?.isInputAloneInPage(input) == true
        return when (input.type) {
            InputType.STRING -> LayoutIds.stringInput
            InputType.DATE_TIME -> LayoutIds.dateTimeInput
            InputType.NUMBER -> LayoutIds.numberInput
            InputType.BOOLEAN -> LayoutIds.booleanInput
            InputType.ATTACHMENT -> LayoutIds.attachmentInput
            InputType.CHOICE -> {
                if (isInputAloneInPage) LayoutIds.choiceInputAlone else LayoutIds.choiceInput
            }

            // Screen inputs share the reference layouts.
            InputType.REFERENCE,
            InputType.SCREEN -> {
                if (isInputAloneInPage) LayoutIds.referenceInputAlone else LayoutIds.referenceInput
            }

            InputType.SIGNATURE -> LayoutIds.signatureInput

            InputType.RANKING -> {
                if (isInputAloneInPage) LayoutIds.rankingInputAlone else LayoutIds.rankingInput
            }

            InputType.CUSTOM_MAP -> if (isInputAloneInPage) LayoutIds.customMapInputAlone else LayoutIds.customMapInput
            InputType.BARCODE -> if (isInputAloneInPage) {
                // For example, with the input alone on its page, a maxEntries of "3" gives the
                // multi-scan layout. "1", "abc" or null give the single-scan layout.
                val maxScans = input.attributes?.maxEntries?.toIntOrNull()
                if (maxScans != null && maxScans > 1) LayoutIds.barcodeMultiScanInputAlone else LayoutIds.barcodeSingleScanInputAlone
            } else {
                LayoutIds.barcodeInput
            }
            else -> {
                // The -1 is not a declared layout. onCreateViewHolder sends it to its else branch.
                Logger.log("ParameterTemplateAdapter Unknown type: ${input.type}")
                -1
            }
        }
    }

    /**
     * Keeps RecyclerView's default answer for holders it could not recycle.
     */
    override fun onFailedToRecycleView(holder: BaseInputViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseInputViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders run their work only while attached. stop() is called on detach, so rows scrolled
        // off screen stay idle.
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseInputViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.stop()
    }

    /**
     * Rebuilds boundHolders without any entry that points to the recycled holder, so the holder is
     * no longer linked to an input. It is registered again under its new key when it is next
     * bound.
     */
    override fun onViewRecycled(holder: BaseInputViewHolder) {
        super.onViewRecycled(holder)
        val filteredHolders = mutableMapOf<String, ParameterInputViewHolder>()
        for ((key, value) in boundHolders) {
            if (value != holder) {
                filteredHolders[key] = value
            }
        }
        boundHolders = filteredHolders.toMutableMap()
    }

    /**
     * Copies the list and turns null into an empty list. It sorts by input.order with a stable
     * sort, then drops hidden inputs. compareValues puts a null order first, so orders 3, null, 1
     * become null, 1, 3. nullsLast only covers null list elements.
     */
    override fun submitList(list: List<InputValue>?) {
        super.submitList(
            (list?.let { it.toList() } ?: emptyList<InputValue>()).sortedWith(nullsLast(Comparator<InputValue> { t, t2 ->
                compareValues(t.input.order, t2.input.order)
            })).filter { !it.input.hidden }
        )
    }

    /**
     * Keeps the current inputs that also appear in allInputs, using equality. Each kept input is
     * paired with the value stored under its name, or null if there is none. submitList then sorts
     * the result and filters out hidden inputs.
     */
    fun submitInputs(
        allInputs: List<Input>,
        currentInputs: List<Input>,
        values: Map<String, Any?>,
    ) {
        submitList(currentInputs.toList().filter { allInputs.contains(it) }.map {
            InputValue(it, values[it.name])
        })
    }

    companion object {
        /**
         * Message for the IllegalStateException raised when the map binding is null while creating
         * the full-page map holder.
         */
        private const val ACTIVITY_BINDING_NULL_ERROR_MESSAGE = "map view binding cannot be null"
    }
}
