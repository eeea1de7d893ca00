/*
 * Reads the name, merge mode and hidden flag of a merge-paths entry by matching each key's
 * position in NAMES, skips every other key, and builds a MergePaths from the result.
 */
package animation.parser;

import java.io.IOException;

abstract class MergePathsParser {
    // 这里为私有常量 NAMES 赋值：名称、合并模式、是否隐藏
    private static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of(
            "nm", "mm", "hd");

    static com.airbnb.lottie.model.content.MergePaths parseMergePaths(com.airbnb.lottie.parser.moshi.JsonReader reader) throws IOException {
        // 初始化名为 null
        String name = null;
        // 初始化 合并模式为 null
        com.airbnb.lottie.model.content.MergePaths.MergePathsMode mode = null;
        // 初始化 隐藏值 false 默认情况下是不隐藏
        boolean hidden = false;

        while (reader.hasNext()) {
            // 对应 NAMES (nm 、mm 、hd)
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The mode arrives as an integer id, and forId turns it into the enum value.
                    mode = com.airbnb.lottie.model.content.MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // 不在 NAMES 中的键直接跳过
                    reader.skipName();
                    // skipName must come first because an unmatched selectName leaves the name
                    // unconsumed; skipValue then drops its value.
                    reader.skipValue();
            }
        }


        // Absent keys leave name and mode null and hidden false.
        return new com.airbnb.lottie.model.content.MergePaths(name, mode, hidden);
    }
}
