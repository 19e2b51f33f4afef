package app.tablayout;

/**
 * 声明Tab渲染视图的统一接口
 */

public interface TabViewMarker {
}
