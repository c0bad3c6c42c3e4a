package androidx.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.tvbox.osc.ui.tv.QRCodeGen;
import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Click listeners, one per kind: 1 AIChatActivity's QR button shows, full screen, the QR code and
 * address of the local push server (for phones on the same Wi-Fi); a click anywhere closes it.
 */
public final class bb implements View.OnClickListener {
    public final int a;
    public final Object b;

    public bb(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 1:
                showPushQrCode((AIChatActivity) b);
                break;
            default:
                break;
        }
    }

    private static void showPushQrCode(AIChatActivity activity) {
        activity.dismissOverlayPopup();
        LocalServer.get().start();
        String address = LocalServer.get().getAddress(false);
        float density = activity.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xCC000000);
        root.setOnClickListener(view -> activity.dismissOverlayPopup());

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        box.addView(title);

        if (address != null) {
            title.setText("同一WiFi下的手机扫码推送\n" + address);
            int size = (int) (240 * density);
            Bitmap qr = QRCodeGen.generateBitmap(address, size, size, 1);
            ImageView image = new ImageView(activity);
            image.setImageBitmap(qr);
            box.addView(image, new LinearLayout.LayoutParams(size, size));
        } else {
            title.setText("推送服务未启动，请稍后重试");
        }

        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        popup.setOutsideTouchable(true);
        activity.overlayPopup = popup;
        popup.showAtLocation(activity.chatRecycler, Gravity.CENTER, 0, 0);
        root.requestFocus();
    }
}
