/*
 * Shows a settings screen where the user picks one option from a list of days of the week, which
 * can include a null option, and stores the choice through GalnoTroViewModel. The fragment builds
 * its view in Compose: a toolbar inflated from a classic layout is hosted through AndroidView, and
 * below it a LazyColumn renders one radio-style row per option returned by getDayOfWeekOptions.
 * The current choice comes from the view model's dayOfWeek LiveData, and a tap calls
 * selectDayOfWeek, so that LiveData decides which row shows as selected. viewModelFactory must be
 * set before onCreate, and the menu provider is registered per view lifecycle so the toolbar's up
 * arrow triggers back navigation.
 */
package app.galnotro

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
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.accessibility4.galnoTro
import app.databinding.ButtonRowBinding2
import app.listitem.ListItemContainer
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.safeargs.BaseFragment
import app.theme.NowComposeTheme
import app.theme.NowThemeFromColors
import app.theme.color
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.nowchat.R
import java.time.format.TextStyle
import java.util.Locale

class GalnoTroPreferencesFragment :
    BaseFragment(),
    MenuProvider {

        companion object {
            /**
             * Builds the navigation destination for this screen from the settings
             * first-day-of-week type through DestinationFactory.
             */
            fun destination(): DestinationScreen =
                DestinationFactory.create(
                    DestinationScreen.StaticDestinationScreen.Type.SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES,
                )

            fun newInstance() = GalnoTroPreferencesFragment()
        }

    /**
     * Has no default; it must be assigned before onCreate runs, because onCreate reads it to
     * create the view model and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreate and read by the Compose content and the toolbar update, which both run
     * later, so it is set before any use in the view.
     */
    private lateinit var viewModel: GalnoTroViewModel

    /**
     * Draws one selectable row; the whole row, not the RadioButton, takes clicks and carries the
     * accessibility semantics.
     */
    @Composable
    private fun DayOfWeekSelectionItem(
        label: String,
        isSelected: State<Boolean>,
        onClick: () -> Unit,
    ) {
        ListItemContainer {
            val context = LocalContext.current
            val resources = context.resources
            val selected = isSelected.value
            // A selected row gets no click handler, so tapping the current choice does nothing and
            // selectDayOfWeek is only called for a different option. Passing null as indication
            // turns off the press ripple.
            val clickableModifier =
                if (selected) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.fillMaxWidth().clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        enabled = true,
                        onClickLabel = resources.getString(R.string.select),
                        onClick = { onClick() },
                    )
                }

            val radioButtonModifier =
                clickableModifier
                    .semantics(mergeDescendants = true) {
                        role = Role.RadioButton
                        stateDescription =
                            if (selected) {
                                resources.getString(StringIds.selected)
                            } else {
                                resources.getString(StringIds.not_selected)
                            }
                    }.padding(vertical = 23.dp)

            Row(
                modifier = radioButtonModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null and its semantics are cleared so the button is only a visual
                // mark; clicks and announcements come from the row modifier.
                RadioButton(
                    selected = selected,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color { controlColor },
                        unselectedColor = color { controlColor },
                    ),
                    modifier = Modifier.clearAndSetSemantics {},
                    onClick = null,
                )
                Spacer(modifier = Modifier.width(13.dp))
                Text(
                    text = label,
                    style = NowComposeTheme.textStyle.body,
                    color = color { textColor },
                )
            }
        }
    }

    @Composable
    private fun Toolbar() {
        val lifecycle = LocalLifecycleOwner.current
        // factory inflates the layout once; update binds it again and reapplies theme colors,
        // title and the support action bar each time it runs.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                val view = LayoutInflater.from(context).inflate(LayoutIds.group_settings_detail_row, null, false)
                view
            },
            update = { view ->
                val row = ButtonRowBinding2.bind(view)
                row.lifecycleOwner = lifecycle
                row.setThemeColors(viewModel.themeColorsLiveData)
                row.title.text = view.resources.getString(StringIds.week_start_day)
                attachToolbar(row.toolbar)
            },
        )
    }

    private fun attachToolbar(toolbar: Toolbar) {
        // Outside an AppCompatActivity there is no support action bar, so the toolbar is left
        // unattached.
        val compatActivity = activity as? AppCompatActivity ?: return

        compatActivity.setSupportActionBar(toolbar)

        compatActivity.supportActionBar?.apply {
            // Shows the up arrow; its clicks arrive as android.R.id.home in onMenuItemSelected.
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The menu provider is added once a view lifecycle owner is available.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                val activity = context
                if (activity is ComponentActivity) {
                    activity.addMenuProvider(this, viewLifecycleOwner)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is returned for this fragment across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[GalnoTroViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context

        return ComposeView(context).apply {
            setContent {
                NowThemeFromColors(viewModel.themeColorsLiveData) {
                    // Holds the LiveData's current value, or null if it has none; a null value
                    // equals the null option, so that row then shows as selected.
                    val dayOfWeekState by viewModel.dayOfWeek.observeAsState()
                    val resources = LocalContext.current.resources
                    // This fills the label for the null option with the full name of the day that
                    // galnoTro gives for the default locale.
                    val sectionTitleFormatString =
                        resources.getString(
                            StringIds.week_start_day_change_restart,
                            Locale.getDefault().galnoTro().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()),
                        )

                    Column(
                        modifier = Modifier,
                    ) {
                        Toolbar()

                        // Each option maps to a row; a null option uses the formatted string above
                        // as its label, any other uses its full standalone name in the default
                        // locale.
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            content = {
                                items(viewModel.getDayOfWeekOptions()) { dayOfWeek ->
                                    val title =
                                        dayOfWeek?.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                                            ?: sectionTitleFormatString

                                    // remember keeps one derived state per row; it re-reads
                                    // dayOfWeekState and changes only when the equality result
                                    // does, so picking another option flips the old row to false
                                    // and the new row to true without touching the rest.
                                    val isSelected =
                                        remember {
                                            derivedStateOf {
                                                dayOfWeekState == dayOfWeek
                                            }
                                        }

                                    DayOfWeekSelectionItem(
                                        label = title,
                                        isSelected = isSelected,
                                        onClick = { viewModel.selectDayOfWeek(dayOfWeek) },
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds no items; the provider is still needed to receive the home item from the action bar.
     */
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Home dispatches a back press and reports the item as handled; without an
        // AppCompatActivity, or for any other item, returning false lets other handlers take it.
        when (item.itemId) {
            android.R.id.home -> {
                return (activity as? AppCompatActivity)?.let { compatActivity ->
                    compatActivity.onBackPressedDispatcher.onBackPressed()
                    true
                } ?: false
            }
        }

        return false
    }
}
