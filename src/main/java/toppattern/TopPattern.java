package toppattern;

/**
 * The top bar of a blur pattern, as a container of the pattern finds it among its children.
 */
public interface TopPattern {
}
