/*
 * Hosts a navigation graph for one debug trace and is started with a trace id extra. The layout is
 * set in onCreate. Then onPostCreate loads trace_nav_graph with the intent extras as its arguments
 * and connects the toolbar to the nav controller. After that, the title follows the current
 * destination and up behaves as back.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.R
import com.zennetec.sdk.SecurityPolicy
import databinding.ActivityDebugDrawerTraceBinding
import io.BaseActivity
import javax.inject.Inject
import theme.ThemeColors
import theme.ActionHandler as ThemeManager

class DebugDrawerTraceActivity : BaseActivity() {

    private lateinit var binding: ActivityDebugDrawerTraceBinding

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_drawer_trace)
        binding.themeColors = themeColorsLiveData
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The intent extras become the start destination's arguments, which is how the trace id
        // reaches that destination.
        findNavController().setGraph(R.xml.trace_nav_graph, intent.extras)
        setupActionBar()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // Use Android Navigation Components to handle Toolbar title and back button
        NavigationUI.setupActionBarWithNavController(this, findNavController())
        // The custom toolbarTitle view is updated by hand from the destination label on every
        // destination change.
        findNavController().addOnDestinationChangedListener { _, _, _ ->
            binding.toolbarLayout.toolbarTitle.text = findNavController().currentDestination?.label
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up goes through the back dispatcher, so it behaves the same as the system back
                // button.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The controller is looked up from the nav_host_fragment view on every call, so this only
     * works after setContentView in onCreate.
     */
    private fun findNavController(): NavController {
        return Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    companion object {
        private const val DEBUG_TRACE_ID_EXTRA = "debug_trace_id_extra"

        @JvmStatic
        fun start(context: Context, traceId: Int) {
            val intent = Intent(context, DebugDrawerTraceActivity::class.java)
            intent.putExtra(DEBUG_TRACE_ID_EXTRA, traceId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
