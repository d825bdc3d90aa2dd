package app.popup

import adapters.ActionButtonDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.di.factories.ThemeColorKey
import app.injection2.DebugPreferences
import app.resources2.OfflineModeController
import app.resources2.R
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import popups.PopupManager
import popups.PopupsManagerProvider
import theme.ThemeColorsLiveData
import javax.inject.Provider

/**
 * The popup, a dialog fragment that its dagger-android subcomponent injects
 * (app.injection.PopupDialogSubcomponent): the popup's item view with its cells, and its buttons.
 * The popup is one of the host's PopupManager popups, named by its id.
 */
class PopupDialogFragment : DialogFragment(), ActionButtonDialog.ButtonSelectionListener {

    lateinit var sessionManager: DebugPreferences
    lateinit var mobileCardsPropertyProvider: CompactModeSettings
    lateinit var offlineModeTracker: OfflineModeController
    lateinit var popupViewModelFactoryAssistedFactory: PopupFactoryProvider
    lateinit var isDarkLiveData: LiveData<Boolean>
    lateinit var themeColorsLiveData: ThemeColorsLiveData
    lateinit var appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>

    private var viewModel: PopupViewModel? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = (requireActivity() as PopupsManagerProvider).getPopupsManager()
        // A popup no longer in the manager's list (ended before the host was made again) is not shown.
        val popup = manager.popups.value?.firstOrNull { it.id == requireArguments().getString(ARG_POPUP_ID) }
            ?: return dismissAllowingStateLoss()
        isCancelable = popup.isDismissible
        viewModel = ViewModelProvider(this, popupViewModelFactoryAssistedFactory.createFactory(manager, popup))[PopupViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = viewModel ?: return null
        val popup = viewModel.popupUiModel
        val view = inflater.inflate(R.layout.dialog_popup, container, false)
        val themeColors = Provider { themeColorsLiveData.value!! }
        val content = SgvViewFactory.createWithFlags(
            view.context,
            popup.itemView?.rootView,
            themeColors,
            mobileCardsPropertyProvider.isUtcEnabled(),
            mobileCardsPropertyProvider.isCompactMode(),
            if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(view.context) else true,
            appseeAnalyticsTrackerProvider
        )
        content.bind(SGVDecorationItem().apply { cells = popup.itemViewCells; overrideStyles = popup.overrideStyles },
            ThemeColorKey.formatHexColorsFrom(themeColors))
        content.setOnSGVIewClickListener(viewModel)
        view.findViewById<ViewGroup>(R.id.popupContent)!!.addView(content)
        val buttons = view.findViewById<ViewGroup>(R.id.popupButtons)!!
        popup.buttons.orEmpty().forEach { button ->
            buttons.addView(Button(view.context).apply {
                text = button.title
                setOnClickListener { viewModel.onButtonClicked(button) }
            })
        }
        // An action that ends the popup closes it once the action has reached the popup's flow.
        disposables.add(viewModel.actions.observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewModel.dismissPopup()
            dismissAllowingStateLoss()
        })
        disposables.add(viewModel.buttons.subscribe {
            ActionButtonDialog.newInstance(it, offlineModeTracker.isOffline()).show(childFragmentManager, ActionButtonDialog.TAG)
        })
        viewModel.onPopupShown()
        return view
    }

    override fun onButtonSelected(button: ActionButtonModel) {
        viewModel?.onButtonClicked(button)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel?.dismissPopup()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POPUP_ID = "popup_id"

        /** Shows each popup of [manager] that has no popup screen yet over [activity]. */
        @JvmStatic
        fun observe(activity: FragmentActivity, manager: PopupManager) {
            manager.popups.observe(activity) { popups ->
                val fragmentManager = activity.supportFragmentManager
                popups.filter { fragmentManager.findFragmentByTag(TAG_PREFIX + it.id) == null }.forEach {
                    PopupDialogFragment().apply { arguments = Bundle().apply { putString(ARG_POPUP_ID, it.id) } }
                        .show(fragmentManager, TAG_PREFIX + it.id)
                }
            }
        }

        const val TAG_PREFIX = "popup:"
    }
}
