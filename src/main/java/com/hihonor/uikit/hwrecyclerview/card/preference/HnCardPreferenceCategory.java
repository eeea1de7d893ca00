package com.hihonor.uikit.hwrecyclerview.card.preference;

import theme.ThemeContextHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.hihonor.uikit.hwrecyclerview.R;

import card.CardTypeProvider;

/**
 * HnCardPreferenceCategory, a {@link PreferenceCategory} whose children are shown as one card.
 *
 */
public class HnCardPreferenceCategory extends PreferenceCategory implements CardTypeProvider {
    public Preference lastPreference;
    public Preference firstPreference;
    public Preference oldFirstPreference;
    public Preference oldLastPreference;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the category must
     * be created on a thread that has one.
     */
    public Handler handler = new Handler();
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            refreshPreferences();
        }
    };
    private CardEffectPolicy policy;

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     * @param defStyleRes the style
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // This defaults to 1, not -1, so the category infers its own type only when the attribute
        // sets -1. Under type 1, each child gets 2, or 3 if it is the last visible one.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType, 1);
        int dividerPaddingStart = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int dividerPaddingEnd = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        ta.recycle();
        policy = new CardEffectPolicy(this, cardType, dividerPaddingStart, dividerPaddingEnd);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnCardPreferenceCategoryStyle);
    }

    private static Context wrapContext(Context context, int defStyleAttr) {
        return ThemeContextHelper.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardPreferenceCategory);
    }

    private void refreshPreferences() {
        // The previous first and last visible children are kept before being overwritten.
        oldFirstPreference = firstPreference;
        oldLastPreference = lastPreference;
        firstPreference = policy.findFirstVisible(this);
        lastPreference = policy.findLastVisible(this);
    }

    @Override
    public final int getCardType() {
        return policy.getCardType();
    }

    @Override
    protected void notifyHierarchyChanged() {
        // Removing the callback before posting folds a burst of hierarchy changes into one
        // refresh. The first and last fields update only after the current message finishes.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
        super.notifyHierarchyChanged();
    }
}
