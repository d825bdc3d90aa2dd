/*
 * Base RecyclerView holder that binds one document cell, typed by its data-binding class and its
 * cell class. bind is the entry point for each (re)bind. It first shows or hides the
 * offline-modified marker, then wires row click and long click to the CellActionListener, and only
 * then calls the subclass's bindCell, so a subclass can overwrite anything set before it.
 * getActionIcon and getContentDescriptionRes turn the cell's action type into an icon and a label
 * resource for subclasses to use. The theme is read through themeProvider.get() at each use.
 */
package app.cells;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.ThemeViewUtils;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import theme.ThemeColors;

import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

/**
 * Subclasses implement only bindCell; the binding's root is the item view passed to
 * RecyclerView.ViewHolder.
 */
public abstract class CellViewHolder<B extends ViewDataBinding, C extends Cell> extends RecyclerView.ViewHolder {

    /**
     * May be null, as ChecklistCellViewHolder passes; then bindClickListeners and bindRowClick
     * change nothing.
     */
    protected final CellActionListener listener;
    /**
     * Null when the three-argument constructor is used.
     */
    protected final DocumentRepository repository;
    protected final javax.inject.Provider<ThemeColors> themeProvider;

    private final B binding;
    /**
     * This view and divider are looked up once by id and stay null when the row layout lacks them,
     * in which case setOfflineState does nothing.
     */
    private final CornerOfflineCloudView offlineCloudView;
    private final View divider;

    CellViewHolder(B binding, DocumentRepository repository, CellActionListener listener, final javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.repository = repository;
        this.listener = listener;
        this.offlineCloudView = binding.getRoot().findViewById(ViewIds.corner_offline_cloud);
        this.divider = binding.getRoot().findViewById(ViewIds.divider);
        this.themeProvider = themeProvider;
    }

    CellViewHolder(B binding, CellActionListener listener, final javax.inject.Provider<ThemeColors> themeProvider) {
        this(binding, null, listener, themeProvider);
    }

    /**
     * The clicked view is dropped; only the cell reaches onCellClicked.
     */
    private static void dispatchClick(CellActionListener listener, Cell cell, View view) {
        listener.onCellClicked(cell);
    }

    /**
     * A long press goes to onCellViewClicked with the pressed view, and returning true marks it
     * consumed so no ordinary click follows it.
     */
    private static boolean dispatchLongClick(CellActionListener listener, Cell cell, View view) {
        listener.onCellViewClicked(cell, view);
        return true;
    }

    /**
     * The order matters: bindCell runs last, so a subclass may replace the listeners or background
     * that bindClickListeners set on the root.
     */
    public void bind(C cell) {
        setOfflineState(cell.isModifiedOffline());
        bindClickListeners(binding.getRoot(), listener, cell);
        bindCell(cell, binding);
    }

    protected abstract void bindCell(C cell, B binding);

    /**
     * Returns 0 for any type without a label, so callers must test for 0 before resolving a
     * string; the action and its type must be non-null, as a switch on a null enum throws
     * NullPointerException.
     */
    protected int getContentDescriptionRes(final Cell cell) {
        switch (cell.getAction().getType()) {
            case LOCATION:
                return ResourceIds.action_location;
            case EMAIL:
                return ResourceIds.action_email;
            case LINK:
                return ResourceIds.action_link;
            case PHONE:
                return ResourceIds.action_phone;
            case REDIRECTION:
                return ResourceIds.action_redirection;
            default:
                return 0;
        }

    }

    /**
     * Returns null for types with no icon or when the drawable cannot be loaded; for example a
     * PHONE action loads ic_phone and tints it, while REDIRECTION returns its drawable untinted.
     */
    protected Drawable getActionIcon(final Cell cell) {
        int drawableId;
        switch (cell.getAction().getType()) {
            case LOCATION:
                drawableId = DrawableIds.ic_location;
                break;
            case EMAIL:
                drawableId = DrawableIds.ic_email;
                break;
            case LINK:
                drawableId = DrawableIds.ic_link;
                break;
            case PHONE:
                drawableId = DrawableIds.ic_phone;
                break;
            case REDIRECTION:
                // The redirection icon keeps its own colors.
                return ContextCompat.getDrawable(this.itemView.getContext(), DrawableIds.ic_redirection);
            default:
                return null;
        }
        Drawable drawable = ContextCompat.getDrawable(this.itemView.getContext(), drawableId);
        if (drawable == null) return null;
        // SRC_IN keeps the icon's shape but paints every opaque pixel in the theme's primary
        // color.
        drawable.setColorFilter(themeProvider.get().getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * With a null listener the view is left as it is; otherwise a cell with a valid action gets
     * the themed background and a click handler, one without gets neither, and both get the
     * long-click handler.
     */
    public void bindClickListeners(View view, CellActionListener listener, final C cell) {
        if (listener != null) {
            if (cell.hasValidAction()) {
                ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(view, themeProvider.get());
                view.setOnClickListener(v -> dispatchClick(listener, cell, v));
            } else {
                view.setOnClickListener(null);
                // setOnClickListener marks a view clickable even when given null, so this has to
                // come after it for the row to end up non-clickable.
                view.setClickable(false);
                view.setBackground(null);
            }
            view.setOnLongClickListener(v -> dispatchLongClick(listener, cell, v));
        }

    }

    /**
     * Both marker views must exist; a layout lacking either one skips the whole update.
     */
    void setOfflineState(boolean isModifiedOffline) {
        if (offlineCloudView != null && divider != null) {
            offlineCloudView.setVisibility(isModifiedOffline ? View.VISIBLE : View.GONE);
            if (isModifiedOffline) {
                divider.setBackgroundResource(DrawableIds.offline_modified_background);
            } else {
                divider.setBackground(null);
            }
        }
    }

    /**
     * Lets a child view, such as a value text that handles its own touches, forward taps to
     * onCellClicked; does nothing when listener is null.
     */
    public void bindRowClick(View textView, C cell) {
        if (listener != null) {
            textView.setOnClickListener(view -> dispatchViewClick(cell, view));
        }
    }

    /**
     * Same effect as dispatchClick, but reads the holder's own listener field.
     */
    private void dispatchViewClick(C cell, View view) {
        listener.onCellClicked(cell);
    }
}
