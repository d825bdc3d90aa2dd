/*
 * Data binding adapters, called from layout attributes, that size views, theme them from
 * ThemeColors, load avatars and images, and animate visibility changes. Every public adapter is
 * static and keeps no state between calls. The data binding library picks an adapter by attribute
 * name and by argument types, so adapters that share an attribute, such as rippleForeground or
 * drawableTint, differ only in view or value type. Many colours are built as a ColorStateList,
 * which uses the first state set that matches, so the order of entries decides which colour wins.
 * Private helpers build rippled rounded backgrounds, find a border GradientDrawable and reach the
 * app's image binder through the application component.
 */
package ui.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mappedin.sdk.models.MPIMap;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.ThemeViewUtils;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.GlideImageDelegate;
import com.zennetec.sdk.ui.views.IconView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.ui.ColorUtils2;
import app.ui.DimensionUtils2;

import app.resources2.AttrIds;
import app.resources2.DimenIds;
import app.resources2.IdResIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;

import theme.ThemeColors;

import app.ui.common.ButtonResIds;

import avatar.AvatarPlaceholder;

import timber.log.Timber;

import java.util.List;

public class ViewBindingAdapters {
    /**
     * Non-negative widths are taken as dp and converted to pixels, so 16 becomes dpToPx(16). A
     * negative value passes through only when it truncates to one of the two layout constants:
     * -1.5 becomes -1, while -3 leaves the width unchanged. Only the existing layout params are
     * edited, so the view must already have them.
     */
    @BindingAdapter({"custom_width"})
    public static void setCustomWidth(View view, float width) {
        if (width >= 0.0f) {
            view.getLayoutParams().width = DimensionUtils2.dpToPx(width, view.getResources());
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT
        int size = (int) width;
        if (size == -1 || size == -2) {
            view.getLayoutParams().width = size;
        }
    }

    /**
     * The first state set and the empty fallback both use the disabled icon colour. The theme's
     * primary colour applies only to the state_enabled entry.
     */
    @BindingAdapter({"themeEnableState"})
    public static void setThemeEnableState(MaterialButton materialButton, ThemeColors themeColors) {
        int[] colors = {materialButton.getResources().getColor(DimenIds.iconDisabledColor), themeColors.getPrimaryColor(), materialButton.getResources().getColor(DimenIds.iconDisabledColor)};
        materialButton.setIconTint(new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_enabled}, new int[0]}, colors));
    }

    @BindingAdapter({"theme"})
    public static void applyFabTheme(FloatingActionButton floatingActionButton, ThemeColors themeColors) {
        floatingActionButton.setSupportImageTintList(ColorStateList.valueOf(themeColors.getOnPrimaryColor()));
        floatingActionButton.setSupportBackgroundTintList(ColorStateList.valueOf(themeColors.getFabBackgroundColor()));
    }

    /**
     * isDark is unboxed without a null check, so the binding must always supply it. A dark picker
     * uses the normal text colour and a light one uses the alternate colour.
     */
    @BindingAdapter({"theme", "isDark"})
    public static void applyPickerTheme(NumberPicker numberPicker, ThemeColors themeColors, Boolean isDark) {
        numberPicker.setTextColor(isDark.booleanValue() ? themeColors.getTextColor() : themeColors.getAlternateTextColor());
    }

    /**
     * With no image URL, the circular initials placeholder is shown directly. Otherwise it is
     * shown while the URL loads. A null participant leaves whatever the view already showed.
     */
    @BindingAdapter({"participant", "themeColors"})
    public static void bindParticipantAvatar(NowImageView nowImageView, ParticipantModel participantModel, ThemeColors themeColors) {
        if (participantModel == null) {
            return;
        }
        AvatarPlaceholder avatarPlaceholder = new AvatarPlaceholder(participantModel.getInitials(), themeColors);
        nowImageView.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP);
        if (participantModel.getImageUrl() != null && !participantModel.getImageUrl().isEmpty()) {
            nowImageView.setPlaceholder(avatarPlaceholder);
            nowImageView.loadUrl(participantModel.getImageUrl());
        } else {
            nowImageView.loadDrawable(avatarPlaceholder);
        }
    }

    @BindingAdapter({"ripple"})
    public static void setRipple(View view, int color) {
        ThemeViewUtils.ThemeColorHelper.setRippleBackground(view, color);
    }

    /**
     * Two adapters share rippleForeground. The binding uses this one for an int colour and the
     * next one for a ThemeColors value.
     */
    @BindingAdapter({"rippleForeground"})
    public static void setRippleForegroundColor(View view, int color) {
        ThemeViewUtils.ThemeColorHelper.setRippleForeground(view, color);
    }

    @BindingAdapter({"rippleForeground"})
    public static void setRippleForegroundTheme(View view, ThemeColors themeColors) {
        ThemeViewUtils.ThemeColorHelper.applyForegroundColor(view, themeColors);
    }

    /**
     * Animates only when the visibility actually changes, so rebinding the same value does
     * nothing. Showing sets VISIBLE (0) before starting the first animation. Hiding starts the
     * second animation and then sets GONE (8) at once.
     */
    @BindingAdapter({"slideAnimateIsVisible"})
    public static void setSlideAnimateVisible(View view, boolean visible) {
        if (visible && view.getVisibility() != 0) {
            view.setVisibility(0);
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), AttrIds.attrIdFirst));
        }
        if (!visible && view.getVisibility() != 8) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), AttrIds.attrIdSecond));
            view.setVisibility(8);
        }
    }

    /**
     * A null isDark counts as light. Dark themes use the primary colour at 60% opacity for the
     * checked track and the dark thumb colour when unchecked. Light themes use 30% opacity and the
     * background colour. The disabled colour is read from isChecked at bind time, so toggling the
     * switch later does not change it until the adapter runs again.
     */
    @BindingAdapter({"theme", "isDark"})
    public static void applySwitchTheme(SwitchCompat switchCompat, ThemeColors themeColors, Boolean isDark) {
        int primaryColor = themeColors.getPrimaryColor();
        boolean dark = isDark != null && isDark;
        int checkedTrackColor = ColorUtils2.withOpacity(themeColors.getPrimaryColor(), dark ? 0.6f : 0.3f);
        int uncheckedColor = dark ? themeColors.getDarkSwitchThumbColor() : themeColors.getBackgroundColor();
        int uncheckedTrackColor = ColorUtils2.withOpacity(themeColors.getSwitchTrackColor(), 0.7f);
        // the disabled state keeps the color of the current checked state
        int afterColor = switchCompat.isChecked() ? primaryColor : uncheckedColor;
        DrawableCompat.setTintList(switchCompat.getThumbDrawable(), new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{afterColor, primaryColor, uncheckedColor}));
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{afterColor, checkedTrackColor, uncheckedTrackColor}));
    }

    @BindingAdapter({"theme"})
    public static void applyTabTheme(TabLayout tabLayout, ThemeColors themeColors) {
        tabLayout.setTabTextColors(themeColors.getTextColor(), themeColors.getPrimaryColor());
        tabLayout.setSelectedTabIndicatorColor(themeColors.getPrimaryColor());
        tabLayout.setBackgroundColor(themeColors.getBackgroundColor());
    }

    /**
     * Uses the same placeholder logic as the participant avatar, and also gives the background
     * GradientDrawable a 3 dp stroke in the avatar border colour. When no such drawable is found,
     * an error is logged and the image still loads.
     */
    @BindingAdapter({"user", "themeColors"})
    public static void bindUserAvatar(NowImageView nowImageView, UserModel userModel, ThemeColors themeColors) {
        if (userModel == null) {
            return;
        }
        AvatarPlaceholder avatarPlaceholder = new AvatarPlaceholder(userModel.getInitials(), themeColors);
        nowImageView.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP);
        GradientDrawable findBorderDrawable = findBorderDrawable(nowImageView);
        if (findBorderDrawable == null) {
            Timber.e("unable to theme the border around the user's profile image...maybe there isn't one?");
        } else {
            findBorderDrawable.setStroke(DimensionUtils2.dpToPx(3.0f, nowImageView.getResources()), themeColors.getAvatarBorderColor());
        }
        if (TextUtils.isEmpty(userModel.getAvatar())) {
            nowImageView.loadDrawable(avatarPlaceholder);
        } else {
            nowImageView.setPlaceholder(avatarPlaceholder);
            nowImageView.loadUrl(userModel.getAvatar());
        }
    }

    @BindingAdapter({"user"})
    public static void bindUserName(TextView textView, UserModel userModel) {
        if (userModel == null) {
            return;
        }
        textView.setText(userModel.getDisplayName());
    }

    /**
     * The image's drawable must be a LayerDrawable with closeIcon and closeBackground layers.
     * Neither the cast nor the layer lookups are checked; only a null theme is skipped.
     */
    @BindingAdapter({"themeCloseButton"})
    public static void applyCloseButtonTheme(ImageView imageView, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        LayerDrawable layerDrawable = (LayerDrawable) imageView.getDrawable();
        layerDrawable.findDrawableByLayerId(ViewIds.closeIcon).setTint(themeColors.getOnPrimaryColor());
        layerDrawable.findDrawableByLayerId(ViewIds.closeBackground).setTint(themeColors.getCloseButtonBackgroundColor());
    }

    @BindingAdapter({"themeSearchView"})
    public static void applySearchViewTheme(com.lapism.searchview.widget.SearchView searchView, ThemeColors themeColors) {
        searchView.setClearColor(themeColors.getTextColor());
        searchView.setBackgroundColor(themeColors.getBackgroundColor());
        searchView.setHintColor(themeColors.getHintColor());
        searchView.setLogoColor(themeColors.getScreenHeaderTextColor());
        searchView.setTextColor(themeColors.getTextColor());
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces every visible pixel with the given
     * colour.
     */
    private static void tintDrawable(int color, Drawable drawable) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Looks through at most one InsetDrawable wrapper. Any other background type, or an inset
     * around something other than a gradient, returns null.
     */
    private static GradientDrawable findBorderDrawable(NowImageView nowImageView) {
        Drawable background = nowImageView.getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background;
        }
        if (background instanceof InsetDrawable) {
            InsetDrawable insetDrawable = (InsetDrawable) background;
            if (insetDrawable.getDrawable() instanceof GradientDrawable) {
                return (GradientDrawable) insetDrawable.getDrawable();
            }
            return null;
        }
        return null;
    }

    /**
     * The application context must be a SkyNowApp, because the image binder is fetched from its
     * app component.
     */
    private static AttachmentHelper getAppImageLoader(Context context) {
        return ((SkyNowApp) context.getApplicationContext()).getAppComponent().getPreferences();
    }

    /**
     * A background colour of -1 or 0 is set as a single colour with no disabled variant, while any
     * other colour gets an enabled/disabled pair. A zero border colour means no stroke is drawn.
     * The rounded shape becomes the content layer of a RippleDrawable that has no mask layer.
     */
    private static Drawable createRippleBackground(int backgroundColor, int borderColor, int disabledBackgroundColor, int rippleColor, int disabledBorderColor, float cornerRadius, float strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (backgroundColor != -1 && backgroundColor != 0) {
            gradientDrawable.setColor(createStateColorList(backgroundColor, disabledBackgroundColor));
        } else {
            gradientDrawable.setColor(backgroundColor);
        }
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setShape(0);
        if (borderColor != 0) {
            gradientDrawable.setStroke((int) strokeWidth, createStateColorList(borderColor, disabledBorderColor));
        }
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), gradientDrawable, null);
    }

    /**
     * Has two state sets in order: state_enabled picks enabledColor, and the other set picks
     * disabledColor.
     */
    private static ColorStateList createStateColorList(int enabledColor, int disabledColor) {
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-16842910}}, new int[]{enabledColor, disabledColor});
    }

    /**
     * The parent must be a View that contains a child with the focusTarget id; otherwise
     * findViewById returns null and requestFocus throws.
     */
    public static void requestFocusInParent(View view) {
        ((View) view.getParent()).findViewById(ViewIds.focusTarget).requestFocus();
    }

    /**
     * Resizes the given view to the largest square that fits inside the pie chart's hole. The
     * resize runs on each layout pass where the hole radius differs from the last one applied.
     */
    @BindingAdapter({"setAsPieCenterText"})
    public static void setPieCenterText(final View view, final PieChart pieChart) {
        pieChart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { // from class: ui.binding.ViewBindingAdapters.1
            // Starts at 0, so the first layout pass resizes the view unless the hole radius is
            // itself 0.
            private Float lastHoleRadius = Float.valueOf(0.0f);

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                if (this.lastHoleRadius.floatValue() != pieChart.getHoleRadius()) {
                    // side of the square that fits inside the hole
                    double radius = pieChart.getRadius() * (pieChart.getHoleRadius() / 100.0f) * 2.0f;
                    // Example: a chart radius of 200 px with a 50% hole gives a hole diameter of
                    // 200 px, and 200 / √2 ≈ 141.4 is truncated to 141 px per side.
                    double sqrt = Math.sqrt(2.0d);
                    double size = radius / sqrt;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // A view that has not been laid out may have no params yet, so the parent,
                    // which must be a ViewGroup, generates default ones.
                    if (layoutParams == null) {
                        layoutParams = ((ViewGroup) view.getParent()).generateLayoutParams(null);
                    }
                    layoutParams.width = (int) size;
                    layoutParams.height = (int) size;
                    view.setLayoutParams(layoutParams);
                    // Remembering the radius makes later layout passes skip the resize, including
                    // the pass that setLayoutParams above triggers; without it each pass would
                    // reapply the same size.
                    this.lastHoleRadius = Float.valueOf(pieChart.getHoleRadius());
                }
            }
        });
    }

    /**
     * Tints the banner icon and title with the on-primary colour. The view must contain both
     * banner_icon and banner_title.
     */
    @BindingAdapter({"themeColors"})
    public static void applyBannerTheme(BannerMessageView bannerMessageView, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        int color = themeColors.getOnPrimaryColor();
        ImageView imageView = (ImageView) bannerMessageView.findViewById(ViewIds.banner_icon);
        imageView.setImageDrawable(ColorUtils2.tintDrawable(imageView.getDrawable(), color));
        ((TextView) bannerMessageView.findViewById(ViewIds.banner_title)).setTextColor(color);
    }

    @BindingAdapter({"buttonDrawableColor"})
    public static void setButtonDrawableColor(AppCompatButton appCompatButton, int color) {
        TextViewCompat.setCompoundDrawableTintList(appCompatButton, ColorStateList.valueOf(color));
    }

    /**
     * Has the same body as setButtonDrawableColor. Both tint every compound drawable with one
     * colour for all states.
     */
    @BindingAdapter({"drawableTint"})
    public static void setDrawableTint(AppCompatButton appCompatButton, int color) {
        TextViewCompat.setCompoundDrawableTintList(appCompatButton, ColorStateList.valueOf(color));
    }

    /**
     * Because requireAll is false, unset colour attributes arrive as 0. A zero ripple colour,
     * disabled background or disabled text colour then falls back to a resource default. The
     * disabled text colour also serves as the disabled border colour. Example: if only
     * backgroundColor and textColor are set, borderColor is 0, so the background has no stroke.
     */
    @BindingAdapter(requireAll = false, value = {"backgroundColor", "textColor", "borderColor", "disabledBackgroundColor", "disabledTextColor", "rippleColor"})
    public static void setButtonColors(Button button, int backgroundColor, int textColor, int borderColor, int disabledBackgroundColor, int disabledTextColor, int rippleColor) {
        Context context = button.getContext();
        if (rippleColor == 0) {
            rippleColor = ContextCompat.getColor(context, DimenIds.defaultRippleColor);
        }
        float dimension = context.getResources().getDimension(ButtonResIds.cornerRadius);
        float dimension2 = context.getResources().getDimension(IdResIds.buttonStrokeWidth);
        if (disabledBackgroundColor == 0) {
            disabledBackgroundColor = ContextCompat.getColor(context, DimenIds.disabledBackgroundColor);
        }
        if (disabledTextColor == 0) {
            disabledTextColor = ContextCompat.getColor(context, DimenIds.disabledTextColor);
        }
        button.setTextColor(createStateColorList(textColor, disabledTextColor));
        button.setBackground(createRippleBackground(backgroundColor, borderColor, disabledBackgroundColor, rippleColor, disabledTextColor, dimension, dimension2));
    }

    /**
     * A disabled button matches the first state set and gets the primary colour at 25% opacity. An
     * enabled button matches the second set and gets the full primary colour.
     */
    @BindingAdapter({"theme"})
    public static void applyButtonTheme(Button button, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        int primaryColor = themeColors.getPrimaryColor();
        int fadedColor = ColorUtils2.withOpacity(primaryColor, 0.25f);
        button.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{fadedColor, primaryColor, primaryColor, primaryColor, fadedColor}));
    }

    /**
     * When the view is not clickable, the listener is cleared before setClickable(false), because
     * setting a listener marks the view clickable again. In the reverse order the view would stay
     * clickable.
     */
    @BindingAdapter({"android:onClick", "android:clickable"})
    public static void bindOnClick(View view, View.OnClickListener onClickListener, boolean clickable) {
        if (clickable) {
            view.setOnClickListener(onClickListener);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    /**
     * Builds the initials placeholder from the member's title; otherwise it follows the
     * participant avatar logic.
     */
    @BindingAdapter({"collaborationChatMemberModel", "themeColors"})
    public static void bindChatMemberAvatar(NowImageView nowImageView, CollaborationChatMemberModel collaborationChatMemberModel, ThemeColors themeColors) {
        if (collaborationChatMemberModel == null) {
            return;
        }
        AvatarPlaceholder avatarPlaceholder = new AvatarPlaceholder(collaborationChatMemberModel.getTitle(), themeColors);
        nowImageView.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP);
        if (collaborationChatMemberModel.getImageUrl() != null && !collaborationChatMemberModel.getImageUrl().isEmpty()) {
            nowImageView.setPlaceholder(avatarPlaceholder);
            nowImageView.loadUrl(collaborationChatMemberModel.getImageUrl());
        } else {
            nowImageView.loadDrawable(avatarPlaceholder);
        }
    }

    /**
     * A null model, or a model without a colourful icon, falls back to the legacy default icon.
     */
    @BindingAdapter({"colorfulIconModel"})
    public static void setIconModel(IconView iconView, IconModel iconModel) {
        iconView.setIcon((iconModel == null || iconModel.colorfulIcon() == null) ? IconModel.legacyDefaultIcon() : iconModel.colorfulIcon());
    }

    /**
     * Replaces the background with a copy tinted by ColorUtils2. themeColors is not null-checked
     * here.
     */
    @BindingAdapter({"drawableTint"})
    public static void applyEditTextTint(EditText editText, ThemeColors themeColors) {
        editText.setBackground(ColorUtils2.tintDrawable(editText.getBackground(), themeColors.getEditTextTintColor()));
    }

    /**
     * The view tag doubles as the first-binding flag, so this view's tag must not be used for
     * anything else.
     */
    @BindingAdapter({"fadeIsVisible"})
    public static void setFadeVisible(final View view, boolean visible) {
        // the first binding only sets the visibility, later ones animate it
        if (view.getTag() == null) {
            view.setTag(Boolean.TRUE);
            view.setVisibility(visible ? 0 : 8);
            return;
        }
        // Stops any fade still running before the new target visibility is checked.
        view.animate().cancel();
        if (visible && view.getVisibility() != 0) {
            view.setVisibility(0);
            // The fade-in starts from alpha 0 and lasts 100 ms.
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(100L).setListener(new AnimatorListenerAdapter() { // from class: ui.binding.ViewBindingAdapters.2
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    view.setAlpha(1.0f);
                }
            });
        } else if (!visible && view.getVisibility() != 8) {
            // The fade-out lasts 300 ms. Visibility becomes GONE only when it ends, and alpha is
            // reset to 1 so that a later plain show is not invisible.
            view.animate().alpha(0.0f).setDuration(300L).setListener(new AnimatorListenerAdapter() { // from class: ui.binding.ViewBindingAdapters.3
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    view.setAlpha(1.0f);
                    view.setVisibility(8);
                }
            });
        }
    }

    /**
     * Placeholder and error images are set before the app's image binder starts the load, so they
     * show while it runs or if it fails.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImageUrl(NowImageView nowImageView, UrlModel urlModel) {
        nowImageView.setPlaceholder(DrawableIds.imagePlaceholder);
        nowImageView.setErrorDrawable(DrawableIds.imagePlaceholder);
        getAppImageLoader(nowImageView.getContext()).bindImage(nowImageView, urlModel);
    }

    /**
     * Fits the image centred with the given corner radius, truncated to whole pixels (8.7 becomes
     * 8).
     */
    @BindingAdapter({"urlModel", "corners"})
    public static void loadCornerImage(NowImageView nowImageView, UrlModel urlModel, float corners) {
        nowImageView.setPlaceholder(DrawableIds.imagePlaceholder);
        nowImageView.setErrorDrawable(DrawableIds.imagePlaceholder);
        nowImageView.setTransformation(GlideImageDelegate.CropType.FIT_CENTER);
        nowImageView.setScaleType(ImageView.ScaleType.CENTER);
        nowImageView.setCornerRadius((int) corners);
        getAppImageLoader(nowImageView.getContext()).bindImage(nowImageView, urlModel);
    }

    /**
     * Tints both the background and the image drawable with the primary colour, skipping whichever
     * is absent.
     */
    @BindingAdapter({"theme"})
    public static void applyImageTheme(ImageView imageView, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        Drawable background = imageView.getBackground();
        if (background != null) {
            tintDrawable(themeColors.getPrimaryColor(), background);
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            tintDrawable(themeColors.getPrimaryColor(), drawable);
        }
    }

    /**
     * Disabled views are dimmed to 25% opacity; enabled ones go back to full opacity, which
     * overrides any alpha set elsewhere.
     */
    @BindingAdapter({"isDisabled"})
    public static void setDisabledState(View view, boolean disabled) {
        view.setEnabled(!disabled);
        view.setAlpha(disabled ? 0.25f : 1.0f);
    }

    @BindingAdapter({"isEnabled"})
    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * The next button is enabled only when the current map is in the path and is not the last one.
     * The previous button is enabled only when the current index is above 0. Example: with three
     * path maps and the current one at index 2, next is off and previous is on. A map not in the
     * list gives index -1 and disables both. pathMaps must not be null.
     */
    @BindingAdapter({"isIncrementing", "currentMap", "currentPathMaps"})
    public static void setMapNavigationEnabled(MaterialButton materialButton, boolean isIncrementing, MPIMap currentMap, List<MPIMap> pathMaps) {
        int indexOf = pathMaps.indexOf(currentMap);
        boolean enabled = false;
        if (isIncrementing) {
            if (indexOf < pathMaps.size() - 1 && indexOf > -1) {
                enabled = true;
            }
            materialButton.setEnabled(enabled);
            return;
        }
        if (indexOf > 0) {
            enabled = true;
        }
        materialButton.setEnabled(enabled);
    }

    @BindingAdapter({"isFloatingButtonVisible"})
    public static void setFloatingButtonVisible(FloatingActionButton floatingActionButton, boolean visible) {
        if (visible) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide();
        }
    }

    @BindingAdapter({"isRefreshEnabled"})
    public static void setRefreshEnabled(SwipeRefreshLayout swipeRefreshLayout, boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Themes the keyboard's image through applyImageTheme, so a null theme is ignored in the same
     * way.
     */
    @BindingAdapter({"theme"})
    public static void applyPinKeyboardTheme(PinKeyboardView pinKeyboardView, ThemeColors themeColors) {
        applyImageTheme((ImageView) pinKeyboardView.findViewById(ViewIds.keyboardImage), themeColors);
    }
}
