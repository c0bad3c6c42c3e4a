/*
 * Shows a numeric keypad dialog that collects a four-digit code and hands it to a listener. create
 * stores the title in the fragment arguments and the listener on the instance; createView inflates
 * the layout and initView binds the ten digit keys plus delete, clear and ok to onClick. Digits
 * build up in password, capped at four, and updatePasswordUI mirrors each entered character into
 * one of four text views. ok passes on only a complete four-digit entry and does not dismiss the
 * dialog itself, leaving that to the listener.
 */
package com.github.tvbox.osc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.dialog.base.BaseDialogFragment;

public class PasswordDialog extends BaseDialogFragment implements View.OnClickListener {


    @Override
    public float dim() {
        // The base class copies this value into the window's dimAmount in both onCreateDialog and
        // onResume.
        return 6.7f;
    }

    /**
     * One text view per digit slot; the four slots match the length checks in inputPassword and
     * ok.
     */
    private TextView[] tvPassword = new TextView[4];
    private String password = "";


    /**
     * Public with no arguments so the framework can re-instantiate it; callers use create, which
     * sets the title argument and the listener.
     */
    public PasswordDialog() {

    }

    private void clear() {
        password = "";
        updatePasswordUI();
    }

    /**
     * The listener is kept in a field, not in the bundle, so an instance recreated through the
     * no-argument constructor has no listener and ok then does nothing.
     */
    public static PasswordDialog create(String title, OnPasswordDialogListener onPasswordDialogListener) {
        PasswordDialog passwordDialog = new PasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        passwordDialog.setArguments(bundle);
        passwordDialog.onPasswordDialogListener = onPasswordDialogListener;
        return passwordDialog;
    }

    private void delete() {
        // An empty entry returns without touching the UI.
        if (password.isEmpty()) return;
        password = password.substring(0, password.length() - 1);
        updatePasswordUI();
    }

    private void initView() {
        TextView textView = findView(R.id.tvTitle);
        // A missing or empty title dismisses the dialog, but the view binding below still runs in
        // either case.
        if (getArguments() != null) {
            String title = getArguments().getString("title", "");
            if (title.isEmpty()) {
                dismiss();
            } else {
                textView.setText(title);
            }
        } else {
            dismiss();
        }
        tvPassword[0] = findView(R.id.tvPassword1);
        tvPassword[1] = findView(R.id.tvPassword2);
        tvPassword[2] = findView(R.id.tvPassword3);
        tvPassword[3] = findView(R.id.tvPassword4);
        View key1 = findView(R.id.key1);
        key1.setOnClickListener(this);
        // Gives the keypad its initial focus on key 1.
        key1.requestFocus();
        findView(R.id.key0).setOnClickListener(this);
        findView(R.id.key2).setOnClickListener(this);
        findView(R.id.key3).setOnClickListener(this);
        findView(R.id.key4).setOnClickListener(this);
        findView(R.id.key5).setOnClickListener(this);
        findView(R.id.key6).setOnClickListener(this);
        findView(R.id.key7).setOnClickListener(this);
        findView(R.id.key8).setOnClickListener(this);
        findView(R.id.key9).setOnClickListener(this);
        findView(R.id.keyDelete).setOnClickListener(this);
        findView(R.id.keyClear).setOnClickListener(this);
        findView(R.id.keyOk).setOnClickListener(this);
    }

    private void inputPassword(String text) {
        // Digits past the fourth are ignored, e.g. pressing 5 after 1234 leaves 1234.
        if (password.length() >= 4) return;
        password += text;
        updatePasswordUI();
    }

    private void ok() {
        if (onPasswordDialogListener == null) return;
        // A partial entry such as 123 is not reported.
        if (password.length() != 4) return;
        onPasswordDialogListener.ok(this, password);
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        setContentView(R.layout.tvbox_dialog_password);
        initView();
    }

    @Override
    public boolean isCancelable() {
        // Returning false makes the base setContentView leave rootView without a tap-to-dismiss
        // listener and skip its back-key handler.
        return false;
    }

    private void updatePasswordUI() {
        // All four slots are blanked first and then the first password.length() slots are filled,
        // so a deletion also clears the slot it leaves; e.g. 12 shows 1 and 2 in the first two
        // slots and leaves the last two empty.
        char[] chars = password.toCharArray();
        for (TextView textView : tvPassword) {
            textView.setText("");
        }
        for (int i = 0; i < chars.length; i++) {
            tvPassword[i].setText(String.valueOf(chars[i]));
        }
    }

    @Override
    public void onClick(View v) {
        // Digit keys append their digit, while clear, delete and ok run the matching helper;
        // clicks from any other view are ignored.
        if (v.getId() == R.id.key0) {
            inputPassword("0");
        } else if (v.getId() == R.id.key1) {
            inputPassword("1");
        } else if (v.getId() == R.id.key2) {
            inputPassword("2");
        } else if (v.getId() == R.id.key3) {
            inputPassword("3");
        } else if (v.getId() == R.id.key4) {
            inputPassword("4");
        } else if (v.getId() == R.id.key5) {
            inputPassword("5");
        } else if (v.getId() == R.id.key6) {
            inputPassword("6");
        } else if (v.getId() == R.id.key7) {
            inputPassword("7");
        } else if (v.getId() == R.id.key8) {
            inputPassword("8");
        } else if (v.getId() == R.id.key9) {
            inputPassword("9");
        } else if (v.getId() == R.id.keyClear) {
            clear();
        } else if (v.getId() == R.id.keyDelete) {
            delete();
        } else if (v.getId() == R.id.keyOk) {
            ok();
        }
    }

    /**
     * Called with the dialog and the four-digit string when ok is pressed with a full entry.
     */
    public interface OnPasswordDialogListener {
        void ok(PasswordDialog dialog, String password);
    }

    private OnPasswordDialogListener onPasswordDialogListener;

}
