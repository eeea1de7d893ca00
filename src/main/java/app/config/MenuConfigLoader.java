/*
 * Reads UTF-8 text either from an app asset or from a file under the app-private update_config
 * directory, and maps a top-level JSON array into MenuDetailInfo objects with Gson. Asset data
 * flows through readAssetText and then loadMenusFromAssets. Local data flows from
 * loadMenusFromLocal, which builds the path, through parseMenusFromFile and then readFileText.
 * Read and parse errors are logged rather than thrown, so callers get an empty list, a partly
 * filled list or an empty Optional. Every member is static, and no state is shared between calls.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class MenuConfigLoader {
    private static final String LOG_TAG = "a";

    private static final String DATA_ENCODE_UTF_8 = "UTF-8";

    private static final String UPDATE_CONFIG_DIR_NAME = "update_config";

    private static final String UPDATE_CONFIG_FOLDER = "update_accessory_config";

    private static final String UPDATE_CONFIG = "config";

    /**
     * Returns "" when the context is null or the path is empty. After an IOException it returns
     * whatever lines were read before the failure. readLine drops line breaks, so "[1,\n2]" comes
     * back as "[1,2]"; that is harmless for JSON but loses newlines in any other text.
     */
    public static String readAssetText(String assetPath, Context context) {
        StringBuilder jsonBuilder = new StringBuilder();
        if (context == null || TextUtils.isEmpty(assetPath)) {
            return "";
        }
        // Try-with-resources closes both the reader and the asset stream, even when reading fails
        // partway.
        try (InputStream inputStream = context.getAssets().open(assetPath);
                BufferedReader jsonReader =
                        new BufferedReader(
                                new InputStreamReader(inputStream, DATA_ENCODE_UTF_8))) {
            String currentLine;
            while ((currentLine = jsonReader.readLine()) != null) {
                jsonBuilder.append(currentLine);
            }
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "getJsonFromAsserts error");
        }
        return jsonBuilder.toString();
    }

    /**
     * Same reading rules as readAssetText, but it opens a filesystem path, and a missing file
     * surfaces as an IOException that is logged.
     */
    private static String readFileText(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        StringBuilder jsonBuilder = new StringBuilder();
        File file = new File(filePath);
        try (InputStream inputStream = new FileInputStream(file);
                BufferedReader jsonReader =
                        new BufferedReader(
                                new InputStreamReader(inputStream, DATA_ENCODE_UTF_8))) {
            String currentLine;
            while ((currentLine = jsonReader.readLine()) != null) {
                jsonBuilder.append(currentLine);
            }
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "getJsonFromFile error");
        }
        return jsonBuilder.toString();
    }

    /**
     * Never returns null. The list stays empty for a null context, an empty path, or JSON whose
     * top level is not an array, such as an object. The text is read before the guards run, but
     * readAssetText already returns "" for those same inputs.
     */
    public static List<MenuDetailInfo> loadMenusFromAssets(String assetPath, Context context) {
        String jsonContent = readAssetText(assetPath, context);
        List<MenuDetailInfo> menuList = new ArrayList<>();
        if (context == null) {
            return menuList;
        }
        if (TextUtils.isEmpty(assetPath)) {
            return menuList;
        }
        Gson gson = new Gson();
        try {
            JsonParser parse = new JsonParser();
            JsonElement jsonElement = parse.parse(jsonContent);
            if (!jsonElement.isJsonArray()) {
                return menuList;
            }
            // Each array element becomes one entry, kept in order: "[{…},{…}]" yields two
            // MenuDetailInfo objects.
            for (JsonElement arrayItem : jsonElement.getAsJsonArray()) {
                MenuDetailInfo menuDetail = gson.fromJson(arrayItem, MenuDetailInfo.class);
                menuList.add(menuDetail);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.error(LOG_TAG, "getMenuFromAsserts parseJson error");
        }
        return menuList;
    }

    /**
     * Mirrors loadMenusFromAssets for a filesystem path, except that the guards run before the
     * file is read.
     */
    private static List<MenuDetailInfo> parseMenusFromFile(String filePath, Context context) {
        List<MenuDetailInfo> menuList = new ArrayList<>();
        if (context == null) {
            return menuList;
        }
        if (TextUtils.isEmpty(filePath)) {
            return menuList;
        }
        String jsonContent = readFileText(filePath);
        Gson gson = new Gson();
        try {
            JsonParser parse = new JsonParser();
            JsonElement jsonElement = parse.parse(jsonContent);
            if (!jsonElement.isJsonArray()) {
                return menuList;
            }
            for (JsonElement arrayItem : jsonElement.getAsJsonArray()) {
                MenuDetailInfo menuDetail = gson.fromJson(arrayItem, MenuDetailInfo.class);
                menuList.add(menuDetail);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.error(LOG_TAG, "parseJsonFromLocal error");
        }
        return menuList;
    }

    /**
     * The file must sit at <update_config
     * dir>/<packageName>/update_accessory_config/config/<updateFileName>. For example, package "p"
     * and file "m.json" resolve to …/p/update_accessory_config/config/m.json. The result is empty
     * for a blank argument, a missing file, or an IOException while resolving the canonical path;
     * otherwise it holds the parsed list, which may itself be empty.
     */
    public static Optional<List<MenuDetailInfo>> loadMenusFromLocal(String packageName, String updateFileName, Context context) {
        Optional<List<MenuDetailInfo>> menuListOptional = Optional.empty();
        if (TextUtils.isEmpty(packageName)
                || TextUtils.isEmpty(updateFileName)
                || context == null) {
            return menuListOptional;
        }
        File updatePath = context.getDir(UPDATE_CONFIG_DIR_NAME, Context.MODE_PRIVATE);
        try {
            File filePath = new File(
                    updatePath.getCanonicalPath()
                            + File.separator
                            + packageName
                            + File.separator
                            + UPDATE_CONFIG_FOLDER
                            + File.separator
                            + UPDATE_CONFIG
                            + File.separator
                            + updateFileName);
            if (!filePath.exists()) {
                LogUtils.error(LOG_TAG, "getMenusFromLocal configFile not exit");
                return menuListOptional;
            }
            // parseMenusFromFile always returns a list, so from this point the Optional is
            // present, even if the list is empty.
            menuListOptional = Optional.ofNullable(parseMenusFromFile(filePath.getCanonicalPath(), context));
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "getMenusFromLocal exception");
        }
        return menuListOptional;
    }
}
