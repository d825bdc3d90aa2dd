/*
 * Binds an ImageCell by theming and setting its title, hiding the title when empty, and loading
 * the cell's image URL into the image view.
 */
package app.cells;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ImageCellBinding;
import theme.ThemeColors;

import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;

import javax.inject.Provider;

public class ImageCellViewHolder extends CellViewHolder<ImageCellBinding, ImageCell> {

    ImageCellViewHolder(ImageCellBinding imageCellBinding, CellActionListener listener, Provider<ThemeColors> themeProvider) {
        super(imageCellBinding, listener, themeProvider);
    }

    @Override
    protected void bindCell(ImageCell cell, ImageCellBinding binding) {
        binding.title.setTextColor(themeProvider.get().getPrimaryTextColor());
        // A null or empty title is hidden with GONE. A non-empty one sets VISIBLE again, since a
        // reused holder may have hidden it earlier.
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }
        binding.image.loadImage(cell.getImageUrl());
    }
}
