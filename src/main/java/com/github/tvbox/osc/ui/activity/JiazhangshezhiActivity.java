/*
 * Lets the user pick one of four launcher models and manage a stored password that, while
 * protection is switched on, must be entered before a model change takes effect. init reads the
 * password, the protection flag and the saved model from MMkvUtils to fill two status labels, mark
 * and focus the current model row, and attach every click handler. Each handler checks the stored
 * password first, then opens showSetPwdDialog with a mode code or goes straight to
 * showModelDialog. Confirming a model change wipes Hawk storage except a few preserved keys, saves
 * the model, closes all activities and starts StartActivity.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.dialog.PasswordDialog;
import com.github.tvbox.osc.util.AppManager;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.view.HomeDialog;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class JiazhangshezhiActivity extends BaseActivity {
    /**
     * Hawk key copied aside by performCleanup so the agreement answer survives the wipe.
     */
    private static final String AGREEMENT_ACCEPTED = "agreement_accepted";
    
    private ImageView ivLeft;
    private ImageView ivLeftxx;
    private ImageView ivRight;
    private ImageView ivThree;
    private TextView tvOpen;
    private TextView tvPwd;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_jiazhangshezhi;
    }

    @Override
    public void init() {
        ivLeft = findViewById(R.id.iv_left);
        ivLeftxx = findViewById(R.id.iv_leftxx);
        ivRight = findViewById(R.id.iv_right);
        ivThree = findViewById(R.id.iv_three);
        tvOpen = findViewById(R.id.tv_openPwd);
        tvPwd = findViewById(R.id.tv_setPwd);
        // The two status labels show the state at the time the screen opens; the password dialogs
        // rewrite them after each successful set, clear or toggle.
        if (MMkvUtils.getOpenPwd())
            tvOpen.setText("开启中");
        else
            tvOpen.setText("未开启");
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            tvPwd.setText("未设置");
        } else
            tvPwd.setText("已设置");
        // Stored value maps to a row as 2 to lin_left, 1 to lin_right, 4 to lin_rightxx, and
        // anything else, including 3 or an unknown value, to lin_three; the matching check icon is
        // shown and that row takes focus.
        model = MMkvUtils.launcherModel();
        if (model == 2) {
            findViewById(R.id.lin_left).requestFocus();
            ivLeft.setVisibility(View.VISIBLE);
        } else if (model == 1) {
            findViewById(R.id.lin_right).requestFocus();
            ivRight.setVisibility(View.VISIBLE);
        } else if (model == 4) {
            findViewById(R.id.lin_rightxx).requestFocus();
            ivLeftxx.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lin_three).requestFocus();
            ivThree.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.lin_right).setOnClickListener(view -> onRightModelClick(view));
        findViewById(R.id.lin_left).setOnClickListener(view -> onLeftModelClick(view));
        findViewById(R.id.lin_rightxx).setOnClickListener(view -> onRightXxModelClick(view));
        findViewById(R.id.lin_three).setOnClickListener(view -> onThreeModelClick(view));
        findViewById(R.id.lin_setPwd).setOnClickListener(view -> onSetPasswordClick(view));
        findViewById(R.id.lin_openPwd).setOnClickListener(view -> onOpenPwdToggleClick(view));
        findViewById(R.id.lin_revise).setOnClickListener(view -> onRevisePwdClick(view));
        findViewById(R.id.lin_clear).setOnClickListener(view -> onClearPwdClick(view));
    }

    /**
     * Pending model choice, first loaded from storage in init, then overwritten by whichever model
     * row is clicked. It is read only when the restart confirmation is accepted, so it must be set
     * before any dialog opens.
     */
    private int model;

    /**
     * The model is set before any dialog opens, so the restart confirmation saves this choice.
     * With no stored password, or with protection switched off, the confirmation shows at once.
     * Otherwise the password must first pass mode 2.
     */
    private void onLeftModelClick(View view) {
        model = 2;
        if (TextUtils.isEmpty(MMkvUtils.getPwd()) || !MMkvUtils.getOpenPwd()) {
            showModelDialog();
            return;
        }
        MMkvUtils.getOpenPwd();
        showSetPwdDialog(2, "输入密码");
    }

    /**
     * Same flow as onLeftModelClick, recording model 1; the next two handlers record 4 and 3.
     */
    private void onRightModelClick(View view) {
        model = 1;
        if (TextUtils.isEmpty(MMkvUtils.getPwd()) || !MMkvUtils.getOpenPwd()) {
            showModelDialog();
            return;
        }
        MMkvUtils.getOpenPwd();
        showSetPwdDialog(2, "输入密码");
    }

    private void onRightXxModelClick(View view) {
        model = 4;
        if (TextUtils.isEmpty(MMkvUtils.getPwd()) || !MMkvUtils.getOpenPwd()) {
            showModelDialog();
            return;
        }
        MMkvUtils.getOpenPwd();
        showSetPwdDialog(2, "输入密码");
    }

    private void onThreeModelClick(View view) {
        model = 3;
        if (TextUtils.isEmpty(MMkvUtils.getPwd()) || !MMkvUtils.getOpenPwd()) {
            showModelDialog();
            return;
        }
        MMkvUtils.getOpenPwd();
        showSetPwdDialog(2, "输入密码");
    }

    /**
     * A new password can be set only while none is stored; an existing one must go through revise
     * or clear instead.
     */
    private void onSetPasswordClick(View view) {
        if (TextUtils.isEmpty(MMkvUtils.getPwd()))
            showSetPwdDialog(1, "设置密码");
        else
            ToastUtils.a("已设置密码");
    }

    /**
     * Both titles open the same mode-5 verification; the title only reflects the current flag, and
     * the actual flip happens in showOpenPwdDialog.
     */
    private void onOpenPwdToggleClick(View view) {
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
            return;
        }
        if (MMkvUtils.getOpenPwd())
            showSetPwdDialog(5, "关闭密码");
        else
            showSetPwdDialog(5, "开启密码");
    }

    /**
     * Revise and clear both refuse to open a dialog until a password exists, since their dialogs
     * compare input against the stored value.
     */
    private void onRevisePwdClick(View view) {
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
            return;
        }
        showSetPwdDialog(3, "输入旧密码");
    }

    private void onClearPwdClick(View view) {
        if (TextUtils.isEmpty(MMkvUtils.getPwd())) {
            ToastUtils.a("未设置密码,请先设置密码");
            return;
        }
        showSetPwdDialog(4, "清理密码");
    }

    // Wipes Hawk storage but keeps the agreement flag and the custom app entries.
    private void performCleanup() {
        try {
            HashMap<String, Object> preservedData = new HashMap<>();
            if (Hawk.contains(AGREEMENT_ACCEPTED)) {
                preservedData.put(AGREEMENT_ACCEPTED, Hawk.get(AGREEMENT_ACCEPTED));
            }
            // Indices run 0 through 8 inclusive, so up to 9 keys of each prefix, 18 in all, are
            // captured besides the agreement key.
            for (int i = 0; i <= 8; i++) {
                String key1 = "custom_app_" + i;
                if (Hawk.contains(key1)) {
                    preservedData.put(key1, Hawk.get(key1));
                }
                String key2 = "custom_app_2_" + i;
                if (Hawk.contains(key2)) {
                    preservedData.put(key2, Hawk.get(key2));
                }
            }
            // Preserved values already sit in the in-memory map at this point, so deleteAll cannot
            // lose them before they are written back below.
            Hawk.deleteAll();
            for (Map.Entry<String, Object> entry : preservedData.entrySet()) {
                Hawk.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
        }
    }

    private void showModelDialog() {
        HomeDialog.Builder builder = new HomeDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否立即生效,立即生效会重新启动软件");
        builder.setPositiveButton("立即生效", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleanup runs before the model is saved through MMkvUtils, then every activity is
                // finished and StartActivity is launched to rebuild the app with the new model.
                performCleanup();
                dialog.dismiss();
                MMkvUtils.saveLauncherModel(model);
                AppManager.getInstance().finishAllActivity();
                Intent intent = new Intent(JiazhangshezhiActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showOpenPwdDialog() {
        // This value only chooses the title and message; the positive button reads the flag again
        // when clicked.
        boolean open = MMkvUtils.getOpenPwd();

        HomeDialog.Builder builder = new HomeDialog.Builder(this);
        if (!open) {
            builder.setTitle("提示");
            builder.setMessage("开启后，切换主题需要密码");
        } else {
            builder.setTitle("桌面密码关闭");
            builder.setMessage("关闭后，切换主题不再需要密码");
        }
        builder.setPositiveButton("确定开启密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Flips whatever is stored at click time, e.g. false becomes true, is saved, and
                // the label shows the enabled text.
                boolean targetState = !MMkvUtils.getOpenPwd();
                MMkvUtils.saveOpenPwd(targetState);
                tvOpen.setText(targetState ? "开启中" : "未开启");
            }
        });
        builder.setNeutralButton("我点错了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // t: 1 set, 2 verify before switching model, 3 change, 4 clear, other toggle protection
    private void showSetPwdDialog(int t, String setPwd) {
        PasswordDialog.create(setPwd, new PasswordDialog.OnPasswordDialogListener() {
            @Override
            public void ok(PasswordDialog dialog, String pwd) {
                // Empty input returns without dismissing, leaving the dialog open for another try.
                if (t == 1) {
                    if (TextUtils.isEmpty(pwd)) {
                        return;
                    }
                    MMkvUtils.savePwd(pwd);
                    ToastUtils.a("设置成功");
                    tvPwd.setText("已设置");
                    dialog.dismiss();
                } else if (t == 2) {
                    // A mismatch keeps the dialog open for a retry; a match opens the restart
                    // confirmation, which saves the model field set by the row handler.
                    if (!pwd.equals(MMkvUtils.getPwd())) {
                        ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                        return;
                    }
                    showModelDialog();
                    dialog.dismiss();
                } else if (t == 3) {
                    // Only after this check passes is the first dialog dismissed and the second
                    // one opened for the new value.
                    if (!MMkvUtils.getPwd().equals(pwd)) {
                        ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                        return;
                    }
                    dialog.dismiss();
                    // The old password has already matched at this point. A non-empty entry from
                    // the second dialog replaces the stored password; empty input is ignored.
                    PasswordDialog.create("输入新密码", new PasswordDialog.OnPasswordDialogListener() {
                        @Override
                        public void ok(PasswordDialog dialog, String pwd) {
                            if (TextUtils.isEmpty(pwd)) {
                                return;
                            }
                            MMkvUtils.savePwd(pwd);
                            ToastUtils.a("修改成功");
                            dialog.dismiss();
                        }
                    }).show(getSupportFragmentManager(), null);
                } else if (t == 4) {
                    if (!pwd.equals(MMkvUtils.getPwd())) {
                        ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                        return;
                    }
                    // Clearing the password also switches protection off, so both labels return to
                    // their unset text together.
                    MMkvUtils.clearPwd();
                    ToastUtils.a("清理成功！");
                    MMkvUtils.saveOpenPwd(false);
                    tvOpen.setText("未开启");
                    tvPwd.setText("未设置");
                    dialog.dismiss();
                } else {
                    // After a match the confirmation dialog performs the toggle; closing this
                    // dialog alone changes nothing.
                    if (!MMkvUtils.getPwd().equals(pwd)) {
                        ToastUtils.a("密码错误,如有需要请在会员中心联系微信客服");
                        return;
                    }
                    showOpenPwdDialog();
                    dialog.dismiss();
                }
            }
        }).show(getSupportFragmentManager(), null);

    }
}
