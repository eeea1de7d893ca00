package com.hihonor.uikit.hwrecyclerview.card.preference;

import theme.ThemeContextHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.hihonor.uikit.hwrecyclerview.R;

import card.CardTypeProvider;

/**
 * HnCardListPreference, a {@link ListPreference} that is shown as part of a card.
 *
 */
public class HnCardListPreference extends ListPreference implements CardTypeProvider {
    private CardEffectPolicy policy;

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     * @param defStyleRes the style
     */
    public HnCardListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // wrapContext is static because it runs in the super(...) arguments, before the object
        // exists. The base class reads its style from the themed context.
        super(wrapContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // The value is -1 when the attribute is absent. The type is then inferred from the
        // position within an HnCardPreferenceCategory.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType, -1);
        int dividerPaddingStart = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int dividerPaddingEnd = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        ta.recycle();
        // policy is assigned only after super returns, so getCardType must not be reached from the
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
    public HnCardListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 means no fallback style resource is applied.
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     */
    public HnCardListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnCardListPreferenceStyle);
    }

    private static Context wrapContext(Context context, int defStyleAttr) {
        return ThemeContextHelper.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardListPreference);
    }

    @Override
    public final int getCardType() {
        return policy.getCardType();
    }
}
