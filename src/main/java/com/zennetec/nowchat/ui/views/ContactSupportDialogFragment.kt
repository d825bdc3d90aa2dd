/*
 * Builds a titled alert dialog containing an empty vertical list and returns it at once. It then
 * loads the contact options on the IO scheduler and adds one row per option on the main thread. A
 * row without an action is disabled, and tapping any enabled row runs its action and closes the
 * dialog. The pending load is disposed when the fragment is destroyed.
 */
package com.zennetec.nowchat.ui.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import dagger.android.support.DaggerDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The contact menu: the live agent (with the expected wait, when agents are available), the
 * support email and the support phone. An option without an action is shown disabled.
 */
class ContactSupportDialogFragment : DaggerDialogFragment() {

    /**
     * One row of the menu: its label, the value under it and what a tap does.
     */
    data class ContactOption(
        val label: String?,
        val value: String?,
        val onClick: (() -> Unit)?
    )

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var fragmentActivity: FragmentActivity
    lateinit var uiInteractionHandler: UIInteractionHandler
    lateinit var themingManager: ThemingManager
    lateinit var contactSupportManager: ContactSupportManager

    /**
     * Held so that onDestroy can cancel a load that has not finished yet.
     */
    private var optionsRequest: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val builder = AlertDialog.Builder(requireContext()).setView(container)
        themingManager.themeAlertDialogTitle(builder, getString(R.string.menu_contact_support))
        val dialog = builder.create()
        dialog.addRtlSupport()
        themingManager.themeAlertDialogBackground(dialog)

        // The lambda passed to getContactOptions starts a live agent chat. Rows are built on the
        // main thread because they touch views. On error only a log line is written, so the dialog
        // keeps just its title.
        optionsRequest = contactSupportManager.getContactOptions { uiInteractionHandler.startLiveAgentChat() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ options ->
                options.forEach { option -> container.addView(createCell(container, option)) }
            }, { NowChatLog.e("ContactSupportDialogFragment: unable to load the contact options: ${it.message}") })
        // Returned before any option has loaded; the rows appear in the shown dialog once the list
        // arrives.
        return dialog
    }

    private fun createCell(container: LinearLayout, option: ContactOption) =
        DialogContactSupportCellBinding.inflate(LayoutInflater.from(container.context), container, false).let { binding ->
            binding.textView.text = option.label
            binding.subTextView.text = option.value
            val onClick = option.onClick
            // A disabled row does not deliver clicks, so the listener below fires only for rows
            // that have an action; the null-safe call there guards the same case again.
            binding.root.isEnabled = onClick != null
            binding.root.setOnClickListener {
                onClick?.invoke()
                dismiss()
            }
            themingManager.themeSupportOptionCell(binding, onClick != null)
            binding.root
        }

    override fun onDestroy() {
        // Disposing stops a late result from adding rows to a dialog that no longer exists.
        optionsRequest?.dispose()
        super.onDestroy()
    }
}
