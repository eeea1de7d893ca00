package cardcallback;

/**
 * A card list's adapter: whether cards are drawn and how, and each position's card shape
 * (0 single card, 1 top, 2 middle, 3 bottom, 4 no card).
 */
public interface HnCardTypeCallBack {
    boolean isCardEffectEnabled();

    boolean isCardStyleEnabled();

    int getCardItemType(int position);

    boolean isApplyCardEffectByDecoration();
}
