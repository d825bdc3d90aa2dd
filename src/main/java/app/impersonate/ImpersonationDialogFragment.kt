/*
 * Shows a bottom sheet for ending impersonation and for moving on to the user list. The view
 * model's result drives what happens after a retry. On success it logs, logs out the active
 * ServiceNow session with the impersonation reason and closes the sheet. On failure it shows an
 * error snackbar. The enable button first checks, on Android 12 and later, whether exact alarms
 * may be scheduled. If not, it shows a themed permission dialog; otherwise it closes the sheet and
 * pushes the user list screen.
 */
package app.impersonate

import android.app.Activity
import android.app.AlarmManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImpersonationBinding
import logging.FirebaseLogger
import app.resources2.R
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import app.theme.ThemeDialogUtils
import app.ui.applyLocaleTextDirection
import app.ui.common.Severity
import app.ui.showIfActivityAlive
import app.util.ExactAlarmHelper
import app.util.findDynamicMenu
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.auth.BravoTecReason
import javax.inject.Provider as a

class ImpersonationDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ImpersonationBinding

    /**
     * These lateinit fields are set from outside. All of them must be assigned before onCreateView
     * runs, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var impersonationViewModel: ImpersonationViewModel
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var themeColors: LiveData<ThemeColors>
    lateinit var serviceNow: ServiceNowManager
    lateinit var firebaseLogger: FirebaseLogger
    lateinit var alarmManagerProvider: a<AlarmManager>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.impersonate_menu, container, false)
        bindViewModel()
        return binding.root
    }

    private fun bindViewModel() {
        // Scoped to this fragment through ViewModelProvider, so the same view model instance is
        // returned for as long as the fragment's ViewModelStore lives.
        impersonationViewModel =
            ViewModelProvider(this, viewModelFactory).get(ImpersonationViewModel::class.java)
        binding.viewModel = impersonationViewModel
        binding.themeColors = themeColors
        // Without a lifecycle owner, the layout's LiveData bindings, such as themeColors, would
        // not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.enableButton.setOnClickListener { this.onEnableClick(it)}
        binding.retryButton.setOnClickListener { this.onRetryClick(it) }
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed even if the fragment itself lives on.
        impersonationViewModel.getResult().observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                firebaseLogger.log("Impersonation ended")
                serviceNow.logoutActive(BravoTecReason.Impersonation)
                dismiss()
            } else {
                CustomSnackbar.makeWithResId(R.string.impersonation_end_error,
                    Severity.ERROR, themeColors.value)
                    .showOnView(binding.root)
            }
        })
    }
    private fun onEnableClick(view: View) {
        // Android 12+ requires the user to allow exact alarms first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManagerProvider.get().canScheduleExactAlarms()) {
            // The dialog is not cancelable, so the user must pick a button. The positive button
            // passes the host activity, or null if the fragment is detached, to ExactAlarmHelper.
            val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.impersonation_permission_error_alert_title)
                .setMessage(getString(R.string.exact_alarm_permission_message, getString(R.string.app_name_short)))
                .setPositiveButton(R.string.exact_alarm_permission_button_text) { dialogInterface , i ->
                    ExactAlarmHelper.requestExactAlarmPermission(activity?.takeIf { it is Activity })
                }
                .setNegativeButton(R.string.cancel_button) { dialogInterface, i -> dialogInterface.dismiss() }
                .setCancelable(false)
                .create()
            alertDialog.applyLocaleTextDirection()

            // The theme is applied once before showing and again from the show listener, after the
            // dialog is displayed.
            alertDialog.setOnShowListener {
                ThemeDialogUtils.applyThemeOnShow(alertDialog, themeColors.value)
            }

            ThemeDialogUtils.applyTheme(alertDialog, themeColors.value)
            ThemeDialogUtils.setTitle(alertDialog,getString(R.string.impersonation_permission_error_alert_title), themeColors.value)
            alertDialog.showIfActivityAlive()
        } else {
            // If findDynamicMenu returns null, the sheet still closes but no screen is pushed.
            dismiss()
            findDynamicMenu()?.pushScreen(ImpersonateListFragment.destinationScreen())
        }
    }
    private fun onRetryClick(view: View) {
        // Runs the end call again; its outcome arrives through the result observer registered in
        // bindViewModel.
        impersonationViewModel.impersonate()
    }
}
