/*
 * Stand-in for JiaoZiVideoPlayer 6.x's JZVideoPlayer (a video renderer; the served 6.2.12 is built on android.support
 * and lacks setSoundBtn and setCallback, which the app's customised player has): a plain view that plays nothing.
 * It keeps the url, screen, sound setting and callback it is given and tracks the player states: setUp makes it
 * NORMAL, startVideo PREPARING (there is no media engine to go further), goOnPlayOnPause pauses a playing one and
 * releaseAllVideos returns the current one to NORMAL. The callback hears each state change, with the new state.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JZVideoPlayer extends FrameLayout {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static boolean SAVE_PROGRESS = true;
    public static JZUserAction JZ_USER_EVENT;
    private static JZVideoPlayer currentPlayer;

    public int currentState = -1;
    public int currentScreen = -1;
    public Object[] dataSourceObjects;
    public Object[] objects;
    private int sound;
    private Callback callback;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setJzUserAction(JZUserAction jzUserAction) {
        JZ_USER_EVENT = jzUserAction;
    }

    public static void releaseAllVideos() {
        JZVideoPlayer player = currentPlayer;
        currentPlayer = null;
        if (player != null) player.setState(CURRENT_STATE_NORMAL);
    }

    public static void goOnPlayOnPause() {
        JZVideoPlayer player = currentPlayer;
        if (player != null && (player.currentState == CURRENT_STATE_PLAYING || player.currentState == CURRENT_STATE_PREPARING)) {
            player.setState(CURRENT_STATE_PAUSE);
        }
    }

    public void setUp(String url, int screen, Object... objects) {
        this.dataSourceObjects = new Object[]{url};
        this.currentScreen = screen;
        this.objects = objects;
        setState(CURRENT_STATE_NORMAL);
    }

    public void startVideo() {
        if (dataSourceObjects == null) return;
        if (currentPlayer != null && currentPlayer != this) releaseAllVideos();
        currentPlayer = this;
        setState(CURRENT_STATE_PREPARING);
    }

    /** The customised player's sound setting (the volume the app hands on). */
    public void setSoundBtn(int sound) {
        this.sound = sound;
    }

    public int getSoundBtn() {
        return sound;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    void setState(int state) {
        if (state == currentState) return;
        currentState = state;
        if (callback != null) callback.onStateChanged(state);
    }

    /** The customised player's state callback. */
    public interface Callback {
        void onStateChanged(Object state);
    }
}
