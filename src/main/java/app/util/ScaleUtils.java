package app.util;

public class ScaleUtils {

    /**
     * 按比例缩放目标尺寸
     * @param standardW 标准宽度
     * @param nowW 当前宽度
     * @param nowDistance 需要进行缩放的距离
     * @return 缩放后距离
     */
    public static int scaleSize(int standardW, int nowW, int nowDistance){
        // scaleSize(750, 1080, 100) gives 144. The result is truncated, not rounded.
        float apW = ((float) nowW) / standardW;
        return (int) (nowDistance*apW);
    }
}
