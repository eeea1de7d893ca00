package device.control;

/**
 * 各种模式的状态显示名称.
 */
public abstract class ModeOptions {

    /**
     * 耳机基础模式状态在无AI情况下对应名称
     */
    public static final String[] basicModeNames = new String[]{"NOISE_CANCELLATION", "CLOSE", "AWARENESS"};

    /**
     * 耳机模式状态在AI情况下对应名称
     */
    public static final String[] aiModeNames = new String[]{"CLOSE", "NOISE_CANCELLATION", "AWARENESS", "AI"};

    /**
     * 耳机模式索引映射
     */
    public static final int[] modeIndices = new int[]{1, 0, 2};
}
