/*
 * Reads one mask object from the animation JSON into a model.Mask. The reader must sit at the
 * mask's opening brace, and keys may come in any order. Shape and opacity values go to
 * AnimatableValueParser with the shared composition, and the object is closed before the mask is
 * built. Unrecognised keys are skipped, so extra fields do not break parsing.
 */
package animation.parser;

import java.io.IOException;

abstract class MaskParser {

    static model.Mask parseMask(com.airbnb.lottie.parser.moshi.JsonReader jsonReader,
            com.airbnb.lottie.LottieComposition composition) throws IOException {
        // 遮罩模式，未读取到时为 null
        model.Mask.MaskMode maskMode = null;
        // 接收形状数据
        animatable.AnimatableShapeValue maskPath = null;
        // 接收透明度
        animatable.AnimatableOpacityValue opacity = null;
        // 接收反转参数
        boolean inverted = false;
        // 入栈
        jsonReader.beginObject();

        // Loops over every key of the object; a key seen twice overwrites the value read earlier.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "mode":
                    String modeName = jsonReader.nextString();
                    switch (modeName) {
                        case "a":
                            maskMode = model.Mask.MaskMode.MASK_MODE_ADD;
                            break;
                        case "s":
                            maskMode = model.Mask.MaskMode.MASK_MODE_SUBTRACT;
                            break;
                        case "n":
                            maskMode = model.Mask.MaskMode.MASK_MODE_NONE;
                            break;
                        case "i":
                            // Besides setting the mode, an "i" mode records a warning on the
                            // composition.
                            composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                            maskMode = model.Mask.MaskMode.MASK_MODE_INTERSECT;
                            break;
                        default:
                            // Any other mode letter, for example "x", is logged and mapped to the
                            // add mode rather than failing the parse.
                            utils.Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
                            maskMode = model.Mask.MaskMode.MASK_MODE_ADD;
                    }
                    break;
                case "pt":
                    maskPath = AnimatableValueParser.parseShape(jsonReader, composition);
                    break;
                case "o":
                    opacity = AnimatableValueParser.parseOpacity(jsonReader, composition);
                    break;
                case "inv":
                    inverted = jsonReader.nextBoolean();
                    break;
                default:
                    // 未知的键直接跳过
                    jsonReader.skipValue();
            }
        }
        // Closes the object opened by beginObject so the reader resumes after this mask; the two
        // calls must stay paired.
        jsonReader.endObject();
        // Keys that were absent keep their defaults: mode, path and opacity stay null and inverted
        // stays false.
        return new model.Mask(maskMode, maskPath, opacity, inverted);
    }
}
