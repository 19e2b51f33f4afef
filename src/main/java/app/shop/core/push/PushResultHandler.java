package app.shop.core.push;

import android.content.Context;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets the push alias (or a tag) for the logged-in user and logs what the push service answers
 * (MyJPushMessageReceiver hands the answers here). Each request carries a new sequence number, so
 * an answer can be matched to its request.
 */
public class PushResultHandler {

    private static final String TAG = "PushResultHandler";

    /** Request type: set the alias or tag. */
    public static final int TYPE_SET = 2;

    /** Sequence number of the last request; callers increment it before each dispatch. */
    public static int sequence = 1;

    /** A request: its type (TYPE_SET), the alias or tag, and whether it is an alias. */
    public static class Message {
        public int type;
        public String content;
        public boolean sticky;
    }

    private static final PushResultHandler INSTANCE = new PushResultHandler();

    public static PushResultHandler getInstance() {
        return INSTANCE;
    }

    public static PushResultHandler instance() {
        return INSTANCE;
    }

    public void dispatch(Context context, int sequence, Message message) {
        if (message == null) {
            return;
        }
        PushLog.info(TAG, "request " + sequence + ": type " + message.type + (message.sticky ? " alias " : " tag ") + message.content);
        switch (message.type) {
            case TYPE_SET:
                if (message.sticky) {
                    JPushInterface.setAlias(context, sequence, message.content);
                } else {
                    JPushInterface.setTags(context, sequence, Collections.singleton(message.content));
                }
                break;
            default:
                PushLog.warn(TAG, "unknown request type " + message.type);
        }
    }

    public void onAliasResult(Context context, JPushMessage result) {
        log("alias", result);
    }

    public void onTagResult(Context context, JPushMessage result) {
        log("tags", result);
    }

    public void onCheckTagResult(Context context, JPushMessage result) {
        log("tag check", result);
    }

    public void onMobileNumberResult(Context context, JPushMessage result) {
        log("mobile number", result);
    }

    private static void log(String what, JPushMessage result) {
        if (result.getErrorCode() == 0) {
            PushLog.info(TAG, what + " request " + result.getSequence() + " done: " + result);
        } else {
            PushLog.error(TAG, what + " request " + result.getSequence() + " failed, code " + result.getErrorCode());
        }
    }
}
