/*
 * Bottom-sheet dialog with one required text field, whose value goes to a TextEntryListener found
 * on the parent fragment or host context. Submitting shows the progress bar and leaves the dialog
 * open. Hiding progress, showing an error or closing are done from outside through the public
 * methods. Typing clears any shown error, and the theme LiveData is bound with the view lifecycle
 * owner so that the layout follows theme changes.
 */
package ui.signature;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.R;
import app.databinding.FragmentTextEntryBinding;
import theme.ThemeColors;
import app.util.ExpandedBottomSheetFragment;

import com.zennetec.mobilesky.SkyNowApp;

public class TextEntryDialog extends ExpandedBottomSheetFragment {

    private TextEntryListener listener;
    private FragmentTextEntryBinding binding;

    /**
     * Package-visible so TextEntryDialogInjector can assign it during onAttach.
     */
    LiveData<ThemeColors> profile;

    public interface TextEntryListener {
        void onTextSubmitted(String text);
    }

    /**
     * These methods use binding, so they work only between onCreateView and the destruction of the
     * view.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the other
        // views.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    public void showError(String error) {
        binding.textInputLayout.setError(error);
    }

    private void clearError() {
        binding.textInputLayout.setError(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        Fragment parent = getParentFragment();
        // The parent fragment wins over the host; with neither implementing the listener,
        // attaching throws a RuntimeException.
        if (parent instanceof TextEntryListener) {
            this.listener = (TextEntryListener) parent;
        } else if (context instanceof TextEntryListener) {
            this.listener = (TextEntryListener) context;
        } else {
            throw new RuntimeException(TextEntryListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the bottom-sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_entry, container, false);
        // Data binding observes LiveData only when it has a lifecycle owner; without this line,
        // theme changes would not reach the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setThemeColors(profile);

        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // intentionally empty block
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error, so a validation message disappears as soon as the
                // user types.
                clearError();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // intentionally empty block
            }
        });

        binding.textInput.setOnEditorActionListener(this::onEditorAction);

        return binding.getRoot();
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            submitText();
            return true;
        }

        return false;
    }

    private void submitText() {
        String value = "";

        // getText can return null, so the value defaults to empty, which then fails the required
        // check.
        if (binding.textInput.getText() != null) {
            value = binding.textInput.getText().toString();
        }

        // Only an empty string is rejected; whitespace such as " " passes and is submitted
        // unchanged.
        if (value.isEmpty()) {
            showError(getString(R.string.validation_required));
            return;
        }

        // With no listener, nothing happens; otherwise progress shows after the listener returns
        // and stays until hideProgress is called.
        if (listener != null) {
            listener.onTextSubmitted(value);
            showProgress();
        }
    }
}
