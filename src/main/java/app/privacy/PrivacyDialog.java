/*
 * Shows a non-cancelable follow-up prompt with a fixed two-line title, a short body whose two
 * bracketed titles open web pages through HtmlActivity, and up to three buttons. Builder collects
 * the texts and listeners, create() copies them into the dialog, and display() shows it. Android
 * then runs onCreate, which inflates the layout and calls initViews() to bind the views. The
 * neutral button appears only when its text is non-empty. A missing positive or neutral listener
 * is tolerated, while the third button requires one, and when dismissOnClick is set every tap ends
 * with dismiss().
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

public class PrivacyDialog extends Dialog {

    private final String title;
    private final String message;
    private final String positiveText;
    private final String neutralText;
    private final String thirdText;
    private final ThirdClickListener thirdListener;
    private final NeutralClickListener neutralListener;
    private final PositiveClickListener positiveListener;
    private Context context;
    private int width;
    private int height;
    private int margin;
    private boolean centered;
    private boolean outsideCancelable;
    private Activity activity;
    private boolean dismissOnClick;

    /**
     * Same as new Builder(context); that context becomes the dialog's window context.
     */
    static public Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface PositiveClickListener {
        void onClick(View view);
    }

    public interface NeutralClickListener {
        void onClick(View view);
    }

    public interface ThirdClickListener {
        void onClick(View view);
    }

    /**
     * A missing listener is simply skipped here, so the tap can still dismiss the dialog.
     */
    private void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    private void onNeutralClick(View view) {
        if (this.neutralListener != null) {
            this.neutralListener.onClick(view);
        }
        if (dismissOnClick) {
            dismiss();
        }
    }


    /**
     * Unlike the other two handlers, a null third listener makes requireNonNull throw, so
     * dismiss() is never reached.
     */
    private void onThirdClick(View view) {
        if (this.thirdListener != null) {
            thirdListener.onClick(view);
        } else {
            Objects.requireNonNull(this.thirdListener, "clicklistener is not null");
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * All three button texts must be set before the dialog is shown, even if only to an empty
     * string, because initViews() calls isEmpty() on each one.
     */
    public static class Builder {
        private String title;
        private Context context;
        private String message;
        private PositiveClickListener positiveListener;
        private ThirdClickListener thirdListener;
        private String positiveText;
        private String thirdText;
        private int width;
        private int height;
        private int margin;
        private boolean centered;
        private boolean outsideCancelable;
        private Activity activity;
        private boolean dismissOnClick;
        private String neutralText;

        private NeutralClickListener neutralListener;


        public Builder(Context activity) {
            this.context = activity;
        }


        /**
         * Builds a fresh dialog from the builder's current values on every call.
         */
        public PrivacyDialog create() {
            return new PrivacyDialog(this);
        }

        /**
         * This activity is what HtmlActivity.start receives when either title span is tapped.
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * The third button is bound to the view with id btCancel in initViews().
         */
        public Builder setThirdButton(String text, ThirdClickListener negativeClickListener) {
            this.thirdText = text;
            this.thirdListener = negativeClickListener;
            return this;
        }

        public Builder setPositiveButton(String text, PositiveClickListener positiveClickListener) {
            this.positiveText = text;
            this.positiveListener = positiveClickListener;
            return this;
        }

        /**
         * An empty text hides the neutral button, while a null text throws in initViews().
         */
        public Builder setNeutralButton(String text, NeutralClickListener negativeClickListener) {
            this.neutralText = text;
            this.neutralListener = negativeClickListener;
            return this;
        }
    }

    public PrivacyDialog display() {
        show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privary);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }


    /**
     * The positive and third texts replace the layout's default label only when they are
     * non-empty. The neutral button's visibility is set in both branches, so an empty neutral text
     * explicitly makes it GONE.
     */
    public final void initViews() {
        TextView btOk = findViewById(R.id.btOk);
        TextView btNeutral = findViewById(R.id.btNeutral);
        TextView btThird = findViewById(R.id.btCancel);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView messageText = findViewById(R.id.tvContent);
        if (!positiveText.isEmpty()) {
            btOk.setText(positiveText);
        }
        if (!neutralText.isEmpty()) {
            btNeutral.setVisibility(View.VISIBLE);
            btNeutral.setText(neutralText);
        } else {
            btNeutral.setVisibility(View.GONE);
        }
        if (!thirdText.isEmpty()) {
            btThird.setText(thirdText);
        }
        // The neutral handler is attached even when that button is hidden. A GONE view takes no
        // taps, so the handler then never runs.
        btOk.setOnClickListener(this::onPositiveClick);
        btNeutral.setOnClickListener(this::onNeutralClick);
        btThird.setOnClickListener(this::onThirdClick);
        tvTitle.setText("您的隐私我们将充分的尊重\n并予以最严格的保护措施，请您放心");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("亲爱的用户，您可以再次阅读《示例商城用户协议》、《隐私协议》，如您同意我们的政策内容后，您可继续使用示例商城app。");
        // Offsets 13 to 23 (end exclusive) cover 《示例商城用户协议》. The opening bracket is at index 13,
        // after the thirteen characters 亲爱的用户，您可以再次阅读, and the closing bracket is at index 22.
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
        }, 13, 23, 0);

        // Offsets 24 to 30 cover 《隐私协议》 and skip the 、 at index 23. Editing the sentence means
        // recomputing both ranges.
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
        }, 24, 30, 0);
        // Required so that taps on the text reach the ClickableSpan handlers.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(ssb,
                TextView.BufferType.SPANNABLE);
        messageText.setLineSpacing(1f, 1.5f);

        if (centered) {
            messageText.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Private, so instances can only come from Builder.create(). The style resource is passed to
     * Dialog as the theme.
     */
    private PrivacyDialog(Builder builder) {
        super(builder.context, R.style.CustomAlertDialog);
        this.title = builder.title;
        this.message = builder.message;
        this.context = builder.context;
        this.positiveText = builder.positiveText;
        this.neutralText = builder.neutralText;
        this.thirdText = builder.thirdText;
        this.thirdListener = builder.thirdListener;
        this.neutralListener = builder.neutralListener;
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
