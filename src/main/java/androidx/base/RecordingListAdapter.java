package androidx.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.ui.activity.PlaybackActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PlaybackActivity's list of recordings (its videoFiles): one focusable row per file with name,
 * time and size. A click plays the file, a long press deletes it (through the listener); Up from
 * the first row goes to the back button (firstRowUpId).
 */
public final class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.Holder> {

    public interface Listener {
        void onPlay(int position, File file);

        void onDelete(int position, File file);
    }

    public final PlaybackActivity activity;
    public int firstRowUpId = View.NO_ID;
    public Listener listener;

    public RecordingListAdapter(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView view) {
            super(view);
            text = view;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.WHITE);
        tv.setFocusable(true);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = activity.videoFiles.get(position);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified()));
        holder.text.setText(file.getName() + "  " + time + "  " + (file.length() / 1024 / 1024) + "MB");
        if (position == 0) {
            holder.itemView.setNextFocusUpId(firstRowUpId);
        } else {
            holder.itemView.setNextFocusUpId(View.NO_ID);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0) {
                listener.onPlay(pos, activity.videoFiles.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0) {
                listener.onDelete(pos, activity.videoFiles.get(pos));
            }
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                v.setBackgroundColor(hasFocus ? 0xFF2196F3 : Color.TRANSPARENT));
    }

    @Override
    public int getItemCount() {
        return activity.videoFiles.size();
    }
}
