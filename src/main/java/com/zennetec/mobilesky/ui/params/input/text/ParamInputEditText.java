/*
 * An edit text for parameter input whose touches still reach the superclass, while the value it
 * reports as handled comes only from the touchable flag.
 */
package com.zennetec.mobilesky.ui.params.input.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.zennetec.sdk.mam.ui.views.TextInputEditText;

@Keep
public class ParamInputEditText extends TextInputEditText {
    private boolean touchable;

    public ParamInputEditText(Context context) {
        super(context);
    }

    public ParamInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParamInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass always processes the event; touchable alone decides the return value, and
        // as a Java boolean field it starts false.
        super.onTouchEvent(event);

        return touchable;
    }
}
