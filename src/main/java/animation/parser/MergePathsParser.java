package animation.parser;

import java.io.EOFException;

abstract class MergePathsParser {
    // 这里为私有常量 NAMES 赋值：名称、合并模式、是否隐藏
    private static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of(
            "nm", "mm", "hd");

    /**
     * Reads the keys of an object the caller has already opened. This method neither opens nor
     * closes it.
     */
    static model.MergePaths parseMergePaths(com.airbnb.lottie.parser.moshi.JsonReader reader) throws EOFException {
        // 初始化名为 null
        String name = null;
        // 初始化 合并模式为 null
        model.MergePaths.MergePathsMode mode = null;
        // 初始化 隐藏值 false 默认情况下是不隐藏
        boolean hidden = false;

        while (reader.hasNext()) {
            // 对应 NAMES (nm 、mm 、hd)
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    mode = model.MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // 不在 NAMES 中的键直接跳过
                    reader.skipName();
                    reader.skipValue();
            }
        }


        // If "mm" is absent, mode is null.
        return new model.MergePaths(name, mode, hidden);
    }
}
