/*
 * Renders a button-style SGV cell on top of the text cell view. It makes the text view clickable
 * and sends clicks to a listener, together with the action buttons collected for the cell.
 * bindActionButton rebuilds the shared actionButtons list from the model's context menu and the
 * row's cell map. That list, the app-wide refreshing flag and isButtonEnabled then decide whether
 * colors are dimmed and whether the view is enabled. Color overrides read the cell's TextCell
 * theme first and fall back to the parent's behaviour when it is absent.
 */
package app.sgv.button

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.servicenow.ServiceNowManager as AppManager
import javax.inject.Provider as ValueProvider
import theme.ThemeColors
import app.ui.ColorUtils2
import app.ui.common.IconDrawable
import app.ui.span.IconSpan
import app.accessibility4.ViewUtils

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel

open class ButtonCellView(
    context: Context,
    sgvModel: ButtonSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: ValueProvider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : TextCellView(
    context, sgvModel, parentLayoutParams, parentOrientation,
    selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo, themeColors,
    showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat
) {

    /**
     * The constructor passes a ButtonSGVModel to the parent, and this cast relies on that.
     */
    override fun getModel(): ButtonSGVModel {
            return super.getModel() as ButtonSGVModel
        }

    /**
     * Cleared and refilled by bindActionButton. A non-empty list keeps icon and border colors
     * undimmed during a refresh.
     */
    private var actionButtons: MutableList<ActionButtonModel> = mutableListOf()

    init {
        // Clickable and focusable from construction, before any listener is attached.
        textView.apply {
            this.isClickable = true
            this.isFocusable = true
        }
    }

    private fun handleButtonClick(
        listener: OnSGVIewClickListener<ButtonCellView>?,
        buttonCell: ButtonCellView,
        view: View
    ) {
        // Hands over the same list instance that bindActionButton later clears and refills.
        listener?.onItemClicked(buttonCell, buttonCell.actionButtons)
    }

    // Prepends the icon as a span in front of the current text
    private fun applyStateSpan(icon: IconDrawable) {
        val currentText = textView.text
        // Two spaces are prepended so the icon span can cover the first one and the second leaves
        // a gap. For example, "Save" becomes "  Save" with the icon at index 0. Empty text becomes
        // a single space that carries only the icon.
        val spannableString = if (currentText.isNotEmpty()) {
            android.text.SpannableStringBuilder(android.text.TextUtils.concat("  ", currentText))
        } else {
            android.text.SpannableStringBuilder(" ")
        }

        if (textView.background == null) {
            val transparentDrawable = android.graphics.drawable.GradientDrawable().apply {
                setColor(android.graphics.Color.TRANSPARENT)
            }
            textView.background = transparentDrawable
        }

        // Copies the background's current drawable state into the icon so it draws in the same
        // state.
        icon.state = textView.background.state
        spannableString.setSpan(
            IconSpan(icon),
            0,
            1,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }
    /**
     * Null unless the cell is a TextCell, and then every theme lookup below falls back to other
     * colors.
     */
    private val cellTheme: SGVTheme?
        get() = (cell as? TextCell)?.theme

    private fun addMatchingAction(cell: Cell?, buttons: List<ActionButtonModel>?) {
        if (cell != null && buttons != null) {
            val matchingButton = buttons.find { (cell as? ButtonCell)?.buttonId == it.id }
            matchingButton?.let { actionButtons.add(it) }
        }
    }

    private fun applyRippleBackground() {
        val rippleEffect = TypedValue()
        // With resolveRefs set to true, resourceId receives the platform's selectable-item
        // background drawable.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, rippleEffect, true)

        // The ripple is layered over the existing background, so its color and border stay
        // visible. Nothing is added when there is no background.
        textView.background?.let { currentBackground ->
            textView.background = android.graphics.drawable.LayerDrawable(
                arrayOf(
                    currentBackground,
                    ContextCompat.getDrawable(context, rippleEffect.resourceId)
                )
            )
        }
    }

    private fun centerText() {
        textView.gravity = Gravity.CENTER
    }

    override fun resolveIconColor(iconModel: IconModel): Int {
        val buttonTextColor = cellTheme?.textColor
            ?.takeIf { it.isNotEmpty() }
            ?.let { textColor -> ViewUtils.parseColor(textColor, themeColors.get().primaryColor) }
            ?: super.resolveIconColor(iconModel)

        // Dimmed while refreshing if no actions are available
        val disabledColor = ColorUtils2.withOpacity(buttonTextColor, 0.4f)
        // Dimmed to 40% opacity only when a refresh is running and no actions were collected.
        return if (!AppManager.getInstance().isRefreshing || actionButtons.isNotEmpty()) {
            buttonTextColor
        } else {
            disabledColor
        }
    }

    override fun bindViews() {
        super.bindViews()
        // During a refresh the enabled state is left to bindActionButton.
        if (!AppManager.getInstance().isRefreshing) {
            textView.isEnabled = isButtonEnabled()
        }
    }

    override fun setContentDescriptionText(cellValue: String?) {
        cellValue?.let {
            // The string is looked up by name at runtime and formatted with the cell value. If no
            // such resource exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            val resId = context.resources.getIdentifier(
                "cell_with_button", "string", context.packageName
            )
            textView.contentDescription = context.getString(resId, it)
        }
    }

    override fun appendIconSpan(iconModel: IconModel?, trailing: Int) {
        // Icons without a value are skipped; applyStateSpan always places the icon at the start of
        // the text.
        if (iconModel != null && iconModel.value != null) {
            val baseDrawable = createIconDrawable(iconModel, trailing)
            applyStateSpan(baseDrawable)
        }
    }

    override fun getBorderColor(): String {
        // When enabled, uses the theme's border color, or else the theme colors' border as ARGB
        // hex. When disabled, uses a fixed literal.
        val buttonBorderColor = if (isButtonEnabled()) {
            cellTheme?.borderColor?.takeIf { it.isNotEmpty() } ?: ColorUtils2.toArgbHex(
                themeColors.get().borderColor
            )
        } else {
            "#d1d6d8"
        }

        // Computed on every call but returned only while refreshing with no collected actions.
        val disabledBorderColor = ColorUtils2.withOpacity(
            ViewUtils.parseColor(buttonBorderColor, themeColors.get().borderColor), 0.4f
        ).toArgbHex()

        return if (!AppManager.getInstance().isRefreshing || actionButtons.isNotEmpty()) {
            buttonBorderColor
        } else {
            disabledBorderColor
        }
    }

    override fun applyTextAlignment() {
        // An explicit alignment on the model goes to the parent; otherwise the button text is
        // centered.
        model.textAlignment?.let {
            super.applyTextAlignment()
            return
        }
        centerText()
    }

    override fun setTextColorValue(color: Int) {
        // Enabled with a theme text color uses resolveColor, and disabled uses defaultIconColor.
        // If either yields null, the passed-in color is used.
        val resolvedColor = if (isButtonEnabled()) {
            cellTheme?.textColor?.takeIf { it.isNotEmpty() }?.let { resolveColor(it, themeColors.get().primaryColor) }
        } else {
            defaultIconColor
        } ?: color

        textView.setTextColor(resolvedColor.toInt())
    }

    /**
     * A non-null override isDisabled value wins even when it is false; model.isDisabled applies
     * only when the override chain is null.
     */
    override fun isButtonEnabled(): Boolean {
        // Override properties take precedence over the model's own disabled flag
        return super.isButtonEnabled() &&
            !(overrideStyle?.overrideProperties?.isDisabled ?: model.isDisabled)
    }

    /**
     * No text is shown until a cell is bound.
     */
    override fun shouldShowText(): Boolean = super.shouldShowText() && cell != null

    private fun Int.toArgbHex(): String = ColorUtils2.toArgbHex(this)

    /**
     * There are three cases. If enabled, or the color equals the current border color, the parent
     * resolves it. If disabled and the parsed color is nonzero, a fixed literal is used. Otherwise
     * the parsed value (0) is returned. For example, a disabled button with "#ff0000" gets the
     * literal.
     */
    override fun resolveColor(backgroundColor: String, defaultColor: Int): Int {
        val shadeValue = ViewUtils.parseColor(normalizeColor(backgroundColor), defaultColor)
        return if (isButtonEnabled() || backgroundColor == getBorderColor()) {
            super.resolveColor(backgroundColor, defaultColor)
        } else if (!isButtonEnabled() && shadeValue != 0) {
            ViewUtils.parseColor("#f1f1f1", themeColors.get().primaryColor)
        } else {
            shadeValue
        }
    }
    override fun bindActionButton(cellMap: Map<String, Cell>?, actionButtons: List<ActionButtonModel>?) {
        // The refresh flag is read once so the whole binding uses one value.
        val refreshIndicator = AppManager.getInstance().isRefreshing
        this.actionButtons.clear()

        // Each menu item maps to the row cell with the same id. That cell's buttonId then selects
        // the action with the matching id.
        model.contextMenu?.menuItems?.forEach { menuItem ->
            val rowCell = cellMap?.values?.find { it.id == menuItem.id }
            val matchingButton = actionButtons?.find {
                (rowCell as? ButtonCell)?.buttonId == it.id
            }
            matchingButton?.let { actionButton ->
                // Fill in missing title and icon from the matching cell
                if (actionButton.title.isNullOrEmpty() && rowCell != null) {
                    actionButton.title = (rowCell as? TextCell)?.value
                }
                if (actionButton.iconModel?.value.isNullOrEmpty() && rowCell != null) {
                    actionButton.iconModel = (rowCell as? ButtonCell)?.icon
                }
                // Hidden actions are still filled in but not collected.
                if (!actionButton.isHidden) {
                    this.actionButtons.add(actionButton)
                }
            }
        }

        // Also collects the action belonging to this view's own cell; this path does not check
        // isHidden.
        addMatchingAction(cellMap?.get(cellId), actionButtons)

        if (!refreshIndicator) {
            // Outside a refresh, hasActions simply records whether anything was collected.
            hasActions = this.actionButtons.isNotEmpty()
        } else {
            textView?.let { view ->
                val isEnabled = !actionButtons.isNullOrEmpty() && !cellMap.isNullOrEmpty() && this.actionButtons.isNotEmpty()
                if (!isEnabled) {
                    view.alpha = 0.4f
                }
                view.isEnabled = isEnabled
            }
        }
    }

    override fun applyBackground() {
        // resolveColor always returns an Int, so any non-empty theme background paints with the
        // corner radius and skips the parent.
        val buttonBackgroundColor = cellTheme?.backgroundColor
            ?.takeIf { it.isNotEmpty() }
            ?.let { bgColor ->
                resolveColor(bgColor, themeColors.get().primaryColor)
                    .apply {
                        setBackgroundWithRadius(this, model.cornerRadius)
                    }
            }

        if (buttonBackgroundColor == null) {
            super.applyBackground()
        }
    }

    open fun setOnButtonClickListener(listener: OnSGVIewClickListener<ButtonCellView>?) {
        // The listener and ripple are attached only when the button is enabled at the time of the
        // call.
        if (isButtonEnabled()) {
            applyRippleBackground()
            textView.setOnClickListener {
                this.handleButtonClick(
                    listener,
                    this,
                    it
                )
            }
        }
    }

}
