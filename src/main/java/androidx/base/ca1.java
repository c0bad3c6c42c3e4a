package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Custom confirm dialog (R8 name ca1): a content view over a row of two buttons, built by
 * {@link a}. Each button calls its listener and closes the dialog.
 */
public final class ca1 extends Dialog {

    private DialogInterface.OnDismissListener extraDismissListener;

    public ca1(Context context) {
        super(context);
        super.setOnDismissListener(dialog -> {
            if (extraDismissListener != null) {
                extraDismissListener.onDismiss(dialog);
            }
        });
    }

    /** A further listener told when the dialog goes away. */
    public final void setExtraDismissListener(DialogInterface.OnDismissListener listener) {
        this.extraDismissListener = listener;
    }

    /** Builder of the dialog. */
    public static final class a {
        public final Context a;
        /** Positive button text. */
        public String b;
        /** Negative button text. */
        public String c;
        /** Content view. */
        public View d;
        /** Positive button listener. */
        public DialogInterface.OnClickListener e;
        /** Negative button listener. */
        public DialogInterface.OnClickListener f;

        public a(Context context) {
            this.a = context;
        }

        public final ca1 a() {
            final ca1 dialog = new ca1(a);
            LinearLayout root = new LinearLayout(a);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (24 * a.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xEE222222);
            bg.setCornerRadius(pad / 2f);
            root.setBackground(bg);
            if (d != null) {
                if (d.getParent() instanceof ViewGroup) {
                    ((ViewGroup) d.getParent()).removeView(d);
                }
                root.addView(d, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout buttons = new LinearLayout(a);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLp.topMargin = pad;
            root.addView(buttons, rowLp);
            Button positive = null;
            if (b != null) {
                positive = addButton(dialog, buttons, b, e, DialogInterface.BUTTON_POSITIVE);
            }
            if (c != null) {
                addButton(dialog, buttons, c, f, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.setContentView(root);
            if (positive != null) {
                positive.requestFocus();
            }
            return dialog;
        }

        private Button addButton(final ca1 dialog, LinearLayout row, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(a);
            button.setText(text);
            button.setFocusable(true);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            row.addView(button, lp);
            return button;
        }
    }
}
