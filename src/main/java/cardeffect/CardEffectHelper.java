package cardeffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import cardcallback.HnCardTypeCallBack;

/**
 * Gives a list item the background of its card shape: rounded at all corners for a single card
 * (0), at the top (1), nowhere (2) or at the bottom (3). Items of no card (4) or an unknown shape
 * keep their own background. The card is drawn from the list's card drawable when it gives one that
 * can take corners, else in the theme's background colour.
 */
public final class CardEffectHelper {
    private static final float CORNER_DP = 16f;

    private CardEffectHelper() {
    }

    public static void setCardBackground(View view, int cardType, HnCardTypeCallBack callBack, int position,
        int drawableId) {
        if (view == null || cardType < 0 || cardType > 3 || callBack != null && !callBack.isCardStyleEnabled()) {
            return;
        }
        Context context = view.getContext();
        GradientDrawable card = null;
        if (drawableId != 0) {
            Drawable drawable = context.getDrawable(drawableId);
            if (drawable instanceof GradientDrawable) {
                card = (GradientDrawable) drawable.mutate();
            }
        }
        if (card == null) {
            card = new GradientDrawable();
            card.setColor(backgroundColor(context));
        }
        float r = CORNER_DP * context.getResources().getDisplayMetrics().density;
        float top = cardType == 0 || cardType == 1 ? r : 0f;
        float bottom = cardType == 0 || cardType == 3 ? r : 0f;
        card.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
        view.setBackground(card);
    }

    private static int backgroundColor(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        try {
            return array.getColor(0, Color.WHITE);
        } finally {
            array.recycle();
        }
    }
}
