/*
 * Shows a list of menu items as a bottom sheet and reports the one tapped. newInstance packs the
 * items into the safe arguments; onAttach injects the dependencies and picks the listener;
 * onCreateDialog builds the sheet, reads the items back and sends the adapter's clicks to
 * onMenuItemClick, which forwards the item and closes the sheet.
 */
package app.document.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SortDialogBinding;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuAdapter;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom sheet of a screen's menu actions; a picked action goes to the parent fragment's (or
 * the activity's) BottomSheetMenuListener.
 */
public class BottomSheetMenuDialog extends BaseBottomSheetFragment {

    /**
     * Stays null when neither the parent fragment nor the context implements the interface; taps
     * then only close the sheet.
     */
    private BottomSheetMenuListener listener;

    /**
     * Not set in this class; the inject call in onAttach runs before onCreateDialog reads it.
     */
    ThemeColors theme;

    public interface BottomSheetMenuListener {
        void onMenuItemClick(BottomSheetMenuItem menuItem);
    }

    public static BottomSheetMenuDialog newInstance(List<BottomSheetMenuItem> items, boolean offline) {
        BottomSheetMenuDialog fragment = new BottomSheetMenuDialog();
        Bundle arguments = new Bundle();
        // The list is wrapped with Parceler so that it can go into the Bundle and survive the
        // fragment being recreated.
        arguments.putParcelable("items", Parcels.wrap(items));
        arguments.putBoolean("offline", offline);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    private List<BottomSheetMenuItem> getItems() {
        List<BottomSheetMenuItem> items = Parcels.unwrap(getSafeArguments().getParcelable("items"));
        // Missing items give an empty list, so the adapter never gets null.
        return items == null ? new ArrayList<>() : items;
    }

    private void onMenuItemClick(BottomSheetMenuItem menuItem) {
        if (listener != null) {
            listener.onMenuItemClick(menuItem);
        }
        // Closes the sheet even when no listener was found.
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
        // The parent fragment wins over the activity when both implement the listener.
        Fragment parent = getParentFragment();
        if (parent instanceof BottomSheetMenuListener) {
            listener = (BottomSheetMenuListener) parent;
        } else if (context instanceof BottomSheetMenuListener) {
            listener = (BottomSheetMenuListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        // With false the sheet always takes the primary background.
        applyTheme(dialog, theme, false);

        SortDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), ResourceIdsPrimary.actionButtonSheet, null, false);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(getItems(), theme, ctx);
        adapter.setListener(this::onMenuItemClick);
        binding.buttonList.setAdapter(adapter);

        // The inflated root becomes the sheet's content; inflating with a null parent leaves the
        // dialog to attach it.
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
