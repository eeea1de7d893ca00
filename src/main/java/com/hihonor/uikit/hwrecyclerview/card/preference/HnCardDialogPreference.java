package com.hihonor.uikit.hwrecyclerview.card.preference;

import theme.ThemeContextHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.hihonor.uikit.hwrecyclerview.R;

import card.CardTypeProvider;

/**
 * HnCardDialogPreference, a {@link DialogPreference} that is shown as part of a card.
 *
 */
public class HnCardDialogPreference extends DialogPreference implements CardTypeProvider {
    private CardEffectPolicy policy;

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     * @param defStyleRes the style
     */
    public HnCardDialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // wrapContext is static because it is evaluated in the super(...) arguments, before the
        // instance exists. The base class then reads its style from the themed context.
        super(wrapContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // An absent attribute gives -1, so the card type is later inferred from the position
        // inside an HnCardPreferenceCategory.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType, -1);
        int dividerPaddingStart = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int dividerPaddingEnd = ta.getDimensionPixelSize(R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        ta.recycle();
        // policy is still null while the base constructor runs, so getCardType must not be reached
        // from it.
        policy = new CardEffectPolicy(this, cardType, dividerPaddingStart, dividerPaddingEnd);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     * @param defStyleAttr the attribute
     */
    public HnCardDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 means no fallback style resource is applied.
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor with params
     *
     * @param context the current context
     * @param attrs the attribute set
     */
    public HnCardDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnCardDialogPreferenceStyle);
    }

    private static Context wrapContext(Context context, int defStyleAttr) {
        return ThemeContextHelper.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardDialogPreference);
    }

    @Override
    public final int getCardType() {
        return policy.getCardType();
    }
}
