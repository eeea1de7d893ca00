package com.hihonor.uikit.hwrecyclerview.card.preference;

import theme.ThemeContextHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

import com.hihonor.uikit.hwrecyclerview.R;

import card.CardTypeProvider;

/**
 * HnCardMultiSelectListPreference, a {@link MultiSelectListPreference} that is shown as part of a card.
 *
 */
public class HnCardMultiSelectListPreference extends MultiSelectListPreference implements CardTypeProvider {
    private CardEffectPolicy policy;

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     * @param defStyleRes the style
     */
    public HnCardMultiSelectListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // wrapContext is static because it is evaluated in the super(...) arguments, before this
        // object exists. The base class reads its style from the themed context.
        super(wrapContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // The value is -1 when the attribute is absent. That makes CardEffectPolicy infer the type
        // from this preference's position in an HnCardPreferenceCategory.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType, -1);
        int dividerPaddingStart = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int dividerPaddingEnd = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        ta.recycle();
        // policy is null until super has returned, so getCardType must not be reached from the
        // base constructor.
        policy = new CardEffectPolicy(this, cardType, dividerPaddingStart, dividerPaddingEnd);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     */
    public HnCardMultiSelectListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 means no fallback style resource is applied.
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     */
    public HnCardMultiSelectListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnCardMultiSelectListPreferenceStyle);
    }

    private static Context wrapContext(Context context, int defStyleAttr) {
        return ThemeContextHelper.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardMultiSelectListPreference);
    }

    @Override
    public final int getCardType() {
        return policy.getCardType();
    }
}
