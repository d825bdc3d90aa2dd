/*
 * Displays a stack trace passed in by start() as plain text, one frame per line, under a toolbar
 * with Up navigation. A share item added to the options menu turns the shown text into a share
 * intent through intentFactory. If starting that intent throws MAMBlockedException, an error
 * snackbar with a Dismiss action appears on the root view instead, and the item still counts as
 * handled.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.SecurityPolicy
import databinding.ActivityStackTraceBinding
import app.accessibility4.DrawableUtils.createColoredDrawable
import io.BaseActivity2
import javax.inject.Inject
import res.R
import theme.ActionHandler
import theme.ThemeColors
import app.ui.common.Severity

class StackTraceActivity : BaseActivity2() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeHelper: ActionHandler

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    @Inject
    lateinit var intentFactory: IntentFactory

    lateinit var binding: ActivityStackTraceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created before the toolbar and text views below are used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stack_trace)

        binding.setThemeColors(themeColorsLiveData)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.stack_trace_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read back as a Serializable and cast to Array<*>; if the extra is missing or of another
        // type the text becomes null and the view shows nothing.
        val stackTrace = intent.getSerializableExtra(EXTRA_STACK_TRACE) as? Array<*>
        binding.stackTraceText.text = stackTrace?.joinToString("\n")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // MENU_SHARE is only the item id matched in onOptionsItemSelected; the item stays in the
        // toolbar and gets its tinted icon only when the drawable could be created.
        val shareItem = menu.add(0, MENU_SHARE, 0, R.string.share)
        shareItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val shareItemIcon =
            createColoredDrawable(this, R.dimen.menu_icon_size, R.drawable.ic_share)
        if (shareItemIcon != null && shareItem != null) {
            shareItem.icon = shareItemIcon
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up behaves like Back; both branches return true so the click is consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            MENU_SHARE -> {
                try {
                    // Shares the text as currently displayed rather than the original array.
                    val intent = intentFactory.createShareIntent(binding.stackTraceText.text.toString())
                    intentFactory.startIntent(this, intent)
                    true
                } catch (e: IntentFactory.MAMBlockedException) {
                    CustomSnackbar.factory.makeWithResId(
                        R.string.action_blocked_message,
                        Severity.ERROR, themeColorsLiveData.value
                    )
                        .withAction(R.string.dismiss) { s -> dismissSnackbar(s) }
                        .withDuration(3)
                        .showOnView(binding.root)
                    true
                }
            }
            else -> {
                // Unknown items go to the base class.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    companion object {
        private const val EXTRA_STACK_TRACE = "extraStackTrace"
        private const val MENU_SHARE = 599

        /**
         * The array is passed as a Serializable extra, which works because both arrays and
         * StackTraceElement are Serializable.
         */
        fun start(context: Context, stackTrace: Array<StackTraceElement>) {
            val intent = Intent(context, StackTraceActivity::class.java)
            intent.putExtra(EXTRA_STACK_TRACE, stackTrace)
            context.startActivity(intent)
        }
    }
}
