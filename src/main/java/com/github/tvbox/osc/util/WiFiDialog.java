package com.github.tvbox.osc.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;

public class WiFiDialog extends Dialog {

    public WiFiDialog(Context context) {
        super(context);
    }

    public WiFiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WiFiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        getWindow().setWindowAnimations(R.style.DialogAnim);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    public static class Builder {
        private Context context;
        private String neutralButtonText;
        private String positiveButtonText;
        private View contentView;
        private android.content.DialogInterface.OnClickListener neutralButtonClickListener;
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNeutralButton(int neutralButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.neutralButtonText = (String) context.getText(neutralButtonText);
            this.neutralButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.neutralButtonText = neutralButtonText;
            this.neutralButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public WiFiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final WiFiDialog dialog = new WiFiDialog(context, R.style.WiFiDialog);
            View layout = inflater.inflate(R.layout.tvbox_wifi_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the positive button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.wifi_dialog_bt1)).setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.wifi_dialog_bt1))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no positive button just set the visibility to GONE
                layout.findViewById(R.id.wifi_dialog_bt1).setVisibility(
                        View.GONE);
            }
            // set the neutral button
            if (neutralButtonText != null) {
                ((Button) layout.findViewById(R.id.wifi_dialog_bt2)).setText(neutralButtonText);
                if (neutralButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.wifi_dialog_bt2))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    neutralButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                }
                            });
                }
            } else {
                // if no neutral button just set the visibility to GONE
                layout.findViewById(R.id.wifi_dialog_bt2).setVisibility(
                        View.GONE);
            }
            // set the content view
            if (contentView != null) {
                // replace the dialog body with the contentView
                ((LinearLayout) layout.findViewById(R.id.wifi_dialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.wifi_dialog_content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
