package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.hihonor.commonutils.LanguageUtils;
import com.hihonor.commonutils.LogUtils;

import app.config.StringResourceParser.StringEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Optional;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Resolves display strings from the app's resources, or from strings.xml overrides stored under
 * update_config.
 */
public abstract class StringResolver {
    private static final String LOG_TAG = "d";

    private static final String MBB_RESOURCE_TYPE = "string";

    private static final String UPDATE_CONFIG_DIR_NAME = "update_config";

    private static final String UPDATE_CONFIG_FOLDER = "update_accessory_config";

    private static final String INTELLIGENT_WEAR_CONTENT = "intelligent_wear_content";

    /**
     * getIdentifier returns 0 when no string resource has that name.
     */
    private static int getStringResourceId(String stringId, Context currentContext) {
        if (currentContext == null) {
            return 0;
        }
        return currentContext
                .getResources()
                .getIdentifier(stringId, MBB_RESOURCE_TYPE, currentContext.getPackageName());
    }

    /**
     * Resolves a string.
     *
     * <p>It looks the name up among the app's string resources; if no resource is found,
     * the name itself is returned.
     *
     * @param stringId name of the string resource which we want to obtain
     * @param currentContext currentContext which has the access to process resources
     * @return the resolved string, the name itself if not found, or an empty string
     *         if the context is null
     */
    public static String resolveString(String stringId, Context currentContext) {
        String result = "";
        if (currentContext == null) {
            return result;
        }
        try {
            int id = getStringResourceId(stringId, currentContext);
            if (id <= 0) {
                result = stringId;
            } else {
                result = currentContext.getString(id);
            }
        } catch (Resources.NotFoundException exception) {
            LogUtils.error(LOG_TAG, "getString NotFoundException");
            result = stringId;
        }
        return result;
    }

    /**
     * Resolves a string using the override entries.
     *
     * <p>If isUseOverride is set, the matching override entry is used; when it has no value,
     * the string is resolved from the app's resources instead.
     *
     * @param currentContext  currentContext which has the access to process resources
     * @param isUseOverride   if true use override file string
     * @param stringId        current String which we want to obtain
     * @param overrideStrings if isUseOverride the override String
     * @return the resolved string, or an empty string if the override lookup cannot run
     */
    public static String resolveStringWithOverride(Context currentContext, boolean isUseOverride,
                                                   String stringId, List<StringEntry> overrideStrings) {
        if (!isUseOverride) {
            return resolveString(stringId, currentContext);
        }
        String result = "";
        if (currentContext == null || TextUtils.isEmpty(stringId)
                || overrideStrings == null || overrideStrings.size() == 0) {
            return result;
        }
        // The first entry whose name matches wins, and later duplicates are ignored.
        for (StringEntry currentString : overrideStrings) {
            if (currentString.getName().equals(stringId)) {
                // Every double quote is removed, including inner ones. For example, "Hello"
                // becomes Hello.
                if (!TextUtils.isEmpty(currentString.getValue())) {
                    // Drop the double quotes from the override value
                    result = currentString.getValue().replace("\"", "");
                }
                break;
            }
        }
        // This path is also taken when the match has no value or holds only quotes, and when
        // nothing matches. It falls back to resources, then to the name itself.
        if (TextUtils.isEmpty(result)) {
            result = resolveString(stringId, currentContext);
        }
        return result;
    }

    public static String fillIntelligentWearPlaceholder(String contentId, String content) {
        String result = content;
        // Every "%d" is replaced with the literal 4, but only for INTELLIGENT_WEAR_CONTENT. For
        // example, "Up to %d" becomes "Up to 4". Other ids and null content pass through
        // unchanged.
        if (TextUtils.equals(contentId, INTELLIGENT_WEAR_CONTENT) && !TextUtils.isEmpty(content) && content.contains("%d")) {
            result = content.replace("%d", "4");
        }
        return result;
    }

    /**
     * Reads <update_config dir>/folderName/update_accessory_config/values[-lang]/strings.xml. The
     * result is empty when any level is missing or parsing fails.
     */
    public static Optional<List<StringEntry>> loadStringsFromUpdate(Context context, String folderName) {
        if (TextUtils.isEmpty(folderName) || context == null) {
            return Optional.empty();
        }
        File updatePath = context.getDir(UPDATE_CONFIG_DIR_NAME, Context.MODE_PRIVATE);
        File accessoryFolderPath = new File(updatePath,
                folderName + File.separator + UPDATE_CONFIG_FOLDER);
        if (!accessoryFolderPath.exists()) {
            return Optional.empty();
        }
        String systemLanguage = LanguageUtils.getLocalLanguage(context);
        LogUtils.debug(LOG_TAG, "getStringFromValues systemLanguage = " + systemLanguage);
        String valuesName;
        // English maps to the plain values folder, while another language such as "fr" gives
        // values-fr. No other language falls back to the plain folder.
        if ("en".equalsIgnoreCase(systemLanguage)) {
            valuesName = "values";
        } else {
            valuesName = "values" + "-" + systemLanguage;
        }
        LogUtils.debug(LOG_TAG, "getStringFromValues values = " + valuesName);
        File filePath = new File(accessoryFolderPath, valuesName);
        if (!filePath.exists()) {
            return Optional.empty();
        }
        File stringsFile = new File(filePath, "strings.xml");
        if (!stringsFile.exists()) {
            return Optional.empty();
        }
        // A new handler is created on each call because it accumulates entries.
        StringResourceParser parser = new StringResourceParser();
        try (FileInputStream fileInputStream = new FileInputStream(stringsFile)) {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // External entities are disabled, so the file cannot pull in content from outside it.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);
            SAXParser sAXParser = parserFactory.newSAXParser();
            sAXParser.parse(fileInputStream, parser);
            // getEntries never returns null, so a parsed file always gives a present Optional,
            // possibly holding an empty list.
            return Optional.ofNullable(parser.getEntries());
        } catch (FileNotFoundException e) {
            LogUtils.error(LOG_TAG, "FileNotFoundException");
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "IOException");
        } catch (SAXException e) {
            LogUtils.error(LOG_TAG, "SAXException");
        } catch (ParserConfigurationException e) {
            LogUtils.error(LOG_TAG, "ParserConfigurationException");
        }
        return Optional.empty();
    }
}
