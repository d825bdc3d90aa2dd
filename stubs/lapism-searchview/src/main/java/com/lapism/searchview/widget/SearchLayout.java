/*
 * Stand-in for lapism SearchView (com.lapism:searchview), which Maven Central does not serve: only
 * the members that this tree's callers use, written from those callers and the library's API.
 * The search bar: a card holding the logo, the text field and the clear icon. The bar is open while
 * its field has focus; the open/close listener hears each change. Typing reports the text to the
 * query listener; the clear icon empties the field. The views carry the ids the library's layout
 * gives them (card, searchLinearLayout, logo, searchEditText, clear) when the app's resources
 * hold those names.
 */
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lapism.searchview.Search;

public abstract class SearchLayout extends FrameLayout {

    protected CardView mCardView;
    protected LinearLayout mLinearLayout;
    protected ImageView mImageViewLogo;
    protected ImageView mImageViewClear;
    protected SearchEditText mSearchEditText;
    protected Search.OnQueryTextListener mOnQueryTextListener;
    protected Search.OnOpenCloseListener mOnOpenCloseListener;
    private boolean open;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCardView = new CardView(context);
        mCardView.setId(idNamed("card"));
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setId(idNamed("searchLinearLayout"));
        mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mImageViewLogo = new ImageView(context);
        mImageViewLogo.setId(idNamed("logo"));
        mImageViewLogo.setImageResource(android.R.drawable.ic_menu_search);
        mSearchEditText = new SearchEditText(context);
        mSearchEditText.setId(idNamed("searchEditText"));
        mSearchEditText.setLayout(this);
        mSearchEditText.setSingleLine(true);
        mImageViewClear = new ImageView(context);
        mImageViewClear.setId(idNamed("clear"));
        mImageViewClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mImageViewClear.setOnClickListener(v -> mSearchEditText.setText(""));
        mLinearLayout.addView(mImageViewLogo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLinearLayout.addView(mSearchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mLinearLayout.addView(mImageViewClear, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCardView.addView(mLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mCardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSearchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            open = hasFocus;
            if (mOnOpenCloseListener != null) {
                if (hasFocus) mOnOpenCloseListener.onOpen(); else mOnOpenCloseListener.onClose();
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (mOnQueryTextListener != null) mOnQueryTextListener.onQueryTextChange(s);
            }
        });
    }

    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** True while the bar is open (its field has focus). */
    public boolean isOpen() {
        return open;
    }

    /** Closes the bar: its field gives up focus (the open/close listener hears it). */
    public void close() {
        mSearchEditText.clearFocus();
    }

    /** Puts [query] in the field, the cursor at its end; submits it when [submit] and it isn't empty. */
    public void setQuery(CharSequence query, boolean submit) {
        mSearchEditText.setText(query);
        if (query != null) mSearchEditText.setSelection(mSearchEditText.length());
        if (submit && !TextUtils.isEmpty(query) && mOnQueryTextListener != null) {
            mOnQueryTextListener.onQueryTextSubmit(query);
        }
    }

    public void setOnQueryTextListener(Search.OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnOpenCloseListener(Search.OnOpenCloseListener listener) {
        mOnOpenCloseListener = listener;
    }

    public void setHint(CharSequence hint) {
        mSearchEditText.setHint(hint);
    }

    public void setHint(int hint) {
        mSearchEditText.setHint(hint);
    }

    public void setHintColor(int color) {
        mSearchEditText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        mSearchEditText.setTextColor(color);
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        mSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLogoIcon(Drawable drawable) {
        mImageViewLogo.setImageDrawable(drawable);
    }

    public void setLogoColor(int color) {
        mImageViewLogo.setColorFilter(color);
    }

    public void setLogoBackgroundColor(int color) {
        mImageViewLogo.setBackgroundColor(color);
    }

    public void setClearColor(int color) {
        mImageViewClear.setColorFilter(color);
    }

    /** Takes the colour filters off the icons. */
    public void clearIconsColor() {
        mImageViewLogo.clearColorFilter();
        mImageViewClear.clearColorFilter();
    }
}
