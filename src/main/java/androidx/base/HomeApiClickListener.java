package androidx.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.SourceBean;
import com.jalrezo.home.ui.activity.PlaySettingsActivity;

import java.util.List;

/** Play settings: picks the home data source among the loaded sources ("home_api"). */
public final class HomeApiClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public HomeApiClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<SourceBean> sources = ApiConfig.get().getSourceBeanList();
        if (sources == null || sources.isEmpty()) {
            Toast.makeText(activity, "暂无可用数据源", Toast.LENGTH_SHORT).show();
            return;
        }
        String currentKey = ApiConfig.get().getHomeSourceBean().getKey();
        String[] names = new String[sources.size()];
        int checked = -1;
        for (int i = 0; i < sources.size(); i++) {
            names[i] = sources.get(i).getName();
            if (sources.get(i).getKey() != null && sources.get(i).getKey().equals(currentKey)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("首页数据源")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    SourceBean source = sources.get(which);
                    ApiConfig.get().setSourceBean(source);
                    activity.homeApiText.setText(source.getName());
                    dialog.dismiss();
                })
                .show();
    }
}
