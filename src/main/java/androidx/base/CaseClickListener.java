package androidx.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrezo.home.ui.activity.MonitorActivity;

/**
 * Click handlers of MonitorActivity (one class, switched on the kind): 1 is "add camera", a
 * dialog listing the device's cameras; the chosen one joins the saved list.
 */
public final class CaseClickListener implements View.OnClickListener {
    public final int a;
    public final MonitorActivity b;

    public CaseClickListener(int kind, MonitorActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final void onClick(View view) {
        if (a != 1) {
            return;
        }
        final MonitorActivity activity = b;
        final RadioGroup group = new RadioGroup(activity);
        activity.pendingRadioGroup = group;
        activity.loadCameraOptions(group);
        activity.pendingDialog = new AlertDialog.Builder(activity)
                .setTitle("添加摄像头")
                .setView(group)
                .setPositiveButton("添加", (dialog, which) -> {
                    RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
                    if (checked == null) {
                        return;
                    }
                    String id = String.valueOf(checked.getTag());
                    activity.cameraList.add(new gl(id, checked.getText().toString(), "camera://" + id));
                    activity.cameraAdapter.notifyDataSetChanged();
                    activity.saveCameraList();
                    activity.updateEmptyState();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
