/*
 * Shows a settings screen with one switch that reads and writes the swipe-from-edge preference in
 * AppPreferences. onCreateView inflates the data-bound layout, installs its toolbar as the
 * activity's action bar with an up arrow, binds the theme values and then sets up the switch. From
 * onAttach, the fragment registers itself as a menu provider whenever a view lifecycle owner
 * appears, so the up arrow's home item goes back through the activity's back dispatcher. The two
 * apply hooks come from DynamicMenuScreen and forward to shared helpers.
 */
package favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.android.support.DaggerFragment;
import databinding.SwipeFromEdgeBinding;
import resources.LayoutIdsPrimary;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import app.util.FragmentUtilsKt;
import app.util.ToolbarFocusHelper;

/**
 * Fragment to display a screen where the user can enable swipe-from-edge navigation.
 *
 * <h3>Navigation</h3>
 * <p>The destination is provided by {@link SwipeFromEdgeFragment#swipeFromEdgeDestination()}
 *
 * @see SwipeFromEdgeBinding
 */
public class SwipeFromEdgeFragment extends DaggerFragment implements MenuProvider, DynamicMenuScreen {
    /**
     * Injected fields are package-private; settings must be set before onCreateView reads it.
     */
    AppPreferences settings;

    LiveData<ThemeColors> accountLiveData;

    LiveData<Boolean> flagLiveData;

    private SwitchCompat switchView;
    private SwipeFromEdgeBinding binding;

    /**
     * Creates a destination screen for the swipe-from-edge fragment.
     *
     * @return The destination screen for swipe-from-edge settings.
     */
    public static DestinationScreen swipeFromEdgeDestination() {
        // Destination with no arguments that navigation uses to open this screen.
        return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SETTINGS_SWIPE_FROM_EDGE, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, LayoutIdsPrimary.swipe_from_edge_fragment, container, false);
        // Runs before the binding variables are set, because it only needs the inflated views.
        setupToolbar();
        binding.setThemeColors(accountLiveData);
        binding.setFlag(flagLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupSwitch();
        return binding.getRoot();
    }

    private void setupToolbar() {
        // With any other activity type the action bar is left alone, and only the title text is
        // set.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        binding.toolbarLayout.title.setText(getString(ResourceIds.swipe_from_edge_title));
    }

    private void attachMenuProvider(Context context, LifecycleOwner lifecycleOwner) {
        // addMenuProvider with a lifecycle owner removes this provider when that owner is
        // destroyed, so each view gets one registration. A null owner, which is emitted when the
        // view is destroyed, is ignored.
        if (lifecycleOwner != null &&
                context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
        }
    }

    public static SwipeFromEdgeFragment newInstance() {
        return new SwipeFromEdgeFragment();
    }

    private void setupSwitch() {
        switchView = binding.switchContainer.findViewById(ViewIds.swipe_from_edge_switch);
        boolean isEnabled = settings.isSwipeFromEdgeEnabled();
        // setChecked runs before the listener is attached, so loading the stored value is not
        // written back as a change.
        switchView.setChecked(isEnabled);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                settings.setSwipeFromEdgeEnabled(isChecked);
            }
        });
    }

    @Override
    public void applyDynamicTheme() {
        FragmentUtilsKt.listenForLayoutReady(this);
    }

    @Override
    public void applyToolbarTheme() {
        ToolbarFocusHelper.focusFirstImageButton(
                binding.toolbarLayout.toolbar,
                getContext()
        );
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // no-op
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Handles only the home item sent by the up arrow. Every other item returns false so other
        // providers can take it, and so does home when there is no activity.
        if (menuItem.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Observed with the fragment itself as owner, so registration continues across view
        // recreation while the fragment stays attached.
        getViewLifecycleOwnerLiveData().observe(this, (lifecycleOwner) -> attachMenuProvider(context, lifecycleOwner));
    }
}
