/*
 * Reads a text asset through the Context's AssetManager as UTF-8 and returns all of its lines
 * joined into one string. A null context, an empty path or any read failure gives "" instead of
 * content, and the streams are closed in the finally block whatever the outcome.
 */
package app.menu;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.commonutils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AssetMenuReader implements AssetReader {
    private static final String logTag = "a";

    private Context context;

    AssetMenuReader(Context context) {
        this.context = context;
    }

    @Override
    public String readAssetFile(String path) {
        // Both guards return "" rather than null, so a caller sees the same value for a missing
        // asset as for an empty one.
        if (context == null || TextUtils.isEmpty(path)) {
            return "";
        }

        InputStream in = null;
        InputStreamReader inr = null;
        BufferedReader reader = null;
        try {
            in = context.getAssets().open(path);
            inr = new InputStreamReader(in, StandardCharsets.UTF_8);
            reader = new BufferedReader(inr);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators and nothing is appended in their place, so a file
            // whose two lines are "{" and "}" comes back as "{}"; JSON survives this, line
            // structure does not.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtils.error(logTag, "get MenuJsonString io exception");
            return "";
        } finally {
            // A failure while closing is only logged and does not replace the value already
            // returned from the try or catch block.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inr != null) {
                    inr.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.error(logTag, "get MenuJsonString close io exception");
            }
        }
    }
}
