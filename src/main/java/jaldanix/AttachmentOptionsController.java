/*
 * Maps option ids to AttachmentHandler objects and drives attachment picking. It lists the options
 * for a picker dialog and runs the handler for a chosen id, or for a permission result, against
 * the attached view's fragment. Handler results go back to the view. A view is attached with
 * attach and removed with detach. Handlers report through a callback that ends in notifyResult,
 * which reads the view at the moment the result arrives. instanceof checks on the handlers tell
 * image and video capture options apart, and canOpenUri checks that a picked Uri can be opened for
 * reading.
 */
package jaldanix;

import timber.log.Timber;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.CaptureHandler;

import core.StringIds;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttachmentOptionsController {
    /**
     * Keyed by option id. handlePermissionResult and selectOption look their int argument up here,
     * so a permission result is handled only when its request code is one of these keys.
     */
    private final Map<Integer, AttachmentHandler> options;
    /**
     * Null until attach and again after detach. Every fragment-dependent call reads it at call
     * time.
     */
    private AttachmentView view;

    public AttachmentOptionsController(Map<Integer, AttachmentHandler> map) {
        this.options = map;
    }

    public interface AttachmentView {
        WeakReference<Fragment> getFragmentRef();

        void onOptionChosen(Integer num);

        void showError(String str);
    }

    public interface AttachmentHandler {
        String getFileName(Uri uri);

        int getIconRes();

        int getId();

        void perform(Fragment fragment, String[] strArr, int[] iArr, Consumer<Integer> consumer);

        String resolveLabel(Fragment fragment, Consumer<Integer> consumer);

        String getTitle();
    }

    /**
     * Copies id, icon and title into the picker's row model; the handler itself stays here and is
     * found again by id.
     */
    private AttachmentOptionsFragment.AttachmentOption toAttachmentOption(AttachmentHandler attachmentHandler) {
        return new AttachmentOptionsFragment.AttachmentOption(attachmentHandler.getId(), attachmentHandler.getIconRes(), attachmentHandler.getTitle());
    }

    private void notifyResult(Integer num) {
        // Read into a local once, so a result arriving after detach is dropped rather than
        // delivered to a stale view.
        AttachmentView attachmentView = this.view;
        if (attachmentView != null) {
            attachmentView.onOptionChosen(num);
        }
    }

    /**
     * After this, calls that need a fragment find no view and do nothing, and results that arrive
     * later, the unknown-id report of selectOption too, are dropped.
     */
    public void detach() {
        this.view = null;
    }

    public List<AttachmentOptionsFragment.AttachmentOption> getAttachmentOptions() {
        ArrayList arrayList = new ArrayList();
        // Rows come out in the map's own iteration order.
        for (AttachmentHandler attachmentHandler : this.options.values()) {
            // Option 106 is not offered in the picker
            if (attachmentHandler.getId() != 106) {
                arrayList.add(toAttachmentOption(attachmentHandler));
            }
        }
        return arrayList;
    }

    public String getOptionLabel(int i, Uri uri) {
        AttachmentHandler attachmentHandler = this.options.get(Integer.valueOf(i));
        // Null for an id with no handler; otherwise the handler decides the name for the Uri.
        return attachmentHandler != null ? attachmentHandler.getFileName(uri) : null;
    }

    public boolean canOpenUri(Context context, Uri uri) {
        FileDescriptor fileDescriptor = null;
        // A null Uri is rejected before the content resolver is touched.
        if (uri == null) {
            return false;
        }
        try {
            // Opened read-only, for example for a picked gallery item. If the provider throws, the
            // exception is logged and the result is false.
            AssetFileDescriptor openAssetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (openAssetFileDescriptor != null) {
                fileDescriptor = openAssetFileDescriptor.getFileDescriptor();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // True only when a descriptor was opened and it exposes a non-null FileDescriptor.
        if (fileDescriptor != null) {
            return true;
        }
        return false;
    }

    public boolean handlePermissionResult(int i, String[] strArr, int[] iArr) {
        AttachmentHandler attachmentHandler = this.options.get(Integer.valueOf(i));
        if (attachmentHandler != null) {
            AttachmentView attachmentView = this.view;
            // Returns false when the id is unknown, no view is attached, the view has no fragment
            // reference, or the fragment has been collected. The caller can then treat the result
            // as not handled.
            if (!(attachmentView == null || attachmentView.getFragmentRef() == null)) {
                Fragment fragment = this.view.getFragmentRef().get();
                if (fragment != null) {
                    // The handler gets the raw permission arrays; whatever it reports through the
                    // consumer reaches the view via notifyResult.
                    attachmentHandler.perform(fragment, strArr, iArr, num -> notifyResult(num));
                    return true;
                }
            }
        }
        return false;
    }

    public void selectOption(int i) {
        AttachmentHandler attachmentHandler = this.options.get(Integer.valueOf(i));
        if (attachmentHandler == null) {
            // An unknown id is reported as a result carrying the general failure string id, not as
            // an error message.
            notifyResult(StringIds.label_failure_general);
            return;
        }
        AttachmentView attachmentView = this.view;
        if (!(attachmentView == null || attachmentView.getFragmentRef() == null)) {
            Fragment fragment = this.view.getFragmentRef().get();
            if (fragment != null) {
                // A non-null string from resolveLabel is treated as error text and shown through
                // the view. If there is no fragment, nothing runs and nothing is reported.
                String resolveLabel = attachmentHandler.resolveLabel(fragment, num -> notifyResult(num));
                if (resolveLabel != null) {
                    this.view.showError(resolveLabel);
                }
            }
        }
    }

    public void showOptions(Fragment fragment) {
        // Uses the same filtered list as getAttachmentOptions, so option 106 never appears.
        List<AttachmentOptionsFragment.AttachmentOption> attachmentOptions = getAttachmentOptions();
        // The picker is added to the given fragment's child manager, so it works without a view
        // attached.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        AttachmentOptionsFragment optionsFragment = AttachmentOptionsFragment.newInstance(attachmentOptions);
        optionsFragment.show(childFragmentManager, AttachmentOptionsFragment.TAG);
    }

    public void attach(AttachmentView attachmentView) {
        this.view = attachmentView;
    }

    public boolean hasOption(int i) {
        return this.options.containsKey(Integer.valueOf(i));
    }

    public boolean isVideoOption(int i) {
        // An unknown id yields a null lookup, and instanceof on null is false, so the result is
        // false.
        return this.options.get(Integer.valueOf(i)) instanceof CaptureHandler.VideoCapture;
    }

    public boolean isImageOption(int i) {
        return this.options.get(Integer.valueOf(i)) instanceof CaptureHandler.ImageCapture;
    }
}
