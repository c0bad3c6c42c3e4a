package androidx.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: edits the config address ("api_url"). */
public final class ApiClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public ApiClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setHint("请输入配置地址");
        input.setText(Hawk.get("api_url", ""));
        new AlertDialog.Builder(activity)
                .setTitle("配置地址")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    String url = input.getText().toString().trim();
                    Hawk.put("api_url", url);
                    activity.apiText.setText(url);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
