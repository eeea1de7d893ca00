package card;

/**
 * A list item that says its card shape: 0 single card, 1 top, 2 middle, 3 bottom, 4 no card,
 * -1 not known.
 */
public interface CardTypeProvider {
    int getCardType();
}
