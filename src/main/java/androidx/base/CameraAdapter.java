package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * MonitorActivity's camera grid: one focusable tile per camera (gl) showing its name. A click
 * opens the camera, a long press asks to remove it; focus changes go to focusStateListener, and
 * Up from the first row goes to the back button (backButtonId).
 */
public final class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.Holder> {

    public interface OnCameraActionListener {
        void onCameraClick(int position, gl camera);

        void onCameraLongClick(int position, gl camera);
    }

    public interface FocusStateListener {
        void onFocusChanged(int position, boolean hasFocus);
    }

    public final Context context;
    public final List list;
    public OnCameraActionListener actionListener;
    public FocusStateListener focusStateListener;
    public int backButtonId = View.NO_ID;
    private RecyclerView recyclerView;

    public CameraAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCameraActionListener(OnCameraActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
    }

    private boolean isFirstRow(int position) {
        RecyclerView.LayoutManager lm = recyclerView != null ? recyclerView.getLayoutManager() : null;
        if (lm instanceof GridLayoutManager) {
            return position < ((GridLayoutManager) lm).getSpanCount();
        }
        return position == 0;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        int height = (int) (120 * context.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0xFF333333);
        tv.setFocusable(true);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final gl camera = (gl) list.get(position);
        holder.name.setText(camera.getName());
        holder.itemView.setNextFocusUpId(isFirstRow(position) ? backButtonId : View.NO_ID);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (actionListener != null && pos >= 0) {
                actionListener.onCameraClick(pos, (gl) list.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (actionListener != null && pos >= 0) {
                actionListener.onCameraLongClick(pos, (gl) list.get(pos));
            }
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundColor(hasFocus ? 0xFF2196F3 : 0xFF333333);
            if (focusStateListener != null) {
                focusStateListener.onFocusChanged(holder.getAdapterPosition(), hasFocus);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
