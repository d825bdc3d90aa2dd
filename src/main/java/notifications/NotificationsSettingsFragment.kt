package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.resources2.R
import app.safeargs.BaseFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The notification preferences screen that the settings list pushes (its view model is
 * NotificationCategoriesViewModel): the switch turns the app's notification channel on or off on
 * the instance, and the categories the user may change are listed under it while the channel is on.
 */
class NotificationsSettingsFragment : BaseFragment() {
    companion object factory {
        fun create(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.NOTIFICATION_SETTINGS)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCategoriesViewModel
    private var uiStates: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationCategoriesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channelName = getString(R.string.channel_name)
        val channelSwitch = view.findViewById<SwitchCompat>(R.id.allNotificationsSwitch)!!
        val progress = view.findViewById<View>(R.id.progress)!!
        val categories = view.findViewById<LinearLayout>(R.id.categories)!!
        // Some states are sent from the view model's background work.
        uiStates = viewModel.getUiState().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            when (state) {
                UiState.Loading -> progress.visibility = View.VISIBLE
                UiState.ProgressHidden, UiState.Error -> progress.visibility = View.GONE
                UiState.ChannelEnabled -> channelSwitch.isChecked = true
                UiState.ChannelDisabled -> channelSwitch.isChecked = false
                UiState.ChannelReadOnly -> channelSwitch.isEnabled = false
                UiState.SwitchEnabled -> channelSwitch.isEnabled = true
                UiState.CategoriesHidden -> categories.visibility = View.GONE
                is UiState.CategoriesLoaded -> {
                    categories.removeAllViews()
                    state.categories.forEach { categories.addView(TextView(view.context).apply { text = it.name }) }
                    categories.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // A click, not a checked change, so that the state read from the instance is not sent back.
        channelSwitch.setOnClickListener { viewModel.setAllNotificationsEnabled(channelSwitch.isChecked, channelName) }
        viewModel.refreshChannelState(channelName)
    }

    override fun onDestroyView() {
        uiStates?.dispose()
        super.onDestroyView()
    }
}
