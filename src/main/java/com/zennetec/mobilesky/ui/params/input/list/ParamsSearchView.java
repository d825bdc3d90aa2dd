/*
 * Specializes the library search bar for picking a parameter value from a list. It recolors itself
 * from an injected theme stream and mirrors each item picked elsewhere into its query text.
 * Construction injects the theme, looks up child views the superclass already built, sets
 * accessibility roles, and wires the editor and open/close callbacks. While attached, the view
 * observes the theme stream and, if bound, the selection stream; detaching drops both observers.
 * Submission goes through submitQuery, which uses the listener captured in setOnQueryTextListener.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import searchbar.StyleableAttrs;
import app.resources2.ViewIds;

import com.lapism.searchview.Search;
import com.lapism.searchview.widget.SearchEditText;
import com.lapism.searchview.widget.SearchView;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import theme.ThemeColors;

import app.ui.ColorUtils2;
import app.ui.DimensionUtils;

import app.servicenow.ServiceNowManager;

import selection.SelectionActionCallback;

import app.accessibility4.AccessibilityUtils;

public class ParamsSearchView extends SearchView {
    private CardView cardView;
    private View clearImageView;
    private SearchEditText searchEditText;
    private View logoView;
    private View searchLinearLayoutView;
    private Search.OnQueryTextListener queryListener;
    /**
     * Set by the members injector during initViews, and package-private so that injector can
     * assign it. It must be non-null and hold a value before the view is attached or opened,
     * because onAttachedToWindow and the open/close callbacks use it without a check.
     */
    LiveData<ThemeColors> themeLiveData;
    /**
     * Kept in a field so the same observer instance can be removed again in onDetachedFromWindow.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTheme;
    /**
     * Null while unbound or after binding with valid false; every use checks for null first.
     */
    private LiveData<ParamListItem> selectedItems;
    /**
     * Puts the picked item's title in the field with the submit flag false.
     */
    private final Observer<ParamListItem> selectionObserver = item -> setQuery(item.getTitle(), false);

    public ParamsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyStyleAttributes(context, attrs, 0, 0);
    }

    private void initViews() {
        ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().inject(this);
        // The superclass constructor has already inflated the layout, so these lookups find their
        // children here.
        cardView = findViewById(ViewIds.card);
        logoView = findViewById(ViewIds.logo);
        clearImageView = findViewById(ViewIds.clear);
        searchEditText = findViewById(ViewIds.searchEditText);
        searchLinearLayoutView = findViewById(ViewIds.searchLinearLayout);
        // The row is exposed to accessibility and the inner text field hidden, so the row is read
        // as one element.
        searchLinearLayoutView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        AccessibilityUtils.makeClickable(searchLinearLayoutView);
        // Any editor action, including the keyboard's action key, ends in submitQuery.
        searchEditText.setOnEditorActionListener(this::onEditorAction);
        setOnOpenCloseListener(new Search.OnOpenCloseListener() {
            @Override public void onOpen() {
                // Opening paints the logo with the active icon color and closing with the normal
                // one; both read the theme's current value, which must not be null.
                applyLogoColor(themeLiveData.getValue().getActiveIconColor());
            }

            @Override public void onClose() {
                applyLogoColor(themeLiveData.getValue().getIconColor());
            }
        });

        ServiceNowManager apiDecorator = ServiceNowManager.getInstance();
        // False whenever the manager or its properties store is missing, so the selection callback
        // always gets a definite flag.
        boolean customActionsEnabled = apiDecorator != null
                && apiDecorator.getPropertiesStore() != null
                && apiDecorator.getPropertiesStore().areCustomActionsEnabled();
        searchEditText.setCustomSelectionActionModeCallback(new SelectionActionCallback(searchEditText, getContext(), customActionsEnabled));
    }

    /**
     * The only caller passes 0 for both defaults, so only attributes given in the XML are read.
     */
    private void applyStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.searchView, defStyleAttr, defStyleRes);
        if (typedArray.hasValue(StyleableAttrs.searchViewTextSize)) {
            // getDimension returns pixels, which are converted with pxToSp before being passed to
            // setTextSize.
            float size = typedArray.getDimension(StyleableAttrs.searchViewTextSize, 0);
            setTextSize(DimensionUtils.pxToSp(context, size));
        }
        // The TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }

    /**
     * Returns true for every actionId, so the action counts as consumed even when the listener
     * rejects the text.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        submitQuery();

        return true;
    }

    /**
     * Runs on each theme emission while attached. Icon colors are cleared first so the tints set
     * below take effect.
     */
    private void applyTheme(ThemeColors theme) {
        searchEditText.getSearchLayout().clearIconsColor();
        cardView.setBackgroundColor(theme.getBackgroundColor());
        searchEditText.setBackgroundColor(theme.getBackgroundColor());
        searchEditText.setTextColor(theme.getTextColor());
        searchEditText.setCursorColor(theme.getCursorColor());
        // The text-selection highlight uses the accent color at 20% opacity.
        searchEditText.setHighlightColor(ColorUtils2.withOpacity(theme.getAccentColor(), 0.2f));
        searchEditText.setHintTextColor(theme.getTextColor());
        searchEditText.getSearchLayout().setLogoBackgroundColor(theme.getBackgroundColor());
        searchEditText.getSearchLayout().setBackgroundColor(theme.getBackgroundColor());
        // getCurrent takes the drawable's active state; that state is tinted and set back as the
        // clear icon.
        Drawable clearIcon = ((ImageView) clearImageView).getDrawable().getCurrent();
        clearIcon.setTint(theme.getIconColor());
        setClearColor(theme.getIconColor());
        setClearIcon(clearIcon);
        // The logo color follows the open state, so a theme change while the bar is open keeps the
        // active color.
        applyLogoColor(isOpen() ?
            theme.getActiveIconColor() :
            theme.getIconColor());
        clearImageView.setBackgroundColor(theme.getBackgroundColor());
        searchLinearLayoutView.setBackgroundColor(theme.getBackgroundColor());
        searchLinearLayoutView.getBackground().setTint(theme.getBackgroundColor());
    }

    // Re-applies the current text when no query listener consumed it
    private void submitQuery() {
        CharSequence editable = searchEditText.getText();
        // A null text skips everything. Otherwise the text is re-set when there is no listener or
        // the listener returns false; if the listener returns true for "abc", nothing changes.
        if (editable != null && (queryListener == null || !queryListener.onQueryTextSubmit(editable.toString()))) {
            searchEditText.setText(editable);
            // Moves the cursor to the end of the re-set text.
            searchEditText.setSelection(searchEditText.length());
        }
    }

    /**
     * Called on open, close and each theme change; it updates the drawn icon and the stored logo
     * color together.
     */
    public void applyLogoColor(int logoColor) {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // that share the same constant state.
        Drawable logoDrawable = ((ImageView) logoView).getDrawable().getCurrent().mutate();
        Drawable updatedLogoDrawable = ColorUtils2.tintDrawable(logoDrawable, logoColor);
        setLogoIcon(updatedLogoDrawable);
        setLogoColor(logoColor);
    }

    public View getClearImageView() {
        return clearImageView;
    }

    public View getLogoView() {
        return logoView;
    }

    public SearchEditText getSearchEditText() {
        return searchEditText;
    }

    public View getSearchLinearLayoutView() {
        return searchLinearLayoutView;
    }

    @Override
    public void setQuery(CharSequence text, boolean m) {
        super.setQuery(text, m);
        // Only an empty text with submit requested goes through submitQuery, which passes the
        // empty string to the query listener.
        if (m && TextUtils.isEmpty(text)) {
            submitQuery();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // observeForever is not tied to a lifecycle, so each attach is paired with a removal on
        // detach.
        themeLiveData.observeForever(themeObserver);
        if (selectedItems != null) {
            selectedItems.observeForever(selectionObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Without this removal the theme stream would keep referencing the detached view and keep
        // recoloring it.
        themeLiveData.removeObserver(themeObserver);
        if (selectedItems != null) {
            selectedItems.removeObserver(selectionObserver);
        }
    }

    public void setHardOnLogoClickListener(View.OnClickListener onLogoClickListener) {
        logoView.setOnClickListener(onLogoClickListener);
    }

    @Override
    public void setOnQueryTextListener(Search.OnQueryTextListener listener) {
        super.setOnQueryTextListener(listener);
        // Kept because submitQuery calls the listener directly.
        queryListener = listener;
    }

    public void requestLogoFocus() {
        logoView.requestFocus();
    }

    /** The field gives up focus (and so the keyboard). */
    public void clearSearchFocus() {
        searchEditText.clearFocus();
    }

    /** Closes the bar. */
    public void collapse() {
        close();
    }

    /** Replaces the query with text (null empties it) without submitting it. */
    public void clearQuery(CharSequence text) {
        setQuery(text, false);
    }

    /**
     * Shows the title of each item picked in the list as the query, while attached and when the
     * list was valid at binding.
     */
    public void bind(LiveData<ParamListItem> selectedItemEvents, boolean valid) {
        // The observer is removed from the previous source first, so at most one selection stream
        // feeds the view.
        if (selectedItems != null) {
            selectedItems.removeObserver(selectionObserver);
        }
        selectedItems = valid ? selectedItemEvents : null;
        // When the view is not yet attached, onAttachedToWindow adds the observer later.
        if (selectedItems != null && isAttachedToWindow()) {
            selectedItems.observeForever(selectionObserver);
        }
    }
}
