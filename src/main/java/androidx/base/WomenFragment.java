package androidx.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.talrora.app.R;

/** Settings page "关于我们": the app's name, version and package. */
public class WomenFragment extends BaseSettingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_women;
    }

    @Override
    public void initView(View root) {
        TextView status = root.findViewById(R.id.tv_setting_status);
        String packageName = requireContext().getPackageName();
        StringBuilder text = new StringBuilder();
        text.append("应用名称：").append(requireContext().getApplicationInfo().loadLabel(requireContext().getPackageManager()));
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(packageName, 0);
            text.append("\n版本：").append(info.versionName).append(" (").append(info.versionCode).append(")");
        } catch (PackageManager.NameNotFoundException e) {
            text.append("\n版本：未知");
        }
        text.append("\n包名：").append(packageName);
        status.setText(text.toString());
    }
}
