/*
 * Shows a non-cancelable agreement prompt with a fixed body text, two tappable titles that open
 * web pages through HtmlActivity, and an accept and a decline button. Callers configure it through
 * Builder, and create() copies every builder field into the dialog. display() calls show(), after
 * which Android runs onCreate, which inflates the layout and calls initViews() to fill in the
 * views. A button tap goes to its registered listener and then closes the dialog when
 * dismissOnClick was set. Both button texts must be supplied to the builder, and each tapped
 * button needs a listener, because initViews() and the click handlers dereference them.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;

import java.util.Objects;

public class AgreementDialog extends Dialog {

    private final String title;
    private final String message;
    private Context context;
    private final String positiveText;
    private final String negativeText;
    private final PositiveClickListener positiveListener;
    private final NegativeClickListener negativeListener;
    private int width;
    private int height;
    private int margin;
    private boolean centered;
    private boolean outsideCancelable;
    private Activity activity;
    private boolean dismissOnClick;

    /**
     * Same as new Builder(context); that context later becomes the dialog's window context.
     */
    static public Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface PositiveClickListener {
        void onClick(View view);
    }

    public interface NegativeClickListener {
        void onClick(View view);
    }

    /**
     * Runs the caller's positive listener. If none was set, requireNonNull throws a
     * NullPointerException before the dismiss step, so the dialog stays open.
     */
    private void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(view);
        } else {
            Objects.requireNonNull(this.positiveListener, "clicklistener is not null");
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * Same rule as the positive handler: with no negative listener the requireNonNull call throws
     * and dismiss() is never reached.
     */
    private void onNegativeClick(View view) {
        if (negativeListener != null) {
            negativeListener.onClick(view);
        } else {
            Objects.requireNonNull(this.negativeListener, "clicklistener is not null");
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * Each chained setter returns this same Builder. Fields left unset stay null or false, and a
     * null button text makes initViews() throw when the dialog is first shown.
     */
    public static class Builder {
        private String title;
        private Context context;
        private String message;
        private PositiveClickListener positiveListener;
        private NegativeClickListener negativeListener;
        private String positiveText;
        private String negativeText;
        private int width;
        private int height;
        private int margin;
        private boolean centered;
        private boolean outsideCancelable;
        private Activity activity;
        private boolean dismissOnClick;


        public Builder(Context activity) {
            this.context = activity;
        }


        /**
         * Each call builds a new dialog from the builder's current values. Setter calls made
         * afterwards do not change dialogs that were already created.
         */
        public AgreementDialog create() {
            return new AgreementDialog(this);
        }

        /**
         * This activity is what HtmlActivity.start receives when a link span is tapped. It is
         * separate from the dialog's own context, which comes from the Builder constructor.
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * When true, either button closes the dialog after its listener has run.
         */
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setNegativeButton(String text, NegativeClickListener negativeClickListener) {
            this.negativeText = text;
            this.negativeListener = negativeClickListener;
            return this;
        }

        public Builder setPositiveButton(String text, PositiveClickListener positiveClickListener) {
            this.positiveText = text;
            this.positiveListener = positiveClickListener;
            return this;
        }
    }

    /**
     * Returns this, so a caller can write newBuilder(ctx)...create().display() and still keep a
     * reference to the shown dialog.
     */
    public AgreementDialog display() {
        show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy);
        // Back presses and outside taps are both disabled, so the dialog closes only through
        // dismiss(), called from a button handler or by the caller.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }


    /**
     * Depends on the layout that onCreate sets; before that, findViewById finds nothing. An empty
     * button text keeps the layout's default label, while a null text throws.
     */
    public final void initViews() {
        TextView btOk = findViewById(R.id.btOk);
        TextView btCancel = findViewById(R.id.btCancel);
        TextView messageText = findViewById(R.id.tvContent);
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (!positiveText.isEmpty()) {
            btOk.setText(positiveText);
        }
        if (!negativeText.isEmpty()) {
            btCancel.setText(negativeText);
        }
        btOk.setOnClickListener(this::onPositiveClick);
        btCancel.setOnClickListener(this::onNegativeClick);
        tvTitle.setText("温馨提示");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("亲爱的用户，感谢您信任并使用示例商城app！\n" +
                "　　依据最新法律要求，我们更新了用户协议、隐私政策，" +
                "并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享、转让、公开和保护。" +
                "请您仔细阅读《示例商城用户协议》和《隐私政策》,并确认了解我们对您的个人信息处理原则。\n" +
                "说明如下：\n" +
                "我们将通过\"隐私政策\"向您说明：\n" +
                "1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、配送地址等）。\n" +
                "2、您可以对上述信息进行访问、更正、删除，我们也将提供专门的个人信息保护联系方式。\n" +
                "3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");
        // The span 95 to 105 (end exclusive) covers the ten characters of 《示例商城用户协议》 in the fourth
        // sentence. The count starts at the beginning of the text and includes the newline and the
        // two full-width spaces, so any change to the earlier wording must move these offsets.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00C580"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(activity, "http://static.shop.example/app/serviceAgreement.html");
            }
        }, 95, 105, 0);

        // Offsets 106 to 112 cover the six characters of 《隐私政策》, which begin right after the 和 at
        // index 105 that follows the first title.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00C580"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(activity, "http://static.shop.example/app/privacyAgreement.html");
            }
        }, 106, 112, 0);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan
        // objects, so the titles would not open anything.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(ssb,
                TextView.BufferType.SPANNABLE);
        messageText.setLineSpacing(1f, 1.5f);

        if (centered) {
            messageText.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Private, so dialogs can only be made through Builder.create(). The style resource is passed
     * to Dialog as the window theme.
     */
    private AgreementDialog(Builder builder) {
        super(builder.context, R.style.CustomAlertDialog);
        this.title = builder.title;
        this.message = builder.message;
        this.context = builder.context;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.negativeListener = builder.negativeListener;
        this.positiveListener = builder.positiveListener;
        this.width = builder.width;
        this.height = builder.height;
        this.margin = builder.margin;
        this.centered = builder.centered;
        this.outsideCancelable = builder.outsideCancelable;
        this.activity = builder.activity;
        this.dismissOnClick = builder.dismissOnClick;
    }
}
