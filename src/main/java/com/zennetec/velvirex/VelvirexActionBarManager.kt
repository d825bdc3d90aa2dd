/*
 * Builds the action bar from a list of buttons. A button with the replace-back style becomes the
 * home/up indicator. Every other button becomes a menu item with a colored title, a show-as-action
 * mode, an enabled state and an optional icon or badge. Icons come from VelvirexButtonIcons, and
 * home indicators come from VelvirexHomeButtonGenerator. If no button replaced the back button,
 * the default indicator is installed after the loop, so each call ends with the up button enabled.
 */
package com.zennetec.velvirex

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.MenuItemCompat
import com.mikepenz.actionitembadge.library.ActionItemBadge as BadgeHelper
import com.mikepenz.actionitembadge.library.utils.BadgeStyle as BadgeOptions
import app.ui.common.AccessibilityUtils

class VelvirexActionBarManager(private val velvirexButtonIcons: VelvirexButtonIcons,
                               private val velvirexHomeButtonGenerator: VelvirexHomeButtonGenerator) {

    /**
     * Applies the generator's pair: the drawable becomes the up indicator. The description is set
     * only when non-empty, otherwise the previous one is left in place. A null button gets the
     * generator's default back icon.
     */
    private fun addHomeOverride(actionBar: ActionBar, button: VelvirexButton?, buttonColor: Int) {
        val icon = velvirexHomeButtonGenerator.generateHomeOverrideDrawable(button, buttonColor)
        actionBar.setHomeAsUpIndicator(icon.first)
        if (!TextUtils.isEmpty(icon.second)) {
            actionBar.setHomeActionContentDescription(icon.second)
        }
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Swaps the item's icon for the badge library's action view. badgeColor fills both color slots
     * of the badge style, with corner radius 25. The spoken description then combines the label
     * and the count.
     */
    private fun badgeItem(activity: Activity,
                          item: MenuItem,
                          icon: Pair<Drawable?, String?>,
                          badgeCount: Int,
                          button: VelvirexButton,
                          badgeColor: Int,
                          badgeTextColor: Int) {
        val badgeOptions =
            BadgeOptions(
                BadgeOptions.Style.DEFAULT,
                R.layout.velvirex_cart_badge,
                badgeColor,
                badgeColor,
                badgeTextColor)
        BadgeHelper.update(
            activity,
            item!!,
            icon.first,
            badgeOptions.setCorner(25).setTextColor(badgeTextColor),
            badgeCount)
        // A null icon description becomes an empty string, so the label fallback in
        // getContentDescription skips it.
        val contentDescription =
            getContentDescription(activity.resources, button, item, icon.second ?: "", badgeCount)

        // When the badge library left an action view, its children go through AccessibilityUtils
        // and the view itself carries the description. Without an action view, the description is
        // set on the menu item instead.
        item.actionView?.apply {
            AccessibilityUtils.markChildrenForAccessibility(this)
            this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            this.contentDescription = contentDescription
        } ?: MenuItemCompat.setContentDescription(item, contentDescription)
    }

    /**
     * Produces "<label>. <count>", for example "Cart. " followed by the badge count plural for 3.
     * The label falls back from accessibilityLabel to item title to icon description. If all are
     * empty, the text starts with ". ".
     */
    private fun getContentDescription(resources: Resources,
                              button: VelvirexButton,
                              item: MenuItem,
                              iconAccessibility: String,
                              badgeCount: Int): String {

        val builder = StringBuilder().apply {
            // A non-null accessibilityLabel wins even when it is empty, in which case nothing is
            // appended before the separator.
            button.accessibilityLabel?.let {
                this.append(button.accessibilityLabel)
            } ?: run {
                if (item.title.toString().isNotEmpty()) {
                    this.append(item.title)
                } else if (iconAccessibility.isNotEmpty()) {
                    this.append(iconAccessibility)
                }
            }

            this.append(". ")

            // A set accessibilityValue replaces the plural count text entirely. Otherwise
            // badgeCount both selects the plural form and fills it in.
            this.append(button.accessibilityValue ?: resources.getQuantityString(
                R.plurals.velvirex_navigation_menu_badge_content_description_template, badgeCount, badgeCount))
        }

        return builder.toString()
    }

    fun addNavigationButtons(activity: Activity,
                             actionbar: ActionBar,
                             toolbar: Toolbar,
                             menu: Menu,
                             buttons: List<VelvirexButton>,
                             buttonColor: Int,
                             badgeColor: Int,
                             badgeTextColor: Int) {
        // Clearing first makes repeated calls rebuild the menu instead of adding duplicate items
        // with the same ids.
        menu.clear()

        var defaultButtonCount = 0
        var didOverrideBackButton = false

        buttons.forEachIndexed { i, button ->
            if (button.buttonStyle == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                addHomeOverride(actionbar, button, buttonColor)
                didOverrideBackButton = true
            } else {
                // The id is the list index plus ArbitraryIdOffset, so the third button (i = 2)
                // gets id 102. Indices taken by replace-back buttons leave gaps in the ids.
                val menuItem = menu.add(0, i + ArbitraryIdOffset, 1, button.title)

                // The span covers the whole title, so any place the title is drawn as text uses
                // buttonColor.
                val spannable = SpannableString(button.title)
                spannable.setSpan(
                    ForegroundColorSpan(buttonColor),
                    0,
                    spannable.length,
                    0)
                menuItem.title = spannable

                val isDefault = button.buttonStyle == VelvirexButton.Style.DEFAULT
                val isOverflow = button.buttonStyle == VelvirexButton.Style.OVERFLOW

                // Only the first default-style button is always shown; overflow-style buttons never are
                val show: Int
                // With the cap at 1, the styles DEFAULT, DEFAULT, OVERFLOW map to always, if-room
                // and never. The second default falls to the last branch.
                if (defaultButtonCount < MAXIMUM_NAVIGATION_BUTTON_SIZE && isDefault) {
                    show = MenuItem.SHOW_AS_ACTION_ALWAYS
                    defaultButtonCount++
                } else if (isOverflow) {
                    show = MenuItem.SHOW_AS_ACTION_NEVER
                    // Each overflow-style button sets the toolbar's overflow icon again with the
                    // same tinted drawable. If the drawable lookup yields null, the overflow icon
                    // is set to null.
                    val icon = ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_overflow)
                    icon?.setTint(buttonColor)
                    toolbar.overflowIcon = icon
                } else {
                    show = MenuItem.SHOW_AS_ACTION_IF_ROOM
                }
                menuItem.setShowAsAction(show)
                menuItem.isEnabled = button.isEnabled

                // Buttons without an imageName stay title-only. When a name is given, the lookup
                // uses textColor, but the result is then tinted with buttonColor.
                button.imageName?.let { imageName ->
                    velvirexButtonIcons[imageName, button.textColor]?.apply {
                        this.first?.setTint(buttonColor)

                        // Any non-null badgeCount, zero included, takes the badge path.
                        if (button.badgeCount != null) {
                            badgeItem(activity, menuItem, this, button.badgeCount, button, badgeColor, badgeTextColor)
                        } else {
                            menuItem.icon = this.first
                            MenuItemCompat.setContentDescription(menuItem, this.second)
                        }
                    }
                }
            }
        }

        if (!didOverrideBackButton) {
            addHomeOverride(actionbar, null, buttonColor)
        }
    }

    companion object {
        private const val MAXIMUM_NAVIGATION_BUTTON_SIZE = 1
        /**
         * Public, so subtracting it from a menu item id recovers the button's index in the list.
         */
        const val ArbitraryIdOffset = 100
    }
}
