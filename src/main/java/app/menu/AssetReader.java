package app.menu;

/**
 * Reads a text file of the app's assets by its path.
 */
public interface AssetReader {
    String readAssetFile(String path);
}
