package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.resources2.R;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * An entry of a screen's bottom sheet menu: its kind, the label's string resource and the icon
 * font glyph (hex code) that BottomSheetMenuAdapter draws. The glyphs are those of the capture
 * handlers (e107 camera, e109 video camera).
 */
@Parcel
public class BottomSheetMenuItem {

    public enum ButtonType {
        TAKE_PHOTO(R.string.bottom_sheet_take_photo, "e107"),
        RECORD_VIDEO(R.string.bottom_sheet_record_video, "e109");

        private final int textSource;
        private final String iconCode;

        ButtonType(int textSource, String iconCode) {
            this.textSource = textSource;
            this.iconCode = iconCode;
        }
    }

    final ButtonType type;

    @ParcelConstructor
    public BottomSheetMenuItem(ButtonType type) {
        this.type = type;
    }

    public ButtonType getType() {
        return type;
    }

    public int getTextSource() {
        return type.textSource;
    }

    public String getIconCode() {
        return type.iconCode;
    }
}
