/*
 * Parses one path keyframe: KeyframeParser reads it with PathParser for the values, scales it by
 * Utils.dpScale(), and is told whether the next token starts a JSON object; the result is then
 * wrapped in a PathKeyframe tied to the composition.
 */
package animation.parser;

import animation.Keyframe;
import java.io.IOException;

abstract class PathContentParser {

    static keyframe.PathKeyframe parsePathContent(com.airbnb.lottie.parser.moshi.JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // 判断当前值是否为 json 对象
        boolean isObject = jsonReader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_OBJECT;
        Keyframe initialPoint = KeyframeParser.parse(jsonReader, composition, utils.Utils.dpScale(), PathParser.INSTANCE, isObject, false);
        return new keyframe.PathKeyframe(composition, initialPoint);
    }
}
