/**
 * Stand-in for AndroidX's DialogFragment (androidx.fragment.app): a Fragment shown in an android.app.Dialog.
 * show() adds it without a container; once its view is made the view becomes the dialog's content,
 * the dialog shows on start, hides on stop, and dismissing the dialog removes the fragment.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private boolean cancelable = true;
    private boolean showsDialog = true;
    private boolean dismissed = true;
    private boolean viewDestroyed;
    private Dialog dialog;

    public DialogFragment() {
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal();
    }

    public void dismissAllowingStateLoss() {
        dismissInternal();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) dismissInternal();
    }

    private void dismissInternal() {
        if (dismissed) return;
        dismissed = true;
        viewDestroyed = true;
        if (dialog != null) dialog.dismiss();
        FragmentManager fm = getFragmentManager();
        if (fm != null && !fm.isDestroyed()) fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    void afterActivityCreated() {
        if (!showsDialog) return;
        viewDestroyed = false;
        dialog = onCreateDialog(null);
        if (dialog == null) return;
        View v = getView();
        if (v != null) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            dialog.setContentView(v);
        }
        dialog.setOwnerActivity(requireActivity());
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
    }

    @Override
    void afterStart() {
        if (dialog != null) {
            viewDestroyed = false;
            dialog.show();
        }
    }

    @Override
    void afterStop() {
        if (dialog != null) dialog.hide();
    }

    @Override
    void beforeDestroyView() {
        if (dialog != null) {
            viewDestroyed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!dismissed) onDismiss(dialog);
            dialog = null;
        }
    }
}
