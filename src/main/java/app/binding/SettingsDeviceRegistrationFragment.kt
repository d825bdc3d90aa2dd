/*
 * Hosts the settings device registration screen. It inflates a data-bound layout, installs that
 * layout's toolbar as the activity's action bar and turns the home button into back navigation.
 * The fragment registers itself as a menu provider on the host activity only once a view lifecycle
 * owner exists, which ties the provider's lifetime to the fragment's view. themeColors must be
 * assigned before onCreateView reads it, or the lateinit access throws.
 */
package app.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.databinding.ToolbarHeaderBinding
import app.resources2.R
import theme.ThemeColors
import app.ui.common.DrawableIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import dagger.android.support.DaggerFragment as i_2

class SettingsDeviceRegistrationFragment : i_2(), MenuProvider {
	/**
	 * Assigned in onCreateView. setupToolbar, run from onViewCreated, depends on it already being
	 * set.
	 */
	lateinit var binding: ToolbarHeaderBinding
	lateinit var themeColors: LiveData<ThemeColors>

	companion object {
		@JvmStatic
		fun getDestinationScreen(): DestinationScreen {
			return DestinationScreen.StaticDestinationScreen(DestinationScreen.StaticDestinationScreen.Type.SETTINGS_DEVICE_REGISTRATION)
		}

		fun newInstance() = SettingsDeviceRegistrationFragment()
	}

	private fun setupToolbar() {
		// A detached fragment gives a null activity and the toolbar is skipped. A non-null
		// activity that is not an AppCompatActivity makes this cast throw.
		val appCompatActivity = activity as AppCompatActivity?
		if (appCompatActivity != null) {
			appCompatActivity.setSupportActionBar(binding.toolbar.toolbar)
			binding.toolbar.toolbarTitle.text = getString(R.string.settings_device_registration_title)
			val supportActionBar = appCompatActivity.supportActionBar
			if (supportActionBar != null) {
				supportActionBar.setHomeAsUpIndicator(DrawableIds.backArrow)
				supportActionBar.setDisplayHomeAsUpEnabled(true)
				supportActionBar.setDisplayShowHomeEnabled(true)
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The observer is owned by the fragment itself, so it fires for each new view. Each view
		// lifecycle registers the provider again, bound to that owner, so it is removed when the
		// view is destroyed. A context that is not a ComponentActivity gets no menu handling.
		viewLifecycleOwnerLiveData.observe(this, Observer<LifecycleOwner?> {
			it?.let { lifecycleOwner ->
				(context as? ComponentActivity)?.addMenuProvider(this, lifecycleOwner)
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		// no-op
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.fragment_settings_device_registration,
			container,
			false
		)
		binding.status = themeColors
		// This lets the binding observe the themeColors LiveData only while the view lifecycle is
		// active.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		// Only the toolbar's home item is consumed. Returning false for anything else leaves those
		// items to other menu providers.
		return if (menuItem.itemId == android.R.id.home) {
			requireActivity().onBackPressedDispatcher.onBackPressed()
			true
		} else {
			false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()
	}
}
