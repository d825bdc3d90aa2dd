/*
 * Bottom-sheet dialog where the user draws a signature, or switches to a second dialog to type a
 * name, and the result goes to a SingleParamListener on the parent fragment or host. The Signature
 * model, and optionally a typed name, travel in the fragment arguments wrapped with Parceler. A
 * drawn signature is exported on the io scheduler through an RxJava Single and delivered as a PNG
 * ImageParamValue; a typed name is delivered as a StringParamValue for the typed-name field.
 * Submit and clear stay disabled until there are strokes or a name, and their enabled state is
 * kept across recreation through the saved instance state.
 */
package ui.signature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.databinding.FragmentSignatureBinding;
import app.storage.FileVault;
import theme.ThemeColors;
import app.ui.ColorUtils2;
import app.util.ExpandedBottomSheetFragment;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.params.SingleParamListener;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;
import timber.log.Timber;

import org.parceler.Parcels;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SignatureCaptureDialog extends ExpandedBottomSheetFragment {

    public static final String TAG = "r";
    private static final String ARG_SIGNATURE = "signature";
    private static final String ARG_NAME = "name";
    /**
     * Keys for the button states written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String ARG_IS_SUBMIT_ENABLED = "is_submit_enabled";
    private static final String ARG_IS_CLEAR_ENABLED = "is_clear_enabled";

    private FragmentSignatureBinding binding;
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private SingleParamListener listener;
    /**
     * Subscription of the export in progress; it is disposed in onDestroyView so that a late
     * result does not reach a destroyed view.
     */
    private Disposable exportDisposable;

    /**
     * Package-visible fields, filled by the app component injection in onAttach before
     * onCreateView reads them.
     */
    Provider<ServerPropertiesPreferences> settingsProvider;
    Provider<ThemeColors> profileProvider;
    FileVault fileVault;

    public static void show(FragmentManager manager, Signature signature) {
        SignatureCaptureDialog captureDialog = new SignatureCaptureDialog();
        captureDialog.setSafeArguments(createArguments(signature));
        captureDialog.show(manager, TAG);
    }

    public static void showWithName(FragmentManager manager, Signature signature, String name) {
        SignatureCaptureDialog captureDialog = new SignatureCaptureDialog();
        captureDialog.setSafeArguments(createArgumentsWithName(signature, name));
        captureDialog.show(manager, TAG);
    }

    public static Bundle createArguments(Signature signature) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGNATURE, Parcels.wrap(signature));
        return args;
    }

    public static Bundle createArgumentsWithName(Signature signature, String name) {
        // A blank or whitespace-only name is stored as null. For example, "  " behaves like no
        // name, and trySubmit then sends the drawn signature.
        if (name != null && name.trim().isEmpty()) {
            name = null;
        }
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGNATURE, Parcels.wrap(signature));
        args.putParcelable(ARG_NAME, Parcels.wrap(name));
        return args;
    }

    private Signature getSignature() {
        Bundle bundle = getSafeArguments();
        // containsKey guards against a dialog created without arguments; such a dialog has no
        // model, and submitSignature then just dismisses.
        if (bundle != null && bundle.containsKey(ARG_SIGNATURE)) {
            Parcelable pdata = bundle.getParcelable(ARG_SIGNATURE);
            return Parcels.unwrap(pdata);
        }
        return null;
    }

    private String getName() {
        Bundle bundle = getSafeArguments();
        if (bundle != null && bundle.containsKey(ARG_NAME)) {
            Parcelable pdata = bundle.getParcelable(ARG_NAME);
            return Parcels.unwrap(pdata);
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // Unlike the other dialogs here, a missing listener is logged and the dialog dismissed
        // instead of throwing, which is why the submit paths check listener for null.
        Fragment parent = getParentFragment();
        if (parent instanceof SingleParamListener) {
            this.listener = (SingleParamListener) parent;
        } else if (context instanceof SingleParamListener) {
            this.listener = (SingleParamListener) context;
        } else {
            Timber.e("wrong configuration");
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false);
        binding.setThemeColors(profileProvider.get());

        binding.footer.setButtonColor(profileProvider.get().getButtonColor());
        binding.footer.setButtonTextColor(profileProvider.get().getButtonTextColor());

        binding.signatureView.setSignatureColor(profileProvider.get().getSignatureColor());
        binding.headerView.setVisibility(View.GONE);

        // The submit label comes from server properties only when that provider yields an
        // instance; otherwise the layout's own text stays.
        if (settingsProvider.get() != null) {
            binding.footer.submitButton.setText(settingsProvider.get().getUiWritebackSubmitLabel());
        }
        // Submit and clear start disabled, with the clear icon dimmed to 25% of the icon colour's
        // opacity; a preset name or the first stroke enables them.
        binding.footer.submitButton.setEnabled(false);
        binding.clearButton.setColorFilter(
                ColorUtils2.withOpacity(profileProvider.get().getIconColor(), 0.25f)
        );
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.clearButton.setEnabled(false);
        binding.footer.submitButton.setOnClickListener(this::onSubmitClick);
        binding.typeNameButton.setOnClickListener(this::onNameClick);

        binding.signatureView.setFileVault(fileVault);
        binding.signatureView.setSignatureViewListener(this::onSignatureChanged);

        // A name passed back from the name dialog enables submit and clear at once, since there is
        // something to send or clear without any strokes.
        if (getName() != null) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(getName());
            binding.clearButton.setEnabled(true);
            binding.footer.submitButton.setEnabled(true);
        }

        // Saved state is applied last, so after recreation the buttons keep their earlier enabled
        // state instead of the defaults set above.
        if (savedInstanceState != null) {
            binding.footer.submitButton.setEnabled(savedInstanceState.getBoolean(ARG_IS_SUBMIT_ENABLED));
            binding.clearButton.setEnabled(savedInstanceState.getBoolean(ARG_IS_CLEAR_ENABLED));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels delivery of a pending export, so deliverImage does not run after the
        // view is gone.
        if (exportDisposable != null) {
            exportDisposable.dispose();
            exportDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written only while a view exists; without one the keys are absent, and getBoolean reads
        // false on restore.
        if (getView() != null) {
            outState.putBoolean(ARG_IS_SUBMIT_ENABLED, binding.footer.submitButton.isEnabled());
            outState.putBoolean(ARG_IS_CLEAR_ENABLED, binding.clearButton.isEnabled());
        }

        super.onSaveInstanceState(outState);
    }

    private void onClearClick(View view) {
        // Clearing wipes both the strokes and any typed name, and submit stays disabled until new
        // input arrives.
        binding.clearButton.setColorFilter(
                ColorUtils2.withOpacity(profileProvider.get().getIconColor(), 0.25f)
        );
        binding.signatureView.clear();
        resetName();
        binding.footer.submitButton.setEnabled(false);
    }

    private void onSubmitClick(View view) {
        trySubmit();
    }

    private void trySubmit() {
        // A non-empty typed name takes precedence over drawn strokes; TextUtils.isEmpty treats
        // both null and "" as no name.
        if (TextUtils.isEmpty(getName())) {
            submitSignature();
        } else {
            submitWithName();
        }
    }

    private void onNameClick(View view) {
        openNameEntry();
    }

    private void openNameEntry() {
        // The model is handed to the name dialog, which reopens this dialog with or without a
        // name; this instance is dismissed straight after.
        SignatureNameDialog.show(getFragmentManager(), getSignature());
        dismiss();
    }

    // Called when the drawing area becomes empty or gets strokes
    private void onSignatureChanged(boolean isEmpty) {
        if (isEmpty) {
            binding.clearButton.setColorFilter(
                    ColorUtils2.withOpacity(profileProvider.get().getIconColor(), 0.25f)
            );
        } else {
            binding.clearButton.setColorFilter(
                    profileProvider.get().getIconColor()
            );
        }

        // Any drawing change hides the name label. The name stays in the arguments, so trySubmit
        // still prefers it unless clear was pressed.
        binding.nameText.setVisibility(View.GONE);

        // Both buttons follow the drawing. For example, the first stroke passes isEmpty false,
        // which enables both and restores the full-opacity clear icon.
        binding.footer.submitButton.setEnabled(!isEmpty);
        binding.clearButton.setEnabled(!isEmpty);
    }

    private void resetName() {
        binding.nameText.setVisibility(View.GONE);
        Bundle args = getSafeArguments();
        if (args != null) {
            if (args.containsKey(ARG_NAME)) {
                // The key stays present, but with a null value, so getName finds no wrapped name
                // and trySubmit takes the signature path.
                args.putParcelable(ARG_NAME, null);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void submitSignature() {
        Signature signature = getSignature();
        // Without a Signature model there is no field id to report, so the dialog closes without
        // notifying anyone.
        if (signature == null) {
            dismiss();
            return;
        }

        // The export runs on the io scheduler and the result arrives on the main thread. Errors
        // are only logged, and the dialog stays open.
        exportDisposable = Single.<ImageParamValue>create(emitter -> exportSignature(signature, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::deliverImage, Timber::e);
    }

    /**
     * Runs on the main thread with the finished image and dismisses even when no listener is
     * attached.
     */
    private void deliverImage(ImageParamValue value) throws Throwable {
        if (listener != null) {
            listener.onValueSelected(value);
        }

        dismiss();
    }

    private void submitWithName() {
        Signature signature = getSignature();
        // Does nothing, leaving the dialog open, when the model or listener is missing or the name
        // is empty.
        if (signature != null && listener != null) {
            if (!TextUtils.isEmpty(getName())) {
                StringParamValue value = new StringParamValue(signature.getTypedNameFieldId(), getName());
                listener.onValueSelected(value);
                dismiss();
            }
        }
    }

    private void exportSignature(Signature signature, SingleEmitter<ImageParamValue> emitter) throws Throwable {
        // The value is created before the asynchronous save so that the callback can fill it in;
        // its field id is null only when no model is given.
        String fieldId = signature != null ? signature.getSignatureFieldId() : null;
        final ImageParamValue value = new ImageParamValue(fieldId);

        // saveSignature reports through a callback, and only that callback completes the Single;
        // if it never calls back, nothing is emitted.
        binding.signatureView.saveSignature(signatureString -> onSignatureExported(value, emitter, signatureString));
    }

    private static void onSignatureExported(ImageParamValue value, SingleEmitter<ImageParamValue> emitter, String signatureString) {
        // The list holds exactly one image entry, the exported signature string, tagged image/png.
        List<ImageParamValue.ImageData> list = new ArrayList<>();
        list.add(new ImageParamValue.ImageData(
                signatureString,
                "image/png")
        );
        value.setImagesData(list);
        emitter.onSuccess(value);

    }
}
