package androidx.base;

import android.app.AlertDialog;
import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: picks the DNS-over-HTTPS choice ("doh_url", an index into {@link DohHelper#dohNames}). */
public final class DnsClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public DnsClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] names = DohHelper.dohNames.toArray(new String[0]);
        int current = Hawk.get("doh_url", 0);
        new AlertDialog.Builder(activity)
                .setTitle("安全DNS")
                .setSingleChoiceItems(names, current, (dialog, which) -> {
                    Hawk.put("doh_url", which);
                    activity.dnsText.setText(names[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
