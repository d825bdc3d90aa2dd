/*
 * Owns one favorite action in a toolbar menu and keeps its icon, tooltip, title, enabled flag and
 * visible flag in step with the favorite state. addFavoriteMenuItem creates the item hidden and
 * wraps it in a ThemeLiveData, which every later call goes through. Before that call, or after
 * clearFavoriteMenu, every update does nothing. Icons are tinted with the theme's screen header
 * text color when theme colors are present.
 */
package jaldanix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LiveData
import app.R
import app.injection2.DebugPreferences
import theme.ThemeColors
import toolbar.ThemeLiveData
import app.accessibility4.DrawableUtils
import timber.log.Timber

class FavoriteMenuController(private val debugPreferences: DebugPreferences) {
    /**
     * Set by addFavoriteMenuItem and dropped by clearFavoriteMenu; every setter checks it for
     * null.
     */
    private var favoriteMenuItem: ThemeLiveData? = null

    fun addFavoriteMenu(
            menu: Menu,
            onOptionsItemSelected: (MenuItem) -> Boolean,
            themeColorsLiveData: LiveData<ThemeColors?>,
            context: Context
    ) {
        // Uses the default order of 20.
        addFavoriteMenuItem(menu, onOptionsItemSelected, themeColorsLiveData, context)
    }

    fun addFavoriteMenuItem(
            menu: Menu,
            onOptionsItemSelected: (MenuItem) -> Boolean,
            themeColorsLiveData: LiveData<ThemeColors?>,
            context: Context,
            order: Int = 20
    ) {
        // Placed at the given order and always shown as an action. Clicks on the wrapper are sent
        // to onOptionsItemSelected with this same item.
        val favoriteMenuItem = menu.add(Menu.NONE, R.id.favoriteMenu, order, R.string.favorite);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        val toolbarTheme = ThemeLiveData(favoriteMenuItem)
        toolbarTheme.setClickListener { onOptionsItemSelected.invoke(favoriteMenuItem) }
        themeColorsLiveData.value?.let { toolbarColors ->
            val color = toolbarColors.screenHeaderTextColor.let { if (it != -1) it else R.color.favorite_icon_default }
            val drawable = DrawableUtils.createColoredDrawable(context, color, R.drawable.ic_favorite_off)
            if (drawable != null) {
                toolbarTheme.setIcon(drawable)
            }
        }

        // Hidden until setFavoriteMenuVisible shows it.
        toolbarTheme.isVisible = false
        this.favoriteMenuItem = toolbarTheme
    }

    fun clearFavoriteMenu() {
        favoriteMenuItem = null
    }

    fun setFavoriteMenuEnabled(isEnabled: Boolean) {
        favoriteMenuItem?.isEnabled = isEnabled
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFavoriteMenu(
            isFavorite: Boolean,
            context: Context,
            themeColorsLiveData: LiveData<ThemeColors?>,
            disableFavoriteMenuInteraction: Boolean
    ) {
        Timber
                .d("Favorites Flow: setScreenIsFavorite: was called. isFavorite? " + isFavorite + " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null))

        // On unsupported builds the title also changes with the state.
        val isUnsupportedBuild: Boolean = debugPreferences.isUnsupported
        favoriteMenuItem?.let { toolbarTheme ->
            val resId = if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
            var drawable: Drawable? = null
            // Without theme colors the drawable stays null, and the plain resource icon is used
            // below.
            themeColorsLiveData.value?.let { toolbarColors ->
                val color = toolbarColors.screenHeaderTextColor.let { if (it != -1) it else R.color.favorite_icon_default }
                drawable = DrawableUtils.createColoredDrawable(context, color, resId)
            }

            toolbarTheme.title = context.resources.getString(R.string.screen_favorite_tooltip)

            // Disabled interaction takes priority over the favorite state. The item is disabled
            // and tinted with the disabled color whether or not theme colors exist, and no tooltip
            // or content description is set here.
            if (disableFavoriteMenuInteraction) {
                toolbarTheme.isEnabled = false
                drawable = DrawableUtils.createColoredDrawable(context, R.color.favorite_icon_disabled, resId)
                if (isUnsupportedBuild) {
                    toolbarTheme.title = context.resources.getString(R.string.defaultScreenFavoriteDisabled)
                }
            } else {
                toolbarTheme.isEnabled = true
                if (isFavorite) {
                    toolbarTheme.setTooltip(context.resources.getString(R.string.applet_remove_from_faves_ada))
                    toolbarTheme.contentDescription = context.resources.getString(R.string.screen_fav_icon_on)
                    if (isUnsupportedBuild) {
                        toolbarTheme.title = context.resources.getString(R.string.defaultScreenFavoriteOn)
                    }
                } else {
                    toolbarTheme.contentDescription = context.resources.getString(R.string.favoriteIconAdd)
                    toolbarTheme.setTooltip(context.resources.getString(R.string.applet_add_to_faves_ada))
                    if (isUnsupportedBuild) {
                        toolbarTheme.title = context.resources.getString(R.string.defaultScreenFavoriteOff)
                    }
                }
            }

            // Falls back to the untinted on or off icon when no tinted drawable was made.
            if (drawable != null) {
                toolbarTheme.setIcon(drawable!!)
            } else {
                toolbarTheme.setIcon(context.resources.getDrawable(resId))
            }
        }
    }

    fun setFavoriteMenuVisible(isVisible: Boolean) {
        favoriteMenuItem?.isVisible = isVisible
    }
}
