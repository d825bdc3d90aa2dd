/*
 * Bottom sheet that asks for one text parameter value. newInstance stores the field id, title,
 * hint, default value and the mandatory and single-line flags in the arguments, and private
 * getters read them back. onAttach requires a ParamValueListener on the parent fragment or host.
 * The view binds an InputState built from the arguments. Any editor action trims the text and
 * rejects it with an error if it is empty and mandatory; otherwise it sends the text as a
 * StringParamValue and dismisses the sheet.
 */
package app.document2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.TextInputDialogBinding;

import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import app.util.ExpandedBottomSheetFragment;

import app.resources2.R;

public class TextInputDialogFragment extends ExpandedBottomSheetFragment {
    private ParamValueListener listener;

    public static TextInputDialogFragment newInstance(String parameterId, String fieldName, String hint, String defaultValue, boolean mandatory, boolean isSingleLine) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("param_field_id", parameterId);
        args.putString("title", fieldName);
        args.putString("hint", hint);
        args.putString("default_value", defaultValue);
        args.putBoolean("is_mandatory", mandatory);
        args.putBoolean("is_single_line", isSingleLine);
        fragment.setSafeArguments(args);
        return fragment;
    }

    private Bundle getArgs() {
        return getSafeArguments();
    }

    private String getTitle() {
        return getArgs().getString("title");
    }

    private String getHint() {
        return getArgs().getString("hint");
    }

    private String getDefaultValue() {
        return getArgs().getString("default_value");
    }

    private boolean isMandatory() {
        return getArgs().getBoolean("is_mandatory");
    }

    private boolean isSingleLine() {
        return getArgs().getBoolean("is_single_line");
    }

    private String getParamFieldId() {
        return getArgs().getString("param_field_id");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParamValueListener) {
            listener = (ParamValueListener) parentFragment;
        } else if (context instanceof ParamValueListener) {
            listener = (ParamValueListener) context;
        } else {
            // Attaching without a listener fails at once instead of failing later at submit time.
            throw new RuntimeException(ParamValueListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextInputDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text_input, container, false);
        InputState inputState = new InputState(getTitle(), getHint(), getDefaultValue(), isSingleLine());
        binding.setInputState(inputState);

        boolean mandatory = isMandatory();
        final String mandatoryError = getString(R.string.err_mandatory_value);
        binding.inputField.setOnEditorActionListener((v, actionId, event) -> {
            // Any IME action other than none counts as a submit. For example, IME_ACTION_DONE
            // passes, while an Enter key event that arrives with IME_NULL returns false and is
            // left to the view.
            if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_NULL) {
                // Trimmed, so whitespace-only input counts as empty for the mandatory check, and a
                // valid value is sent without surrounding spaces.
                String text = v.getText().toString().trim();
                if (text.isEmpty() && mandatory) {
                    binding.inputField.setError(mandatoryError);
                    return true;
                }

                if (listener != null) {
                    StringParamValue param = new StringParamValue(getParamFieldId(), text);
                    listener.onParamValueSelected(param);
                }
                dismiss();
                return true;
            }
            return false;
        });

        // Bound text is applied lazily. Running pending bindings first puts the default text in
        // the field, so the selection index is in range; for example, a 5-character default puts
        // the cursor at 5.
        if (inputState.defaultValue != null) {
            // needed in order to move cursor at the end of the text
            binding.executePendingBindings();
            binding.inputField.setSelection(inputState.defaultValue.length());
        }

        return binding.getRoot();
    }

    /**
     * Values the layout binds to. They are built once per view creation from the arguments and
     * never change afterward.
     */
    public static class InputState {
        public final String title;
        public final String hint;
        public final String defaultValue;
        public final boolean singleLine;

        InputState(final String title, final String hint, final String defaultValue, final boolean singleLine) {
            this.title = title;
            this.hint = hint;
            this.defaultValue = defaultValue;
            this.singleLine = singleLine;
        }
    }
}
