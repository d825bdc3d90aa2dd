/*
 * Renders one text cell of a server-defined view as an Android TextView, with optional icon glyphs
 * drawn as spans inside the text. setupView styles the view once from the static model: font or
 * typography, initial text, default color, line limit, alignment and direction. bindViews then
 * layers in the live cell: locale and date options, typography, the cell's text and icon, font
 * color, and a decorator icon from the override style. Text, icon and content description move
 * together through setDisplayText, setIconText and appendIconSpan. The show/hide rules at the end
 * decide whether an empty view should take space at all.
 */
package app.sgv.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.params.Font;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;

import theme.ThemeColors;

import javax.inject.Provider;

import app.ui.common.IconDrawable;

import app.servicenow.DimenIds;

import app.ui.span.IconSpan;

import app.accessibility4.IconFont;
import app.accessibility4.ViewUtils;

public class TextCellView extends ClickableItem {
    /**
     * Used only for NumberCell, to copy the formatting language and country codes onto the cell;
     * when null, number cells keep whatever locale they already carry.
     */
    private final ServerPropertiesPreferences localeProvider;
    /**
     * These three flags are handed unchanged to a DateCell in bindCellValues and have no effect on
     * other cell types.
     */
    private final Boolean shouldShowInUtc;
    private final Boolean shouldShowSeconds;
    private final Boolean shouldShowIn24HourFormat;

    TextCellView(Context context, TextSGVModel model, LinearLayout.LayoutParams parentLayoutParams,
                 LinearLayoutSGVModel.Orientation orientation,
                 String parentFormDataPath,
                 String screenDataPath,
                 String scopePath,
                 ServerPropertiesPreferences localeProvider,
                 Provider<ThemeColors> themeColorsProvider,
                 Boolean shouldShowInUtc,
                 Boolean shouldShowSeconds,
                 Boolean shouldShowIn24HourFormat) {
        // The shared arguments go to the parent, which supplies the cell, overrideStyle,
        // orientation and themeColors that the methods below read.
        super(context, model, parentLayoutParams, orientation, parentFormDataPath, screenDataPath, scopePath, themeColorsProvider);
        this.localeProvider = localeProvider;
        this.shouldShowInUtc = shouldShowInUtc;
        this.shouldShowSeconds = shouldShowSeconds;
        this.shouldShowIn24HourFormat = shouldShowIn24HourFormat;
    }

    @Override
    public TextSGVModel getModel() {
        // The cast holds as long as the constructor's TextSGVModel is what the parent stores as
        // the model.
        return (TextSGVModel) super.getModel();
    }

    @Override
    public TextView getTextView() {
        // Safe to cast because createView always builds this TextView subtype.
        return (TextView) super.getTextView();
    }

    /**
     * Binds the cell data (locale, typography, text, icon, colors and decorator) to the text view.
     */
    @Override
    protected void bindViews() {
        // The order of the steps matters. Locale and date flags are set on the cell before
        // bindCellValues reads its text. applyTextDecorator runs after applyFontColor because
        // applyTextAndIconColor calls bindCellValues, which replaces the whole text and would drop
        // a decorator span added earlier.
        super.bindViews();
        applyLocale();
        applyTypography();
        bindCellValues();
        bindIconText();
        applyFontColor();
        applyTextDecorator();
        bindAccessibility();
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Removing the extra font padding keeps the text box no taller than the glyphs, so icon
        // spans and text line up in tight layouts.
        getTextView().setIncludeFontPadding(false);
        getTextView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The font comes before the text and color, so the text view already has its final
        // typeface and size when the first text and any model icon are drawn.
        applyFont();
        applyCellText();
        applyDefaultFontColor();
        applyMaxLines();
        applyTextAlignment();
        applyTextDirection();
    }

    protected void setContentDescriptionText(final String text) {
        getTextView().setContentDescription(text);
    }

    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    /**
     * Puts the icon in front of the current text. The span covers only index 0, so that character
     * is drawn as the icon and index 1 stays a plain space between the icon and the text. With
     * empty text the result is a single space that holds the icon alone. Concatenating with
     * TextUtils.concat keeps both the characters and the spans of the existing text.
     */
    protected void appendIconSpan(IconModel iconModel, int taintColor) {
        if (iconModel == null) return;
        if (iconModel.getValue() == null) return;
        IconDrawable iconDrawable = createIconDrawable(iconModel, taintColor);
        IconSpan span = new IconSpan(iconDrawable);
        SpannableString spannable;
        if (getTextView().getText() != null &&
                !TextUtils.isEmpty(getTextView().getText())) {
            // Each call prepends again and does not look for an existing icon, so callers that
            // want a single icon must reset the text first, as applyTextAndIconColor does by
            // calling bindCellValues.
            spannable = new SpannableString(TextUtils.concat("  ", getTextView().getText()));
        } else {
            spannable = new SpannableString(" ");
        }

        spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        getTextView().setText(spannable);

        // Once the text trims to nothing, only the icon is left. That always happens on the
        // empty-text branch, and also when the existing text was whitespace only. The view is then
        // dropped from accessibility; nothing here sets it back to YES.
        if (spannable.toString().trim().length() == 0)
            getTextView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Adds the icon in front of the text and, when the text is empty, uses the alternate text
     * or the icon name as content description.
     *
     * @param icon The icon to show.
     * @param text The text shown next to the icon.
     */
    protected void setIconText(final IconModel icon, final CharSequence text) {
        if (icon == null) return;
        if (icon.getValue() == null) return;
        // A null text counts as empty. A content description is set
        // only for an icon with no text. A button's alternate text is preferred over the icon
        // name.
        if (TextUtils.isEmpty(text)) {
            // The instanceof test is already false for null, so the extra null check changes
            // nothing.
            final String alternateText =
                    cell != null && cell instanceof ButtonCell ? ((ButtonCell) cell).getAlternateText() : null;
            if (alternateText != null) {
                setContentDescriptionText(alternateText);
            } else if (icon.getName() != null) {
                setContentDescriptionText(icon.getName());
            }
        }
        // The icon's own font color wins; without one, the theme text color is used, or black when
        // no theme is set.
        appendIconSpan(icon, resolveIconColor(icon));
    }

    /**
     * Applies the date display options to a date cell and shows the cell's text.
     */
    protected void bindCellValues() {
        // The flags must be set before getText below, so the text read right after is built with
        // the current options.
        if (cell instanceof DateCell) {
            ((DateCell) cell).setShouldShowInUTC(shouldShowInUtc);
            ((DateCell) cell).setShouldShowSeconds(shouldShowSeconds);
            ((DateCell) cell).setShouldShowTimeIn24HourFormat(shouldShowIn24HourFormat);

        }

        // Cells that can produce text supply it; otherwise, including when there is no cell, the
        // static model text is shown.
        final CharSequence text = cell != null && cell instanceof TextValueCell ?
                ((TextValueCell) cell).getText(getContext()) : this.getModel().getText();
        setDisplayText(text);
        // A lone "." is shown but hidden from accessibility, so screen readers don't announce it.
        if (text != null && text.toString().equals(".")) {
            getTextView().setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * Creates the icon drawable for the text view.
     *
     * @param icon        icon data to display
     * @param textColor   the font color to use for the icon. This is applied here because
     *                    updating only the textview color does not change the color of the applied icon
     * @return the newly created icon drawable
     */
    protected IconDrawable createIconDrawable(final IconModel icon, final int textColor) {
        final Font font = this.getModel().getFont();
        // The font size is in dip and falls back to 14 when the model has no font or its size is
        // 0. For example, a size of 20 on a screen with density 2.0 gives 40 px, and the drawable
        // bounds below become 0..40 square.
        final float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                font != null && font.getSize() != 0 ? font.getSize() : 14,
                getContext().getResources().getDisplayMetrics());
        // Disabled views use the default icon color
        final int color = !isEnabled() ? getDefaultIconColor() : textColor;

        // Associate our icon with symbol and color pre-defined
        final IconDrawable iconDrawable = new IconDrawable(ViewUtils.hexToChar(icon.getValue()), color, fontSize);
        // Apply the icon font
        if (!TextUtils.isEmpty(icon.getFontName())) {
            // A named icon font takes priority; without a name the built-in SGVIEW icon font is
            // loaded.
            iconDrawable.setTypeface(IconFont.fromFontName(getContext(), icon.getFontName()), true);
        } else {
            iconDrawable.setTypeface(IconFont.SGVIEW.loadTypeface(getContext()), true);
        }
        // The bounds must be set here because an unbounded drawable would draw at zero size inside
        // the span. The float size is truncated, so 40.5 px becomes 40.
        iconDrawable.setBounds(0, 0, (int) fontSize, (int) fontSize);
        return iconDrawable;
    }

    public int getDefaultIconColor() {
        // Disabled text and icons share this fixed color string, with Color.GRAY passed as the
        // second argument.
        return ViewUtils.parseColor("#d1d6d8", Color.GRAY);
    }

    public int resolveIconColor(IconModel icon) {
        final int blackColor = Color.BLACK;
        // This null check makes resolveIconColor usable even without a theme provider, unlike the
        // color methods further down, which call themeColors.get() directly.
        int textColor = themeColors != null ? themeColors.get().getDefaultTextColor() : blackColor;
        return ViewUtils.parseColor(icon.getFontColor(), textColor);
    }

    /**
     * Sets the text color and redraws the text cell's icon in the same color.
     */
    private void applyTextAndIconColor(int color) {
        // Only a TextCell's own icon is redrawn. The model icon comes back through bindCellValues,
        // and an override decorator is added later by applyTextDecorator.
        getTextView().setTextColor(color);
        final IconModel icon = cell != null && cell instanceof TextCell ? ((TextCell) cell).getIcon() : null;
        if (icon != null && icon.getValue() != null) {
            // bindCellValues puts back the plain text first, so the icon is prepended once in the
            // new color instead of being stacked on the old icon span.
            bindCellValues();
            appendIconSpan(icon, color);
        }
    }

    private void bindIconText() {
        // Both values are looked up the same way as in bindCellValues, so the icon lands in front
        // of the text that was just shown.
        final IconModel icon = cell != null && cell instanceof TextCell ? ((TextCell) cell).getIcon() : null;
        final CharSequence text = cell != null && cell instanceof TextValueCell ?
                ((TextValueCell) cell).getText(getContext()) : getModel().getText();
        if (icon != null && icon.getValue() != null) {
            setIconText(icon, text);
        }
    }

    private void applyLocale() {
        // The instanceof test also rules out a null cell.
        if (cell instanceof NumberCell && localeProvider != null) {
            ((NumberCell) cell).setLocaleLanguageCode(localeProvider.getFormattingLocaleLanguageCode());
            ((NumberCell) cell).setLocaleCountryCode(localeProvider.getFormattingLocaleCountryCode());
        }
    }

    private void applyTypography() {
        // A typography in the override style beats the cell's typography. The model's own
        // typography was applied earlier in setupView, so either of these replaces it.
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null &&
                overrideStyle.getOverrideProperties().getTypography() != null) {
            applyTypographyStyle(overrideStyle.getOverrideProperties().getTypography());
        } else if (cell != null && cell.getTypography() != null) {
            applyTypographyStyle(cell.getTypography().toString());
        }
    }

    private void applyFontColor() {
        // Color order is override color, then cell style color, then the model or default color.
        // An override color that can't be parsed falls back to the current text color, so the view
        // keeps its color.
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null &&
                overrideStyle.getOverrideProperties().getFontColor() != null) {
            final String fontColor = overrideStyle.getOverrideProperties().getFontColor();
            applyTextAndIconColor(ViewUtils.parseColor(fontColor, getTextView().getCurrentTextColor()));
        } else if (cell != null) {
            applyCellFontColor(cell);
        } else {
            applyDefaultFontColor();
        }
    }

    private void applyTextDecorator() {
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null &&
                overrideStyle.getOverrideProperties().getTextDecorator() != null) {
            // The decorator icon is prepended to the current text like any other icon, in its own
            // resolved color and not the text color.
            final IconModel iconModel = overrideStyle.getOverrideProperties().getTextDecorator().removeBackground();
            if (iconModel == null) return;
            if (iconModel.getValue() == null) return;
            appendIconSpan(iconModel, resolveIconColor(iconModel));
        } else if (getModel().getIcon() == null) {
            // With no decorator and no model icon, any leftover compound drawables are removed.
            getTextView().setCompoundDrawables(null, null, null, null);
        }
    }

    private ColorStateList createTextColorStateList() {
        if (getSelectedTextColor() != null) {
            // Selected views use the selected color, or transparent if it can't be parsed; all
            // other states use the model's text color, or the current color if that can't be
            // parsed. With no selected color, null tells the caller to set a plain color.
            return new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{-android.R.attr.state_selected},
            }, new int[]{
                    ViewUtils.parseColor(getSelectedTextColor(), Color.TRANSPARENT),
                    ViewUtils.parseColor(getModel().getTextColor(), getTextView().getCurrentTextColor())
            });
        }
        return null;
    }

    private void applyFont() {
        final Font font = getModel().getFont();
        // A model typography overrides every font field, including size, name and auto-size
        // settings.
        if (getModel().getTypography() != null) {
            applyTypographyStyle(getModel().getTypography().toString());
        } else if (font != null) {
            // Styles not listed leave the typeface as it was.
            switch (font.getStyle()) {
                case REGULAR:
                    getTextView().setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    break;
                case SEMIBOLD:
                    getTextView().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    break;
                case BOLD:
                    getTextView().setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    break;
                case ITALIC:
                    getTextView().setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
                    break;
            }
            if (font.getSize() > 0.f) {
                // Auto-size runs only when a minimum is set and is below the size. For example,
                // min 10 and size 18 lets the text shrink from 18 to 10 dip in steps of 1. With
                // min 0, or with min at or above size, the size is fixed instead.
                if (font.getMinSize() > 0.f && font.getSize() > font.getMinSize()) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            getTextView(),
                            (int) font.getMinSize(),
                            (int) font.getSize(),
                            1,
                            TypedValue.COMPLEX_UNIT_DIP);
                    // Auto-size needs a bounded box to fit text into, so wrap-content dimensions
                    // are widened to match the parent.
                    if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)
                        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)
                        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(getTextView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());

                }
            }
            // A named font is applied after the style, so it replaces the style's typeface.
            if (!TextUtils.isEmpty(font.getName())) {
                getTextView().setTypeface(IconFont.fromFontName(getContext(), font.getName()));
            }
        } else {
            // No font given: turn off auto sizing and use the default font
            TextViewCompat.setAutoSizeTextTypeWithDefaults(getTextView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            // Without this reset, a view that earlier had a font with auto-size would keep
            // auto-sizing and ignore the fixed 14 dip size.
            getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
            getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
    }

    private void applyMaxLines() {
        final int maxLines = getModel().getMaxLines();
        // Zero or negative means no limit. For example, maxLines 2 cuts long text after two lines
        // and ends it with an ellipsis.
        if (maxLines > 0) {
            getTextView().setMaxLines(maxLines);
            getTextView().setEllipsize(TextUtils.TruncateAt.END);
        } else {
            getTextView().setMaxLines(Integer.MAX_VALUE);
            getTextView().setEllipsize(null);
        }
    }

    private void applyCellText() {
        setDisplayText(getModel().getText());
    }

    private void setDisplayText(@Nullable CharSequence text) {
        // Null becomes empty so the text view, content description and emptiness checks all see a
        // non-null string.
        if (text == null) text = "";
        getTextView().setText(text);
        // The content description copies the text first; setIconText replaces it only when the
        // text is empty and an icon is present.
        setContentDescriptionText(text.toString());
        setIconText(getModel().getIcon(), text);
    }

    private void applyDefaultFontColor() {
        // A selection color list, when the model defines one, wins over the single color. It also
        // ignores the enabled state, unlike the else branch.
        if (createTextColorStateList() != null) {
            getTextView().setTextColor(createTextColorStateList());
        } else {
            String fontColor = getModel().getTextColor();
            if (!isEnabled()) {
                fontColor = "#d1d6d8";
            }
            // Here the provider is expected to be non-null, since get() is called without a check.
            final int grayTextColor = themeColors.get().getDefaultTextColor();
            setTextColorValue(ViewUtils.parseColor(fontColor, grayTextColor));
        }
    }

    private void applyCellFontColor(final Cell cell) {
        if (cell.getStyle() != null && !TextUtils.isEmpty(cell.getStyle().getFontColor())) {
            try {
                String fontColor = cell.getStyle().getFontColor();
                // Disabled views always use the shared disabled color, whatever the cell style
                // says.
                if (!isEnabled()) fontColor = "#d1d6d8";
                final int grayTextColor = themeColors.get().getDefaultTextColor();
                setTextColorValue(ViewUtils.parseColor(fontColor, grayTextColor));
            } catch (IllegalArgumentException e) {
                // A color that can't be parsed drops back to the model or default color instead of
                // failing the bind.
                applyDefaultFontColor();
            }
        } else {
            applyDefaultFontColor();
        }
    }

    /**
     * 'textAlignment' for TextView
     */
    protected void applyTextAlignment() {
        switch (getModel().getTextAlignment()) {
            case LEFT:
                // START and END follow the layout direction, so LEFT and RIGHT flip in
                // right-to-left locales. TOP and BOTTOM center the text horizontally.
                getTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                getTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case TOP:
                getTextView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case BOTTOM:
                getTextView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
            case CENTER:
                getTextView().setGravity(Gravity.CENTER);
                break;
            default:
                // do nothing
                break;
        }
    }

    private void applyTextDirection() {
        // The text direction follows the device locale, not the first strong character of the
        // text.
        getTextView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }

    /**
     * Applies the typeface and text size that belong to the given typography name.
     */
    private void applyTypographyStyle(String typographyItem) {
        // The name is upper-cased first, so "body" and "Body" both match BODY. Names not listed
        // leave the typeface and size unchanged.
        typographyItem = typographyItem.toUpperCase();
        switch (typographyItem) {
            case "LARGE_TITLE":
                getTextView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                // The sizes come from dimension resources already in pixels, hence COMPLEX_UNIT_PX
                // instead of dip.
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeLargeTitle));
                break;
            case "TITLE1":
                getTextView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeTitle1));
                break;
            case "TITLE2":
                getTextView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeTitle2));
                break;
            case "TITLE3":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeTitle2));
                break;
            case "HEADLINE":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeBody));
                break;
            case "SUBHEAD1":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeSubhead));
                break;
            case "SUBHEAD2":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeSubhead));
                break;
            case "HIGHLIGHTED_VALUE":
                getTextView().setTypeface(Typeface.create("roboto_medium", Typeface.BOLD));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeHighlightedValue));
                break;
            case "BODY":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeBody));
                break;
            case "CAPTION1":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeCaption1));
                break;
            case "CAPTION2":
                getTextView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeCaption2));
                break;
            case "INDICATOR":
                getTextView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.textSizeCaption2));
                break;
        }
    }

    /**
     * Sets the text color of the text view.
     *
     * @param colorValue the color as an ARGB int
     */
    public void setTextColorValue(int colorValue) {
        getTextView().setTextColor(colorValue);
    }

    /**
     * The text is only hidden when there is no text decorator icon either.
     */
    @Override
    protected boolean isTextHidden() {
        // Both must hold: the parent must mark the text hidden and there must be no decorator, so
        // a decorator icon alone keeps the view showing.
        return super.isTextHidden() && hasNoTextDecorator();
    }

    @Override
    protected boolean shouldShowText() {
        // The view shows only when all four checks pass; failing any one of them hides it.
        return !shouldHideEmptyView() && super.shouldShowText() &&
                !isTextHidden() && !isBlankPlaceholder();
    }

    /**
     * An empty text is hidden when it wraps its height in a vertical layout
     * or fills the width in a horizontal layout.
     */
    private boolean shouldHideEmptyView() {
        // For example, empty text in a vertical layout with WRAP_CONTENT height would take no
        // space and is hidden. In a horizontal layout it is hidden only at MATCH_PARENT width,
        // where it would otherwise take up the row.
        return TextUtils.isEmpty(getTextView().getText().toString()) && ((orientation == LinearLayoutSGVModel.Orientation.VERTICAL && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) ||
                orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL && getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private boolean hasNoTextDecorator() {
        // This uses the same lookup as applyTextDecorator, so visibility and drawing agree on
        // whether a decorator exists.
        IconModel textDecorator =
                overrideStyle != null && overrideStyle.getOverrideProperties() != null &&
                        overrideStyle.getOverrideProperties().getTextDecorator() != null ?
                        overrideStyle.getOverrideProperties().getTextDecorator().removeBackground() : null;
        return textDecorator == null;
    }

    /**
     * A view is a blank placeholder when it has no text, no cell content, no decorator icon,
     * no background and no defined size.
     */
    private boolean isBlankPlaceholder() {
        final String text = getTextView().getText().toString();
        final IconModel textDecorator =
                overrideStyle != null && overrideStyle.getOverrideProperties() != null &&
                        overrideStyle.getOverrideProperties().getTextDecorator() != null ?
                        overrideStyle.getOverrideProperties().getTextDecorator().removeBackground() : null;
        // valuePresent is true when there is no decorator or the decorator has no value, meaning
        // no decorator glyph would be drawn.
        boolean valuePresent = textDecorator == null || textDecorator.getValue() == null;
        // A width or height above zero counts as a set size, so a sized blank box stays in place
        // as a spacer.
        boolean sizeDefined = getModel().getWidth() > 0 || getModel().getHeight() > 0;
        return TextUtils.isEmpty(text) && isContentEmpty() && valuePresent && getTextView().getBackground() == null && !sizeDefined;
    }

    private boolean isContentEmpty() {
        // By Java precedence this reads (no cell id and no cell) or (a text cell whose text is
        // empty). Any other cell type counts as content even if it shows nothing.
        return TextUtils.isEmpty(getModel().getCellId()) && cell == null ||
                (cell instanceof TextValueCell && TextUtils.isEmpty(((TextValueCell) cell).getText(getContext())));
    }

}
