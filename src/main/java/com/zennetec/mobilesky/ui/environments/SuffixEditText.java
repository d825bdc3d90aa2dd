package com.zennetec.mobilesky.ui.environments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The instance URL field of the add-instance form: after the typed host prefix it draws the
 * instance suffix (for example "acme" shows "acme.instance"), while the strategy accepts the text.
 */
public class SuffixEditText extends AppCompatEditText {

    /** Decides whether the typed text gets the suffix drawn after it. */
    public interface Strategy {
        boolean showSuffix(String text);
    }

    private final Paint suffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String suffix = "";
    private Strategy strategy = text -> true;

    public SuffixEditText(Context context) {
        super(context);
    }

    public SuffixEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuffixEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setSuffixColor(int color) {
        suffixPaint.setColor(color);
        invalidate();
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText() == null ? "" : getText().toString();
        if (suffix.isEmpty() || !strategy.showSuffix(text)) {
            return;
        }
        suffixPaint.setTextSize(getTextSize());
        suffixPaint.setTypeface(getTypeface());
        float x = getCompoundPaddingLeft() + getPaint().measureText(text);
        canvas.drawText("." + suffix, x, getBaseline(), suffixPaint);
    }
}
