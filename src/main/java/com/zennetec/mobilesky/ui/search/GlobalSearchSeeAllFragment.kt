/*
 * Shows the "see all" screen for one search source by embedding a GlobalSearchResultsFragment and
 * configuring it from this fragment's arguments. createDestination packs the search term, source
 * id, config app id, title and context app id into a bundle, and the private getters read them
 * back by the same keys. When the child with the results container id attaches, those values are
 * copied into it. onCreateView inflates the layout and sets the toolbar as the action bar with an
 * up arrow and the title. The fragment also registers itself as a menu provider for each view
 * lifecycle, so a tap on that arrow becomes a back press.
 */
package com.zennetec.mobilesky.ui.search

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.safeargs.BaseFragment
import app.databinding.FragmentGlobalSearchSeeAllBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import app.resources2.ResourceIdsPrimary
import app.resources2.ViewIds
import theme.ThemeColors

class GlobalSearchSeeAllFragment : BaseFragment(), MenuProvider {
  private var binding: FragmentGlobalSearchSeeAllBinding? = null
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Must be assigned before onCreateView, which hands it to the binding; reading it earlier
   * throws.
   */
  lateinit var themeColors: LiveData<ThemeColors>
  private var searchResultsFragment: GlobalSearchResultsFragment? = null

  /**
   * Each getter reads the arguments bundle again on every access, using the keys that
   * createDestination writes; a missing key gives null.
   */
  private val globalSearchConfigAppId: String?
    get() = safeArguments.getString(KEY_GLOBAL_SEARCH_CONFIG_APP_ID)

  private val searchContextAppId: String?
    get() = safeArguments.getString(KEY_SEARCH_CONTEXT_APP_ID)

  private val selectedGlobalSearchSourceId: String?
    get() = safeArguments.getString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID)

  private val globalSearchTerm: String?
    get() = safeArguments.getString(KEY_GLOBAL_SEARCH_TERM)

  private val title: String?
    get() = safeArguments.getString(KEY_TITLE)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Observing the view lifecycle owner ties the menu provider to each view instance, so it is
    // removed when that view is destroyed and added again for a new view.
    viewLifecycleOwnerLiveData.observe(
      this
    ) { lifecycleOwner ->
      // The view lifecycle owner is null once the view is destroyed
      if (lifecycleOwner != null && context is ComponentActivity) {
        context.addMenuProvider(this, lifecycleOwner)
      }
    }
  }

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    // Only the child with this id is configured, and the cast throws if another fragment type sits
    // there; the values are set as soon as the child attaches.
    if (childFragment.id == ViewIds.globalSearchResultsFragment) {
      searchResultsFragment = childFragment as GlobalSearchResultsFragment
      searchResultsFragment?.apply {
        initialQuery = globalSearchTerm
        // Arguments go to the properties by position: the source id becomes the session id and the config
        // app id the search origin.
        searchFilter = searchContextAppId
        sessionId = selectedGlobalSearchSourceId
        searchOrigin = globalSearchConfigAppId
        isFromHome = true
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = DataBindingUtil.inflate<FragmentGlobalSearchSeeAllBinding>(
      inflater,
      ResourceIdsPrimary.fragmentGlobalSearchSeeAll,
      container,
      false
    )
    this.binding = binding
    binding.setThemeColors(themeColors)
    // Binding to the view lifecycle lets the LiveData theme update the layout only while the view
    // exists.
    binding.lifecycleOwner = viewLifecycleOwner
    // Must run after this.binding is assigned, because setupToolbar reads that field and does
    // nothing while it is null.
    setupToolbar()
    return binding.root
  }

  private fun setupToolbar() {
    binding?.let { binding ->
      (activity as? AppCompatActivity)?.let { activity ->
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      }
      binding.toolbarLayout.toolbarTitle.text = title
    }
  }

  /**
   * Adds no menu items; this provider only handles the up arrow.
   */
  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    // Returning false for any other item, or when no activity is attached, leaves the item to
    // other menu handlers.
    if (menuItem.itemId == android.R.id.home) {
      activity?.let { activity ->
        activity.onBackPressed()
        return true
      }
    }
    return false
  }

  companion object {
    /**
     * createDestination and the argument getters share these keys; changing only one side makes
     * the getter return null.
     */
    private const val KEY_GLOBAL_SEARCH_TERM = "key_global_search_term"
    private const val KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID = "key_selected_global_search_source_id"
    private const val KEY_GLOBAL_SEARCH_CONFIG_APP_ID = "key_global_search_config_app_id"
    private const val KEY_TITLE = "key_title"
    private const val KEY_SEARCH_CONTEXT_APP_ID = "key_search_context_app_id"

    fun newInstance(args: Bundle): GlobalSearchSeeAllFragment {
      return GlobalSearchSeeAllFragment().apply {
        safeArguments = args
      }
    }

    fun createDestination(
      globalSearchTerm: String?,
      selectedGlobalSearchSourceId: String,
      globalSearchConfigAppId: String?,
      title: String?,
      contextApplicationId: String?
    ): DestinationScreen {
      // Null strings are stored as given; the signature requires only the source id to be
      // non-null.
      val bundle = Bundle().apply {
        putString(KEY_GLOBAL_SEARCH_TERM, globalSearchTerm)
        putString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID, selectedGlobalSearchSourceId)
        putString(KEY_GLOBAL_SEARCH_CONFIG_APP_ID, globalSearchConfigAppId)
        putString(KEY_TITLE, title)
        putString(KEY_SEARCH_CONTEXT_APP_ID, contextApplicationId)
      }
      return DestinationFactory.create(
        DestinationScreen.StaticDestinationScreen.Type.GLOBAL_SEARCH_SEE_ALL,
        bundle
      )
    }
  }
}
