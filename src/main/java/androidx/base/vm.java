package androidx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;

import java.util.ArrayList;

/**
 * Message list of AIChatActivity: the user's messages on the right, the assistant's on the left.
 * The list is the activity's own (shared, not copied); a() appends a message.
 */
public final class vm extends RecyclerView.Adapter<vm.Holder> {

    public interface OnMessageLongClickListener {
        void onMessageLongClick(in message, int position);
    }

    public final ArrayList list;
    public OnMessageLongClickListener longClickListener;

    public vm(ArrayList list) {
        this.list = list;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Appends a message to the shared list. */
    @SuppressWarnings("unchecked")
    public void a(in message) {
        list.add(message);
        notifyItemInserted(list.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vm_chat_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        in message = (in) list.get(position);
        boolean user = message.a == in.TYPE_USER;
        holder.userText.setVisibility(user ? View.VISIBLE : View.GONE);
        holder.aiText.setVisibility(user ? View.GONE : View.VISIBLE);
        TextView shown = user ? holder.userText : holder.aiText;
        shown.setText(message.b);
        shown.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (longClickListener != null && pos >= 0 && pos < list.size()) {
                longClickListener.onMessageLongClick((in) list.get(pos), pos);
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView aiText;
        public final TextView userText;

        public Holder(View itemView) {
            super(itemView);
            aiText = itemView.findViewById(R.id.tv_ai_message);
            userText = itemView.findViewById(R.id.tv_user_message);
        }
    }
}
