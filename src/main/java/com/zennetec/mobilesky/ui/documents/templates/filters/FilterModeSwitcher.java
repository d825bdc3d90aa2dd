/*
 * A two-button switch between intersection and union filter modes. Clicking a button or calling
 * setFilterMode changes the stored mode, repaints the icons and background, and notifies the
 * listener only when the mode actually changes. Colours come from ThemeColors once it is set, and
 * from the app's colour resources until then.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.accessibility4.IconFont;

import databinding.FilterModeSwitcherBinding;

import app.resources2.DrawableIds;

import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import theme.ColorRes;
import theme.ThemeColors;

public class FilterModeSwitcher extends LinearLayout {

    public interface FilterModeListener {
        void onFilterModeChanged(FilterMode filterMode);
    }

    /**
     * Starts at FilterMode.getDefault(), and no listener is called for this first value.
     */
    private FilterMode filterMode = FilterMode.getDefault();
    private FilterModeSwitcherBinding binding;
    private FilterModeListener listener;
    private ThemeColors themeColors;

    public FilterModeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToParent true, so the buttons become children of this layout.
        binding = FilterModeSwitcherBinding.inflate(inflater, this, true);

        binding.intersection.setOnClickListener(this::onIntersectionClicked);
        binding.union.setOnClickListener(this::onUnionClicked);

        updateColors();
    }

    private void onIntersectionClicked(View view) {
        setFilterMode(FilterMode.INTERSECTION);
    }

    private void onUnionClicked(View view) {
        setFilterMode(FilterMode.UNION);
    }

    private void updateColors() {
        // themeColors is null during construction, so the first paint uses the resource colours
        // and setThemeColors paints again later.
        int activeColor = themeColors != null
                ? themeColors.getPrimaryColor()
                : ContextCompat.getColor(getContext(), ColorRes.PRIMARY);

        int inactiveColor = themeColors != null
                ? themeColors.getSecondaryColor()
                : ContextCompat.getColor(getContext(), ColorRes.SECONDARY);

        Drawable background;

        // The background drawable is picked from the mode and the layout direction, so its start
        // and end sides swap in right-to-left layouts; the two icons swap the active and inactive
        // colours between modes.
        if (filterMode == FilterMode.INTERSECTION) {
            binding.intersection.setColorFilter(inactiveColor);
            binding.union.setColorFilter(activeColor);
            background = ResourcesCompat.getDrawable(getResources(), IconFont.isRtlLayout() ? DrawableIds.filterModeEndBackground : DrawableIds.filterModeStartBackground , null);
        } else {
            binding.intersection.setColorFilter(activeColor);
            binding.union.setColorFilter(inactiveColor);
            background = ResourcesCompat.getDrawable(getResources(), IconFont.isRtlLayout() ? DrawableIds.filterModeStartBackground : DrawableIds.filterModeEndBackground, null);
        }
        // SRC_IN keeps the drawable's shape and fills it with the active colour.
        background.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        setBackground(background);
    }

    public void setFilterMode(FilterMode filterMode) {
        // Setting the current mode again is a no-op: no repaint and no callback.
        if (this.filterMode == filterMode) {
            return;
        }
        this.filterMode = filterMode;
        updateColors();

        if (listener != null) {
            // Programmatic calls notify the listener as well as clicks do.
            listener.onFilterModeChanged(filterMode);
        }
    }

    public void setOnFiltersModeChangeListener(FilterModeListener listener) {
        this.listener = listener;
    }

    public void setThemeColors(ThemeColors themeColors) {
        // Repaints at once, so the new colours apply to the current mode.
        this.themeColors = themeColors;
        updateColors();
    }
}
