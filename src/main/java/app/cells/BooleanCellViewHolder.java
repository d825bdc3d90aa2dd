/*
 * Binds a BooleanCell in three parts. It colors the title and text from the current theme, and it
 * hides the title when it is empty. The text comes from the cell, resolved against the view's
 * context. A highlight-tinted action icon is shown only when the cell reports a valid action, and
 * getActionIcon and getContentDescriptionRes are inherited helpers.
 */
package app.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.databinding.BooleanCellBinding;
import theme.ThemeColors;

import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;

import javax.inject.Provider;

public class BooleanCellViewHolder extends CellViewHolder<BooleanCellBinding, BooleanCell> {

    BooleanCellViewHolder(BooleanCellBinding booleanCellBinding, CellActionListener listener,
                          Provider<ThemeColors> themeProvider) {
        super(booleanCellBinding, listener, themeProvider);
    }

    @Override
    protected void bindCell(BooleanCell cell, BooleanCellBinding booleanCellBinding) {
        booleanCellBinding.title.setTextColor(themeProvider.get().getPrimaryTextColor());
        booleanCellBinding.text.setTextColor(themeProvider.get().getSecondaryTextColor());
        // TextUtils.isEmpty treats null and "" alike, so both collapse the title with GONE.
        // VISIBLE is set back explicitly because a reused holder may have hidden it on an earlier
        // bind.
        if (TextUtils.isEmpty(cell.getTitle())) {
            booleanCellBinding.title.setVisibility(View.GONE);
        } else {
            booleanCellBinding.title.setText(cell.getTitle());
            booleanCellBinding.title.setVisibility(View.VISIBLE);
        }
        Context context = itemView.getContext();
        booleanCellBinding.text.setText(cell.getText(context));
        int highlightColor = themeProvider.get().getHighlightColor();
        // An alpha of 51 out of 255 is 20% opacity; for example, highlight 0xFF2196F3 becomes
        // 0x332196F3 for the text selection highlight.
        booleanCellBinding.text.setHighlightColor(ColorUtils.setAlphaComponent(highlightColor, 51));
        if (cell.hasValidAction()) {
            booleanCellBinding.icon.setImageDrawable(getActionIcon(cell));
            booleanCellBinding.icon.setColorFilter(themeProvider.get().getHighlightColor());
            // The icon is labelled with a description but is also marked not important for
            // accessibility, so services skip it.
            booleanCellBinding.icon.setContentDescription(context.getString(getContentDescriptionRes(cell)));
            booleanCellBinding.icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            booleanCellBinding.icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text lays out the same
            // whether or not an action exists.
            booleanCellBinding.icon.setVisibility(View.INVISIBLE);
        }
    }

}
