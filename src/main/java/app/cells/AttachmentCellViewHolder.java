/*
 * Binds an AttachmentCell in two stages. First it themes the title, header and progress from the
 * current ThemeColors. Then it loads the cell into its own AttachmentAdapter and shows either the
 * header or the attachment list. The adapter is created once per view holder and reused on every
 * bind, and it receives the action listener that the base class is given as null.
 */
package app.cells;

import android.view.View;

import app.databinding.AttachmentCellBinding;
import theme.ThemeColors;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import javax.inject.Provider;

public class AttachmentCellViewHolder extends CellViewHolder<AttachmentCellBinding, AttachmentCell> {

    private final AttachmentAdapter attachmentAdapter;
    private final boolean nestedScrollEnabled;

    AttachmentCellViewHolder(AttachmentCellBinding binding, DocumentCellsAdapter.ActionListener actionListener,
                             Provider<ThemeColors> themeProvider, AttachmentHelper attachmentHelper, boolean nestedScrollEnabled) {
        // The base class gets no listener; item actions reach the caller only through the adapter
        // built on the next line.
        super(binding, null, themeProvider);
        attachmentAdapter = new AttachmentAdapter(actionListener, themeProvider, attachmentHelper);
        this.nestedScrollEnabled = nestedScrollEnabled;
    }

    @Override
    protected void bindCell(AttachmentCell cell, AttachmentCellBinding binding) {
        // The theme is read on each bind, so a rebound row picks up the latest colors.
        ThemeColors themeModel = themeProvider.get();
        binding.setThemeModel(themeModel);
        binding.title.setTextColor(themeModel.getTextColor());
        binding.header.setBackgroundColor(themeModel.getBackgroundColor());
        binding.progress.setColors(themeModel.getTextColor(), themeModel.getDividerColor());
        attachmentAdapter.setCell(cell);
        // The list is wired only when there are attachments and nested scroll is enabled. For
        // example, three items with nestedScrollEnabled true hide the header and attach the
        // adapter, while zero items, or any count with it false, show the header.
        if (attachmentAdapter.getItemCount() == 0 || !nestedScrollEnabled) {
            binding.header.setVisibility(View.VISIBLE);
        } else {
            // The list's own nested scrolling is switched off before the adapter is attached.
            binding.attachmentList.setNestedScrollingEnabled(false);
            binding.header.setVisibility(View.GONE);
            binding.attachmentList.setAdapter(attachmentAdapter);
            // setCell has replaced the adapter's content, so a full refresh makes the list redraw
            // every row.
            attachmentAdapter.notifyDataSetChanged();
        }
    }
}
