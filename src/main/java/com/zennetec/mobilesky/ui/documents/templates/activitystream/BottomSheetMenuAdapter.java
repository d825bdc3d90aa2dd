/*
 * Shows bottom sheet menu rows, each a label from the item's string resource with a leading glyph
 * drawn from an icon font. The constructor reads the icon size and stroke width once.
 * onCreateViewHolder passes those values, the theme colors and the current listener into each new
 * holder, and bind draws the row and routes its tap to that listener. The listener is copied into
 * a holder when the holder is created, so setListener has to run before rows are created for their
 * taps to be reported.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdResIds;
import app.resources2.ResourceIdsPrimary;

import app.ui.common.IconDrawable;

import app.databinding.ActionButtonBinding;

import app.document.fragment.BottomSheetMenuDialog;

import app.accessibility4.IconFont;
import app.accessibility4.ViewUtils;

import theme.ThemeColors;

import java.util.List;

/**
 * Adapter to display the Bottom Sheet Menu Items including icon and text.
 */
public class BottomSheetMenuAdapter extends RecyclerView.Adapter<BottomSheetMenuAdapter.BottomSheetMenuViewHolder> {
    private final List<BottomSheetMenuItem> menuItems;
    private final ThemeColors themeColors;
    private final int iconSize;
    private final float iconStrokeWidth;
    private BottomSheetMenuDialog.BottomSheetMenuListener listener;

    public BottomSheetMenuAdapter(List<BottomSheetMenuItem> menuItems, ThemeColors themeColors, Context context) {
        this.menuItems = menuItems;
        this.themeColors = themeColors;
        iconSize = context.getResources().getDimensionPixelSize(IdResIds.bottom_sheet_icon_size);
        // getDimensionPixelSize yields whole pixels, so the stroke width is an integer value held
        // in a float.
        iconStrokeWidth = context.getResources().getDimensionPixelSize(IdResIds.bottom_sheet_icon_stroke_width);
    }

    @Override
    public void onBindViewHolder(BottomSheetMenuViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps the label and icon of the item it
        // showed before.
        BottomSheetMenuItem item = this.menuItems.get(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BottomSheetMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActionButtonBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIdsPrimary.item_bottom_sheet_menu, parent, false);
        binding.setItem(themeColors);
        return new BottomSheetMenuViewHolder(binding, listener, themeColors, iconSize, iconStrokeWidth);
    }

    /**
     * Holders that already exist keep the listener they were given; only holders created after
     * this call get the new one.
     */
    public void setListener(BottomSheetMenuDialog.BottomSheetMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public static class BottomSheetMenuViewHolder extends RecyclerView.ViewHolder {

        private final ActionButtonBinding binding;
        private final BottomSheetMenuDialog.BottomSheetMenuListener listener;
        private final ThemeColors themeColors;
        private final int iconSize;
        private final float iconStrokeWidth;

        public BottomSheetMenuViewHolder(ActionButtonBinding binding, BottomSheetMenuDialog.BottomSheetMenuListener listener, ThemeColors themeColors, int iconSize, float iconStrokeWidth) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.themeColors = themeColors;
            this.iconSize = iconSize;
            this.iconStrokeWidth = iconStrokeWidth;
        }

        private void onItemClick(BottomSheetMenuItem menuItem, View view) {
            if (listener != null) {
                listener.onMenuItemClick(menuItem);
            }
        }

        /**
         * The icon color is read again on each bind, so a change in themeColors shows up as rows
         * are rebound.
         */
        void bind(final BottomSheetMenuItem item) {
            int currentIconColor = this.themeColors.getIconColor();
            binding.label.setText(this.itemView.getContext().getString(item.getTextSource()));

            // Set Action Icon
            String iconCode = item.getIconCode();
            // The item's hex icon code becomes a single character, which IconDrawable draws as a
            // glyph in the current icon color and stroke width.
            IconDrawable iconDrawable = new IconDrawable(ViewUtils.hexToChar(iconCode),
                    currentIconColor, iconStrokeWidth);
            // setCompoundDrawablesRelative uses the drawable's bounds as they are, so without this
            // the icon would have empty bounds and not be drawn.
            iconDrawable.setBounds(0, 0, iconSize, iconSize);

            iconDrawable.setTypeface(IconFont.BOTTOM_SHEET_FORM_ICONS
                            .loadTypeface(this.itemView.getContext()),
                    true);
            binding.label.setCompoundDrawablesRelative(iconDrawable, null, null, null);
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.getRoot().setOnClickListener((view -> onItemClick(item, view)));
        }

    }
}
