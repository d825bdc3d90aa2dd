package app.dialog;

import androidx.lifecycle.LiveData;

/**
 * Sets the dialog's fields directly, which works only because they are package-private within
 * app.dialog.
 */
public final class PhotoSourceDialogInjector implements rt.b<PhotoSourceDialog> {


    public static void injectEnabled(
            PhotoSourceDialog instance, LiveData<Boolean> liveData) {
        instance.isEnabled = liveData;
    }


    public static void injectViewState(PhotoSourceDialog instance, gr.h liveData) {
        instance.viewState = liveData;
    }

}
