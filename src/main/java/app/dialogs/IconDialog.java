/*
 * Shows a title, a description and an icon in a dialog fragment with its own layout. showDialog or
 * newInstance stores the title, the description and the Parceler-wrapped icon in the arguments.
 * onCreateView inflates the data-binding layout with the injected theme colours and fills the
 * views from those arguments. The binding lives from onCreateView until onDismiss, and onResume
 * widens the window to nine tenths of the display width.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bindings.IconDialogBinding;

import app.resources2.ResourceIdsPrimary;

import app.safeargs.BaseDialogFragment;

import com.zennetec.sdk.rest.models.general.IconModel;

import theme.ThemeColors;

import org.parceler.Parcels;

public class IconDialog extends BaseDialogFragment {
    private IconDialogBinding binding;
    /**
     * Theme colours set by IconDialogInjector and passed to the layout binding.
     */
    ThemeColors model;

    public static void showDialog(FragmentManager fm, String title, IconModel icon, String description) {
        IconDialog dialog = newInstance(title, icon, description);
        // The simple class name serves as the fragment tag.
        dialog.show(fm, IconDialog.class.getSimpleName());
    }

    public static IconDialog newInstance(String title, IconModel icon, String description) {
        IconDialog dialog = new IconDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The IconModel goes through Parceler's wrap, and getIcon unwraps it the same way.
        bundle.putParcelable("icon", Parcels.wrap(icon));
        bundle.putString("description", description);

        dialog.setSafeArguments(bundle);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.iconDialogLayout, container, false);
        binding.setThemeColors(model);

        bindViews();

        return binding.getRoot();
    }

    private String getTitle() {
        return getSafeArguments().getString("title");
    }

    private String getDescription() {
        return getSafeArguments().getString("description");
    }

    private IconModel getIcon() {
        return Parcels.unwrap(getSafeArguments().getParcelable("icon"));
    }

    private void bindViews() {
        binding.title.setText(getTitle());
        binding.description.setText(getDescription());

        IconModel icon = getIcon();

        // Without an icon, the legacy default icon is shown; otherwise the model's colourful
        // variant.
        binding.icon.setIcon(icon == null ? IconModel.legacyDefaultIcon() : icon.colorfulIcon());

        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Releases the binding on dismiss; the null check covers a dismiss after the binding was
        // already cleared.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Width is 90 percent of the display width, truncated to int: a 1080-pixel-wide
            // display gives a 972-pixel window. Height wraps the content.
            window.setLayout((int) (size.x * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
