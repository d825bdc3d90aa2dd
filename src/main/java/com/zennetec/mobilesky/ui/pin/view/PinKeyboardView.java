/*
 * Draws a numeric keypad of ten digit keys and a delete key from an inflated layout, and forwards
 * taps to a single PinKeyListener as onDigit or onDelete calls. Construction injects the
 * theme-colour LiveData and reads optional size and padding attributes. It then inflates the
 * layout into this table and applies padding, text size, click handlers and accessibility
 * delegates to each key. While attached to a window, the view observes the theme LiveData and
 * recolours the digit keys on every change. The public setters can change size, padding and colour
 * later, and all of them rely on the binding created during construction.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zennetec.mobilesky.SkyNowApp;

import javax.inject.Inject;

import app.databinding.TableBaseBinding;
import app.resources2.IdResIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.StyleableResourceIds;
import app.resources2.ViewIds;
import theme.ThemeColors;

/**
 * A keyboard view consisting of 10 numbers from 0-9 and a
 * "back-space" button which is able to delete the last entered character.
 */
public class PinKeyboardView extends TableLayout implements View.OnClickListener {

    /**
     * Holds at most one listener; taps made while it is null are dropped by notifyKey and
     * notifyDelete.
     */
    private PinKeyListener listener;

    private TableBaseBinding binding;

    /**
     * Filled by the app component's inject call at the start of initViews, so it is set before
     * onAttachedToWindow observes it.
     */
    @Inject
    LiveData<ThemeColors> viewModel;

    /**
     * Kept in a field so the same observer instance is added on attach and removed on detach; a
     * new method reference made each time would be a different object and would not be removed.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTextColor;

    public PinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    private void initViews(final Context context, AttributeSet attrs) {
        ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Defaults from dimension resources, used when no attributes are given or an attribute is
        // absent.
        float horizontalPadding = getResources().getDimension(IdResIds.pin_key_padding_horizontal);
        float verticalPadding = getResources().getDimension(IdResIds.pin_key_padding_horizontal);
        float bottomPadding = getResources().getDimension(IdResIds.pin_key_padding_vertical);
        float topPadding = getResources().getDimension(IdResIds.pin_key_padding_vertical);
        // A value of 0 means no size attribute was given, and setKeyTextSize ignores sizes that
        // are not positive, so the layout's own text size stays.
        float keyTextSize = 0;

        // Views created without XML attributes skip this block and keep the resource defaults.
        if (attrs != null) {
            // Load attributes
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableResourceIds.PinKeyboardView, 0, 0);

            try {
                keyTextSize = a.getDimension(StyleableResourceIds.PinKeyboardView_keyTextSize, 0);
                verticalPadding = a.getDimension(StyleableResourceIds.PinKeyboardView_keyPaddingLeft, verticalPadding);
                horizontalPadding = a.getDimension(StyleableResourceIds.PinKeyboardView_keyPaddingRight, horizontalPadding);
                topPadding = a.getDimension(StyleableResourceIds.PinKeyboardView_keyPaddingTop, topPadding);
                bottomPadding = a.getDimension(StyleableResourceIds.PinKeyboardView_keyPaddingBottom, bottomPadding);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }

        // Attaches the inflated keys to this table. This must run before the padding, text size
        // and listener calls below, which all dereference binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.table_base, this, true);

        setKeyPadding((int) verticalPadding, (int) topPadding, (int) horizontalPadding, (int) bottomPadding);

        setKeyTextSize(keyTextSize);

        // Each key gets its own method reference that sends a fixed character, so dispatch on taps
        // does not depend on view ids.
        binding.key0.setOnClickListener(this::onKey0);
        binding.key1.setOnClickListener(this::onKey1);
        binding.key2.setOnClickListener(this::onKey2);
        binding.key3.setOnClickListener(this::onKey3);
        binding.key4.setOnClickListener(this::onKey4);
        binding.key5.setOnClickListener(this::onKey5);
        binding.key6.setOnClickListener(this::onKey6);
        binding.key7.setOnClickListener(this::onKey7);
        binding.key8.setOnClickListener(this::onKey8);
        binding.key9.setOnClickListener(this::onKey9);
        binding.keyDelete.setOnClickListener(this::onDeleteClicked);

        // No contentDescription property is set here; each key gets an accessibility delegate that
        // supplies a role and text instead.
        setContentDescription(binding.key0);
        setContentDescription(binding.key1);
        setContentDescription(binding.key2);
        setContentDescription(binding.key3);
        setContentDescription(binding.key4);
        setContentDescription(binding.key5);
        setContentDescription(binding.key6);
        setContentDescription(binding.key7);
        setContentDescription(binding.key8);
        setContentDescription(binding.key9);
        setContentDescription(binding.keyDelete);
    }

    private void setContentDescription(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Every key is announced with the role text "Button", taken from the class's
                // simple name.
                info.setRoleDescription(Button.class.getSimpleName());
                // A TextView key is read by its visible text. An ImageView host has no text, so a
                // string resource is read for it instead.
                if (host instanceof TextView) {
                    info.setText(((TextView) host).getText());
                } else if (host instanceof ImageView) {
                    info.setText(getResources().getString(ResourceIds.delete_key_description));
                }
            }
        });
    }

    private void onKey0(View view) {
        notifyKey('0');
    }

    private void onKey1(View view) {
        notifyKey('1');
    }

    private void onKey2(View view) {
        notifyKey('2');
    }

    private void onKey3(View view) {
        notifyKey('3');
    }

    private void onKey4(View view) {
        notifyKey('4');
    }

    private void onKey5(View view) {
        notifyKey('5');
    }

    private void onKey6(View view) {
        notifyKey('6');
    }

    private void onKey7(View view) {
        notifyKey('7');
    }

    private void onKey8(View view) {
        notifyKey('8');
    }

    private void onKey9(View view) {
        notifyKey('9');
    }

    private void onDeleteClicked(View view) {
        notifyDelete();
    }

    /**
     * Starts observing the theme colors once the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lifecycle owner comes from the view tree, so observation follows the hosting screen.
        // Once that owner is started, the current theme value, if set, is delivered straight away.
        viewModel.observe(ViewTreeLifecycleOwner.get(this), themeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with onAttachedToWindow; removal works by identity, which is why themeObserver is
        // a field.
        viewModel.removeObserver(themeObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Applies the text color of the given theme colors to the digit keys.
     *
     * @param themeColors - the theme colors to apply
     */
    private void applyTextColor(ThemeColors themeColors) {
        // Only the digit keys are recoloured, because setTextColor leaves the delete key as it is.
        setTextColor(themeColors.getTextColor());
    }

    /**
     * Notifies the subscriber about the key that belongs to the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        // Maps a clicked view id to its character; ids that match no key are ignored.
        int i = v.getId();
        if (i == ViewIds.key_0) {
            notifyKey('0');
        } else if (i == ViewIds.key_1) {
            notifyKey('1');
        } else if (i == ViewIds.key_2) {
            notifyKey('2');
        } else if (i == ViewIds.key_3) {
            notifyKey('3');
        } else if (i == ViewIds.key_4) {
            notifyKey('4');
        } else if (i == ViewIds.key_5) {
            notifyKey('5');
        } else if (i == ViewIds.key_6) {
            notifyKey('6');
        } else if (i == ViewIds.key_7) {
            notifyKey('7');
        } else if (i == ViewIds.key_8) {
            notifyKey('8');
        } else if (i == ViewIds.key_9) {
            notifyKey('9');
        } else if (i == ViewIds.key_delete) {
            notifyDelete();
        }
    }

    /**
     * Notify subscriber that a digit key was pressed
     */
    private void notifyKey(char digit) {
        if (listener != null) listener.onDigit(digit);
    }

    /**
     * Notify subscriber that a delete key was pressed
     */
    private void notifyDelete() {
        if (listener != null) listener.onDelete();
    }

    /**
     * Sets text size of all digit keys in pixels
     */
    public void setKeyTextSize(float textSize) {
        // Sizes of zero or below leave the current size, which is how the 0 default from initViews
        // keeps the layout's size. Units are raw pixels, so a value of 24 stays 24 px on every
        // screen density.
        if (textSize > 0) {
            binding.key0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key6.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key7.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key8.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.key9.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setKeyPadding(int verticalPadding, int topPadding, int horizontalPadding, int bottomPadding) {
        // Arguments are passed in setPadding's left, top, right, bottom order, so the first is
        // used as left padding and the third as right. Unlike text size and colour, the delete key
        // is padded too.
        binding.key0.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key1.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key2.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key3.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key4.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key5.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key6.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key7.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key8.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.key9.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
        binding.keyDelete.setPadding(verticalPadding, topPadding, horizontalPadding, bottomPadding);
    }

    public void setListener(PinKeyListener listener) {
        // Replaces any earlier listener; passing null stops key events from being forwarded.
        this.listener = listener;
    }

    /**
     * Set color for the text on all digit keys
     */
    public void setTextColor(int textColor) {
        binding.key0.setTextColor(textColor);
        binding.key1.setTextColor(textColor);
        binding.key2.setTextColor(textColor);
        binding.key3.setTextColor(textColor);
        binding.key4.setTextColor(textColor);
        binding.key5.setTextColor(textColor);
        binding.key6.setTextColor(textColor);
        binding.key7.setTextColor(textColor);
        binding.key8.setTextColor(textColor);
        binding.key9.setTextColor(textColor);
    }

    /**
     * Interface to be implemented by subscriber that needs to listen to key presses
     */
    public interface PinKeyListener {
        /**
         * Called when any digit key is pressed
         */
        void onDigit(char digit);

        /**
         * Called when delete key is pressed
         */
        void onDelete();
    }
}
