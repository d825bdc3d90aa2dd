package app.util;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.document.fragment.BaseBottomSheetFragment;

public class ExpandedBottomSheetFragment extends BaseBottomSheetFragment {

    private BottomSheetBehavior.BottomSheetCallback sheetCallback;

    /**
     * @param dialog Bottom sheet dialog instance
     * @return BottomSheetBehavior of the dialog
     */
    private BottomSheetBehavior setupBottomSheet(Dialog dialog) {
        View bottomSheet = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Every STATE_DRAGGING change is answered by passing STATE_EXPANDED to setState, the same call
        // onResume makes.
        if (sheetCallback != null) {
            behavior.removeBottomSheetCallback(sheetCallback);
        }
        sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                // Keep the sheet expanded instead of letting it be dragged
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        };
        behavior.addBottomSheetCallback(sheetCallback);
        return behavior;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() can be null. In that case no behavior is looked up or changed.
        if(getDialog() != null) {
            BottomSheetBehavior behavior = setupBottomSheet(getDialog());
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
