package index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Letters of an alphabet index bar: the full list A to Z, a short list of 18 letters spread over it,
 * and lists of a given length where each run of left-out letters stands as one entry, its letters
 * joined by spaces.
 */
public final class IndexListProvider {
    private static final IndexListProvider INSTANCE = new IndexListProvider();
    private static final int SHORT_COUNT = 18;

    private final List<String> fullLetters;

    private IndexListProvider() {
        List<String> letters = new ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            letters.add(String.valueOf(letter));
        }
        fullLetters = Collections.unmodifiableList(letters);
    }

    public static IndexListProvider getInstance() {
        return INSTANCE;
    }

    public List<String> getFullIndexLetters() {
        return fullLetters;
    }

    public List<String> getShortIndexLetters() {
        List<String> letters = new ArrayList<>();
        for (int index : spread(SHORT_COUNT, fullLetters.size())) {
            letters.add(fullLetters.get(index));
        }
        return letters;
    }

    /**
     * At most count entries: about half are letters spread over full, first and last kept, and the
     * others are the runs of letters between them.
     */
    public static List<String> buildIndexList(int count, List<String> full) {
        if (count >= full.size() || count < 3) {
            return new ArrayList<>(full);
        }
        int shown = (count + 1) / 2;
        int runs = count - shown;
        int[] indices = spread(shown, full.size());
        List<String> result = new ArrayList<>();
        for (int i = 0; i < indices.length; i++) {
            result.add(full.get(indices[i]));
            if (i + 1 < indices.length && i < runs && indices[i + 1] - indices[i] > 1) {
                result.add(String.join(" ", full.subList(indices[i] + 1, indices[i + 1])));
            }
        }
        return result;
    }

    private static int[] spread(int count, int size) {
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = count == 1 ? 0 : Math.round(i * (size - 1) / (float) (count - 1));
        }
        return indices;
    }
}
