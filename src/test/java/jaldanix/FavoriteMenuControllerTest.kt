/*
 * Tests the favorite toolbar item that FavoriteMenuController adds to a menu, under Robolectric.
 * The controller reads debug preferences backed by the app's own shared preferences. Each test
 * adds the item first, looks it up by its id, then drives its visibility, enabled state and
 * content description through the controller's calls.
 */
package jaldanix

import android.content.Context
import android.content.SharedPreferences
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.MutableLiveData
import app.R
import app.injection2.DebugPreferences
import app.storage.EnvironmentPreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/** The favorite toolbar item of a document screen shows whether the screen is a favorite. */
@RunWith(RobolectricTestRunner::class)
class FavoriteMenuControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every lookup returns the app's shared preferences file of that name, so the throwing and
     * per-URL variants behave the same.
     */
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String): SharedPreferences = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences = getPreferences(name)
    }
    private val controller = FavoriteMenuController(DebugPreferences(preferences, context))
    /**
     * No value is ever set, so the controller always gets null theme colors.
     */
    private val noColors = MutableLiveData<ThemeColors?>()
    /**
     * A popup menu gives a real Menu to add the item to, with no toolbar or activity needed.
     */
    private val menu: Menu = PopupMenu(context, View(context)).menu

    @Test
    fun theItemStartsHiddenAndThenTellsWhetherTheScreenIsAFavorite() {
        controller.addFavoriteMenu(menu, { true }, noColors, context)
        val item = menu.findItem(R.id.favoriteMenu)
        assertFalse(item.isVisible)

        controller.setFavoriteMenuVisible(true)
        controller.updateFavoriteMenu(true, context, noColors, false)
        assertTrue(item.isVisible && item.isEnabled)
        assertEquals(context.getString(R.string.screen_fav_icon_on), MenuItemCompat.getContentDescription(item).toString())

        controller.updateFavoriteMenu(false, context, noColors, false)
        assertEquals(context.getString(R.string.favoriteIconAdd), MenuItemCompat.getContentDescription(item).toString())
    }

    @Test
    fun aDisabledInteractionDisablesTheItemUntilTheMenuIsCleared() {
        controller.addFavoriteMenu(menu, { true }, noColors, context)
        val item = menu.findItem(R.id.favoriteMenu)

        // The last argument marks interaction as disabled, so the item is disabled even while the
        // screen is a favorite.
        controller.updateFavoriteMenu(true, context, noColors, true)
        assertFalse(item.isEnabled)

        // Once the menu is cleared, enabling through the controller no longer reaches the earlier
        // item, which stays disabled.
        controller.clearFavoriteMenu()
        controller.setFavoriteMenuEnabled(true)
        assertFalse(item.isEnabled)
    }
}
