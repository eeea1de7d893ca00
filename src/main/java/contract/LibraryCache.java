package contract;

/**
 * The presenter a PresenterHost hands out; MvpViewDelegate keeps the first one and sets it back on
 * every later bind.
 */
public interface LibraryCache {
}
