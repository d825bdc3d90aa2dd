/*
 * Shows action buttons as RecyclerView rows, each with its title, a tinted leading icon and a
 * click that reports the button to a selection listener. The adapter reads theme colors and icon
 * dimensions once, at construction. It passes them, with the offline flag and listener, to each
 * view holder it creates, and the holder's bind picks the icon color from the button's style and
 * offline support. The listener must be set before any holder is created, because each holder
 * copies it at creation time.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility4.DrawableUtils;
import app.databinding.ActionButtonBinding;
import app.resources2.IdResIds;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.List;

public class ActionButtonAdapter extends RecyclerView.Adapter<ActionButtonAdapter.ActionButtonViewHolder> {

    /**
     * Rows come from this list in order; the adapter keeps the caller's list itself rather than a
     * copy.
     */
    private final List<ActionButtonModel> items;

    /**
     * Null until setListener runs; holders created before then keep a null listener and drop
     * clicks.
     */
    private ActionButtonDialog.ButtonSelectionListener listener;

    private final int defaultColor;

    private final int iconSize;

    /**
     * Filled by getDimensionPixelSize, so it always holds a whole pixel count even though the
     * field is a float.
     */
    private final float iconPadding;

    /**
     * True when the dialog was opened offline; buttons whose action is not available offline then
     * get the highlight icon color.
     */
    private final boolean offlineEnabled;

    private final ThemeColors theme;

    ActionButtonAdapter(List<ActionButtonModel> items,
                        boolean offlineEnabled,
                        Context ctx,
                        ThemeColors themeColors) {
        this.items = items;
        this.defaultColor = themeColors.getDefaultColor();
        this.iconSize = ctx.getResources().getDimensionPixelSize(IdResIds.actionButtonIconSize);
        this.iconPadding = ctx.getResources().getDimensionPixelSize(IdResIds.actionButtonIconPadding);
        this.offlineEnabled = offlineEnabled;
        this.theme = themeColors;
    }

    @Override
    public void onBindViewHolder(ActionButtonViewHolder holder, int position) {
        ActionButtonModel item = items.get(position);
        // A null entry skips binding, so the recycled row keeps whatever it showed last.
        if (item != null) holder.bind(item);
    }

    @Override
    public ActionButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActionButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIdsPrimary.actionButtonItem, parent, false);
        // The theme goes into the layout once per holder, because it is the same for every row.
        binding.setItem(theme);
        // defaultColor fills both the default and the highlight slot, so with these values an
        // offline-disabled icon takes the theme default color.
        return new ActionButtonViewHolder(binding, listener, defaultColor, iconSize, iconPadding, offlineEnabled, defaultColor, theme);
    }

    void setListener(ActionButtonDialog.ButtonSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ActionButtonViewHolder extends RecyclerView.ViewHolder {
        private final ActionButtonBinding binding;

        private final int iconSize;

        private final float iconPadding;

        private final boolean offlineEnabled;

        private final ActionButtonDialog.ButtonSelectionListener listener;

        private final int highlightColor;

        private final int defaultColor;

        private final ThemeColors theme;

        public ActionButtonViewHolder(ActionButtonBinding binding,
                                      ActionButtonDialog.ButtonSelectionListener listener,
                                      int defaultColor,
                                      int iconSize,
                                      float iconPadding,
                                      boolean offlineEnabled,
                                      int highlightColor,
                                      ThemeColors themeColors) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.defaultColor = defaultColor;
            this.iconSize = iconSize;
            this.iconPadding = iconPadding;
            this.offlineEnabled = offlineEnabled;
            this.highlightColor = highlightColor;
            this.theme = themeColors;
        }

        private void onItemClicked(ActionButtonModel item, View v) {
            if (listener != null) {
                listener.onButtonSelected(item);
            }
        }

        void bind(ActionButtonModel item) {
            IconModel icon = item.getIconModel();

            ActionModel actionModel = item.getActionModel();
            // A button with no action model counts as not available offline.
            boolean offlineSupported = actionModel != null && item.getActionModel().isAvailableOffline();
            // Example: opened offline (offlineEnabled true) with an action that is not available
            // offline gives true, while any button shown online gives false. The flag changes only
            // the icon color; clicks still reach the listener.
            boolean offlineDisabled = this.offlineEnabled && !offlineSupported;

            int styleColor = defaultColor;
            StyleName styleName = item.getStyleName();
            if (styleName != null) {
                // DESTRUCTIVE and POSITIVE take their theme colors; any other style, or none,
                // keeps defaultColor. POSITIVE is the last case, so nothing follows it to fall
                // into.
                switch (styleName) {
                    case DESTRUCTIVE:
                        styleColor = theme.getDestructiveColor();
                        break;
                    case POSITIVE:
                        styleColor = theme.getPositiveColor();
                }
            }
            int iconColor = offlineDisabled ? highlightColor : styleColor;
            binding.setActionButton(item);
            binding.label.setText(item.getTitle());
            // The title doubles as the content description read by accessibility services.
            binding.container.setContentDescription(item.getTitle());

            if (icon != null) {
                Drawable drawable = DrawableUtils.createIconDrawable(itemView.getContext(), icon, iconSize, iconPadding, iconColor);
                // Relative placement puts the icon at the start edge, which is the right side in
                // right-to-left layouts.
                binding.label.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                // Clearing is needed because a recycled view may still carry the icon of its
                // previous row.
                binding.label.setCompoundDrawablesRelative(null, null, null, null);
            }

            // The click listener is replaced on every bind so that it reports the item now in this
            // row, not an earlier one.
            binding.getRoot().setOnClickListener(v -> onItemClicked(item, v));
        }
    }
}
