/* Stand-in for JiaoZiVideoPlayer 6.x (a video renderer; the served 6.2.12 needs android.support and lacks members the app calls): hears the user's actions on a player. */
package cn.jzvd;

public interface JZUserAction {
    void onEvent(int type, Object url, int screen, Object... objects);
}
