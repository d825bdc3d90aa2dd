/*
 * Shows a bottom sheet with a take-photo item and an open-gallery item and reports the choice to a
 * listener. onAttach first injects viewState and isEnabled through the application's component,
 * then finds the listener, preferring a parent fragment over the host context. onCreateDialog runs
 * after onAttach in the fragment lifecycle and uses those injected values to bind the layout, tint
 * the two menu icons and theme the dialog. Selecting a menu item maps its id to a PhotoSource,
 * notifies the listener and dismisses the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding.DialogPhotoSourceBinding;

import app.document.fragment.BaseBottomSheetFragment;

import app.accessibility4.IconFont;
import app.accessibility4.ViewUtils;
import app.resources2.IdResIds;
import app.resources2.ResourceIdsPrimary;
import app.ui.common.IconDrawable;
import app.resources2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.SkyNowApp;

import theme.ThemeColors;

public class PhotoSourceDialog extends BaseBottomSheetFragment implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = "a";

    /**
     * Injected ThemeColors used for the binding, the icon colour and the dialog theme; it must be
     * set before onCreateDialog runs.
     */
    ThemeColors viewState;
    /**
     * Injected enabled state: the binding receives the LiveData itself, while applyTheme only gets
     * its value at creation time.
     */
    LiveData<Boolean> isEnabled;

    private PhotoSourceListener listener;

    public interface PhotoSourceListener {
        void onPhotoSourceSelected(PhotoSource photoSource);
    }

    public enum PhotoSource {
        TAKE_PHOTO,
        OPEN_GALLERY
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Stays null for an id that matches neither item, and that null is still passed on to the
        // listener.
        PhotoSource photoSource = null;
        int id = item.getItemId();
        if (id == ViewIds.take_photo) {
            photoSource = PhotoSource.TAKE_PHOTO;
        } else if (id == ViewIds.open_gallery) {
            photoSource = PhotoSource.OPEN_GALLERY;
        }
        // The check guards a selection that arrives before onAttach has assigned a listener.
        if (listener != null)
            listener.onPhotoSourceSelected(photoSource);

        // Every item is dismissed, an unrecognised one included, and the method returns true to
        // mark the selection handled.
        dismiss();

        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection right after super.onAttach makes viewState and isEnabled ready before
        // onCreateDialog; the cast requires the application object to be the app's own Application
        // subclass.
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // When both the parent fragment and the host implement PhotoSourceListener, the parent
        // fragment wins.
        Fragment parent = getParentFragment();
        if (parent instanceof PhotoSourceListener) {
            listener = (PhotoSourceListener) parent;
        } else if (context instanceof PhotoSourceListener) {
            listener = (PhotoSourceListener) context;
        } else {
            // Fails as soon as the dialog attaches if neither the parent fragment nor the context
            // can receive the choice, rather than failing later at selection time.
            throw new RuntimeException(PhotoSourceListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent and left unattached, because setContentView below gives the
        // root view to the BottomSheetDialog.
        DialogPhotoSourceBinding dialogPhotoSourceBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), ResourceIdsPrimary.dialog_photo_source, null, false);
        final Menu menu = dialogPhotoSourceBinding.navigationView.getMenu();
        dialogPhotoSourceBinding.setViewState(viewState);

        dialogPhotoSourceBinding.setIsEnabled(isEnabled);

        menu.findItem(ViewIds.take_photo).setIcon(createIconDrawable("e107", viewState));
        menu.findItem(ViewIds.open_gallery).setIcon(createIconDrawable("e106", viewState));
        dialogPhotoSourceBinding.navigationView.setNavigationItemSelectedListener(this);

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        // The theme is applied before the content is set, and isEnabled.getValue() is read only
        // here, so later changes to the LiveData do not re-theme an open dialog.
        super.applyTheme(dialog, viewState, isEnabled.getValue());
        dialog.setContentView(dialogPhotoSourceBinding.getRoot());
        configureDialog(dialog);
        return dialog;
    }

    /**
     * The hex icon code drawn as one glyph of the bottom sheet's icon font in the theme's icon
     * colour, sized as the bottom sheet's icons.
     */
    private Drawable createIconDrawable(String iconCode, ThemeColors themeColors) {
        int iconSize = getResources().getDimensionPixelSize(IdResIds.bottom_sheet_icon_size);
        IconDrawable iconDrawable = new IconDrawable(ViewUtils.hexToChar(iconCode),
                themeColors.getIconColor(), iconSize);
        // Bounds are set explicitly so the drawable is a square iconSize pixels wide when the menu
        // draws it.
        iconDrawable.setBounds(0, 0, iconSize, iconSize);
        iconDrawable.setTypeface(IconFont.BOTTOM_SHEET_FORM_ICONS.loadTypeface(requireContext()), true);
        return iconDrawable;
    }
}
