/*
 * Shows a bottom sheet of actions for one phone number. newInstance stores the phone, wrapped with
 * Parceler, and an icon tint colour in the arguments. onAttach injects the theme and loading state
 * and finds the listener on the parent fragment or else the host. onCreateDialog binds the menu,
 * tints its icons, hides SMS for landlines and themes the dialog. A tap maps the menu id to a
 * PhoneOption, reports it with the phone and dismisses the sheet.
 */
package app.document2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding.PhoneOptionsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.sdk.rest.models.general.Phone;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.parceler.Parcels;

import theme.ThemeColors;

import app.resources2.R;

public class PhoneOptionsDialogFragment extends app.document.fragment.BaseBottomSheetFragment implements NavigationView.OnNavigationItemSelectedListener {
    public static final String TAG = "t0";
    @Inject
    ThemeColors presenter;

    /**
     * Stays null when neither the parent nor the host implements PhoneOptionListener; a tap then
     * only dismisses the sheet.
     */
    private PhoneOptionListener listener;
    @Inject
    LiveData<Boolean> loadingState;

    public static PhoneOptionsDialogFragment newInstance(Phone phone, int primaryColor) {
        PhoneOptionsDialogFragment fragment = new PhoneOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("phone_number", Parcels.wrap(phone));
        args.putInt("KEY_PRIMARY_COLOR", primaryColor);
        fragment.setSafeArguments(args);
        return fragment;
    }

    private Phone getPhone() {
        return Parcels.unwrap(getSafeArguments().getParcelable("phone_number"));
    }

    private int getPrimaryColor() {
        return getSafeArguments().getInt("KEY_PRIMARY_COLOR");
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Stays null for an unknown menu id, and the listener is still called with that null.
        PhoneOption option = null;
        final int itemId = item.getItemId();
        if (itemId == R.id.dial_number) {
            option = PhoneOption.DIAL_NUMBER;
        } else if (itemId == R.id.send_sms) {
            option = PhoneOption.SEND_SMS;
        }

        if (listener != null) {
            listener.onPhoneOptionSelected(option, getPhone());
        }

        dismiss();

        return true;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection runs before the listener lookup and before onCreateDialog, which reads both
        // injected fields.
        AndroidSupportInjection.inject(this);
        Fragment parentFragment = getParentFragment();
        // The parent fragment takes precedence over the host context. A missing listener is only
        // logged, not thrown.
        if (parentFragment instanceof PhoneOptionListener) {
            listener = (PhoneOptionListener) parentFragment;
        } else if (context instanceof PhoneOptionListener) {
            listener = (PhoneOptionListener) context;
        } else {
            timber.log.Timber.tag(TAG).e("PhoneNumberOptionListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final PhoneOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_phone_number_options, null, false);
        final int color = getPrimaryColor();

        binding.setPresenter(presenter);

        // A single empty state set matches every state, so the one colour tints the icons in all
        // states.
        int[][] states = new int[][]{
            new int[0]
        };

        int[] colors = new int[]{
            color
        };
        ColorStateList myList = new ColorStateList(states, colors);
        binding.navigationView.setItemIconTintList(myList);
        binding.setLoadingState(loadingState);

        // The menu items follow the order of PhoneOption
        if (getPhone().getType() == Phone.Type.LANDLINE) {
            // SEND_SMS has ordinal 1, so the second menu item is the one hidden.
            binding.navigationView.getMenu().getItem(PhoneOption.SEND_SMS.ordinal()).setVisible(false);
        }

        binding.navigationView.setNavigationItemSelectedListener(this);
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        // Passes the loading flag's value as it is at this moment.
        super.applyTheme(dialog, presenter, loadingState.getValue());

        dialog.setContentView(binding.getRoot());
        configureDialog(dialog);
        return dialog;
    }

    /**
     * Declaration order must match the menu item order, because onCreateDialog indexes the menu by
     * ordinal.
     */
    public enum PhoneOption {
        DIAL_NUMBER, SEND_SMS,
    }

    public interface PhoneOptionListener {
        void onPhoneOptionSelected(final PhoneOption option, final Phone phone);
    }
}
