/*
 * Binds text-like cells: an optional title, the value text and an action icon, with theme colors
 * applied on each bind. bindCell picks colors from the action type and fixes text direction for
 * phone numbers in right-to-left layouts. Then it takes one of two paths. A WorkflowCell only sets
 * its value; any other cell gets locale and date settings, link handling, icon state, title
 * constraints and an accessibility delegate. linksClickable carries a result from bindValue to the
 * link step later in bindCell, so bindValue must run before that step.
 */
package app.cells;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import app.databinding.TextCellBinding;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.utils.LinkifyHelper;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;

import app.settings.props.LegacyModeSettings;

import activitystream.LinkClickHandler;

import theme.ThemeColors;

public class TextCellViewHolder extends CellViewHolder<TextCellBinding, Cell> {

    private final String localeLanguage;
    private final String localeCountry;
    private final LegacyModeSettings preferences;
    private final LinkClickHandler textFormatter;
    private final LinkManager actionHandler;
    private final boolean selectedState;
    protected final boolean compact;

    /**
     * Set by bindValue when the value text contains an HTML tag, and read later in the same
     * bindCell.
     */
    private boolean linksClickable = false;

    TextCellViewHolder(TextCellBinding binding,
                       DocumentRepository repository,
                       CellActionListener listener,
                       final javax.inject.Provider<ThemeColors> themeProvider,
                       String localeLanguage,
                       String localeCountry,
                       FragmentStateStack stack,
                       LinkClickHandler formatter,
                       LegacyModeSettings settings,
                       boolean compact,
                       LinkManager linkManager,
                       boolean selectedState) {
        super(binding, repository, listener, themeProvider);
        this.localeLanguage = localeLanguage;
        this.localeCountry = localeCountry;
        this.textFormatter = formatter;
        // The formatter is given the menu stack once, at construction.
        this.textFormatter.setMenu(stack);
        this.preferences = settings;
        this.compact = compact;
        this.actionHandler = linkManager;
        this.selectedState = selectedState;
    }

    private void bindTitle(Cell cell, TextCellBinding binding) {
        // TextUtils.isEmpty treats null and empty alike, so a missing title hides the view.
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLinkAction(final Cell cell, final ActionType type) {
        // hasValidAction is checked first, so getAction is consulted only for cells with a valid
        // action.
        return cell.hasValidAction() && type == cell.getAction().getType();
    }

    private boolean isRtlLayout(final Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private void bindIcon(Cell cell, TextCellBinding binding) {
        final Context context = binding.getRoot().getContext();
        // getActionIcon may return null, which leaves the icon view without an image.
        binding.actionIcon.setImageDrawable(getActionIcon(cell));
        binding.actionIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The content description is set only when the action type has a label resource, that is,
        // when the result is not 0.
        if (getContentDescriptionRes(cell) != 0) {
            binding.actionIcon.setContentDescription(context.getString(getContentDescriptionRes(cell)));
        }
        binding.actionIcon.setVisibility(View.VISIBLE);
    }

    private void bindValue(Cell cell, TextCellBinding binding) {
        final Context context = binding.getRoot().getContext();
        // bindCell calls this only for TextValueCell instances, so the cast holds.
        TextValueCell valueCell = (TextValueCell) cell;
        if (valueCell instanceof NumberCell) {
            NumberCell textCell = (NumberCell) valueCell;
            textCell.setLocaleLanguageCode(localeLanguage);
            textCell.setLocaleCountryCode(localeCountry);
        }


        if (valueCell instanceof DateCell) {
            // For example, with device format not honoured the time is always 24-hour; with it
            // honoured, the device's 12/24-hour setting decides.
            final boolean is24HourFormat = preferences.shouldHonorDeviceTimeFormat() ? DateFormat.is24HourFormat(context) : true;

            DateCell dateCell = (DateCell) valueCell;
            dateCell.setShouldShowInUTC(preferences.isUtcEnabled());
            dateCell.setShouldShowSeconds(preferences.shouldShowSeconds());
            dateCell.setShouldShowTimeIn24HourFormat(is24HourFormat);
        }

        // Checked on the text before linkifying; any HTML tag turns on selectable links in
        // bindCell.
        this.linksClickable = LinkifyHelper.containsHtmlTag(valueCell.getText(context));
        bindText(valueCell, binding);
    }

    private void bindText(TextValueCell cell, TextCellBinding binding) {
        final CharSequence text = cell.getText(binding.getRoot().getContext());
        binding.value.setSelected(selectedState);
        // The plain text is set first and at once replaced by the linkified version, which is what
        // stays shown.
        binding.value.setText(text);
        binding.value.setText(LinkifyHelper.linkifyDescription(this.textFormatter, text));
    }

    @Override
    protected void bindCell(Cell cell, TextCellBinding binding) {
        bindTitle(cell, binding);
        final int linkTextColor = isLinkAction(cell, ActionType.LINK) ? this.themeProvider.get().getLinkTextColor() : this.themeProvider.get().getPrimaryTextColor();
        binding.value.setTextColor(linkTextColor);
        final int primaryColor = this.themeProvider.get().getPrimaryColor();
        // Alpha 51 of 255 is 20% opacity, so selected text gets a faint primary-color highlight.
        binding.value.setHighlightColor(ColorUtils.setAlphaComponent(primaryColor, 51));
        binding.title.setTextColor(this.themeProvider.get().getSecondaryTextColor());
        // Redirection icons are tinted with the accent color, all others with the primary color.
        binding.actionIcon.setColorFilter(isLinkAction(cell, ActionType.REDIRECTION) ? this.themeProvider.get().getAccentColor() : primaryColor);
        final Context context = binding.getRoot().getContext();

        // A phone number in an RTL layout is forced to left-to-right direction so its digits keep
        // their order, aligned with END gravity; every other case resets both, which a recycled
        // view needs.
        if (context != null && isRtlLayout(context) && isLinkAction(cell, ActionType.PHONE)) {
            binding.value.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.value.setGravity(Gravity.END);
        } else {
            binding.value.setTextDirection(View.TEXT_DIRECTION_INHERIT);
            binding.value.setGravity(Gravity.START);
        }

        if (cell instanceof WorkflowCell) {
            // Workflow cells skip the icon, link, visibility and accessibility steps below.
            binding.value.setText(((WorkflowCell) cell).getValue());
        }else {
            if (cell instanceof TextValueCell) {
                bindValue(cell, binding);
            }
            if (cell.hasValidAction()) {
                bindIcon(cell, binding);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                binding.actionIcon.setVisibility(View.INVISIBLE);
                binding.getRoot().setOnClickListener(null);
            }

            if (linksClickable) {
                // With links present the value becomes selectable and LinkMovementMethod handles
                // link taps; bindRowClick then sends other taps on the value to onCellClicked when
                // the cell has an action.
                binding.value.setTextIsSelectable(true);
                binding.value.setMovementMethod(LinkMovementMethod.getInstance());
                if (cell.hasValidAction()) {
                    bindRowClick(binding.value, cell);
                }
            }

            // Read back from the view, so this sees the text bindValue set; an empty value hides
            // the view and pins the title's bottom to the container.
            if (binding.value.getText().toString().isEmpty()) {
                binding.value.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) binding.title.getLayoutParams()).bottomToBottom = binding.cellContainer.getId();
            } else {
                // -1 is ConstraintLayout's UNSET, which removes the bottom constraint set for the
                // empty case.
                binding.value.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) binding.title.getLayoutParams()).bottomToBottom = -1;
            }

            // A new delegate is attached on each bind, so it refers to the current cell and views.
            ViewCompat.setAccessibilityDelegate(binding.cellContent, (new TextValueAccessibilityDelegate(cell, compact, binding.title, binding.value, actionHandler)));
        }
    }


}
