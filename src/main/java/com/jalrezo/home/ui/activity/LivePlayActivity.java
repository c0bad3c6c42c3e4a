package com.jalrezo.home.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseActivity;
import com.jalrezo.home.bean.LiveChannelGroup;
import com.jalrezo.home.bean.LiveChannelItem;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Live TV: plays a channel of the source config's live groups (ApiConfig's channel groups) in a
 * VideoView. OK/Menu slides in the channel panel (groups left, channels right; ShowPanelRunnable),
 * which hides itself after 5 s without use (HidePanelRunnable); Up/Down switch channel,
 * Left/Right switch a channel's source, Back first closes the panel.
 */
public class LivePlayActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public VideoView videoView;
    public TextView channelInfo;
    public View channelPanel;
    public RecyclerView groupListView;
    public RecyclerView channelListView;
    public GroupAdapter groupAdapter;
    public ChannelAdapter channelAdapter;
    public final List<LiveChannelGroup> groups = new ArrayList<>();
    public int currentGroupIndex = 0;
    public int currentChannelIndex = 0;
    public int currentSourceIndex = 0;
    public final Runnable autoHideTask = new HidePanelRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    public void init() {
        videoView = findViewById(R.id.live_video);
        channelInfo = findViewById(R.id.tv_live_channel);
        channelPanel = findViewById(R.id.live_channel_panel);
        groupListView = findViewById(R.id.live_group_list);
        channelListView = findViewById(R.id.live_channel_list);

        // The panel starts off screen to the left, where the show animation starts from.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) channelPanel.getLayoutParams();
        params.leftMargin = -params.width;
        channelPanel.setLayoutParams(params);

        for (LiveChannelGroup group : ApiConfig.get().getChannelGroupList()) {
            if (group.getLiveChannels() != null && !group.getLiveChannels().isEmpty()) {
                groups.add(group);
            }
        }
        groupAdapter = new GroupAdapter(this);
        channelAdapter = new ChannelAdapter(this);
        groupListView.setLayoutManager(new LinearLayoutManager(this));
        channelListView.setLayoutManager(new LinearLayoutManager(this));
        groupListView.setAdapter(groupAdapter);
        channelListView.setAdapter(channelAdapter);
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, "播放失败，请切换线路", Toast.LENGTH_SHORT).show();
            return true;
        });
        videoView.setOnPreparedListener(mp -> mp.start());

        if (groups.isEmpty()) {
            Toast.makeText(this, "暂无直播源", Toast.LENGTH_SHORT).show();
            return;
        }
        groupAdapter.selectedPosition = 0;
        channelAdapter.setChannels(groups.get(0).getLiveChannels());
        playChannel(0, 0);
    }

    public List<LiveChannelItem> currentChannels() {
        if (currentGroupIndex < 0 || currentGroupIndex >= groups.size()) {
            return new ArrayList<>();
        }
        return groups.get(currentGroupIndex).getLiveChannels();
    }

    public void selectGroup(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return;
        }
        int old = groupAdapter.selectedPosition;
        groupAdapter.selectedPosition = groupIndex;
        if (old >= 0) {
            groupAdapter.notifyItemChanged(old);
        }
        groupAdapter.notifyItemChanged(groupIndex);
        channelAdapter.setChannels(groups.get(groupIndex).getLiveChannels());
        channelAdapter.setSelectedPosition(groupIndex == currentGroupIndex ? currentChannelIndex : -1);
        restartAutoHide();
    }

    public void playChannel(int groupIndex, int channelIndex) {
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return;
        }
        List<LiveChannelItem> channels = groups.get(groupIndex).getLiveChannels();
        if (channelIndex < 0 || channelIndex >= channels.size()) {
            return;
        }
        if (groupIndex != currentGroupIndex || channelIndex != currentChannelIndex) {
            currentSourceIndex = 0;
        }
        currentGroupIndex = groupIndex;
        currentChannelIndex = channelIndex;
        playCurrent();
    }

    public void playCurrent() {
        List<LiveChannelItem> channels = currentChannels();
        if (currentChannelIndex < 0 || currentChannelIndex >= channels.size()) {
            return;
        }
        LiveChannelItem item = channels.get(currentChannelIndex);
        ArrayList<String> urls = item.getChannelUrls();
        if (urls == null || urls.isEmpty()) {
            Toast.makeText(this, "该频道没有播放地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentSourceIndex < 0 || currentSourceIndex >= urls.size()) {
            currentSourceIndex = 0;
        }
        String info = item.getChannelName();
        if (urls.size() > 1) {
            info += "  [" + (currentSourceIndex + 1) + "/" + urls.size() + "]";
        }
        channelInfo.setText(info);
        videoView.setVideoURI(Uri.parse(urls.get(currentSourceIndex)));
    }

    public void switchChannel(int step) {
        List<LiveChannelItem> channels = currentChannels();
        if (channels.isEmpty()) {
            return;
        }
        int next = (currentChannelIndex + step + channels.size()) % channels.size();
        playChannel(currentGroupIndex, next);
    }

    public void switchSource(int step) {
        List<LiveChannelItem> channels = currentChannels();
        if (currentChannelIndex < 0 || currentChannelIndex >= channels.size()) {
            return;
        }
        ArrayList<String> urls = channels.get(currentChannelIndex).getChannelUrls();
        if (urls == null || urls.size() < 2) {
            return;
        }
        currentSourceIndex = (currentSourceIndex + step + urls.size()) % urls.size();
        playCurrent();
    }

    public void showPanel() {
        if (groups.isEmpty()) {
            return;
        }
        groupAdapter.selectedPosition = -1;
        groupAdapter.notifyDataSetChanged();
        channelAdapter.setChannels(currentChannels());
        handler.post(new ShowPanelRunnable(this));
    }

    public void hidePanel() {
        handler.removeCallbacks(autoHideTask);
        handler.post(autoHideTask);
    }

    public void restartAutoHide() {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 5000L);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean panelShown = channelPanel != null && channelPanel.getVisibility() == View.VISIBLE;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (panelShown) {
                restartAutoHide();
            } else {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_MENU:
                        showPanel();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        switchChannel(-1);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        switchChannel(1);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        switchSource(-1);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        switchSource(1);
                        return true;
                    default:
                        break;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (channelPanel != null && channelPanel.getVisibility() == View.VISIBLE) {
            hidePanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null && !groups.isEmpty()) {
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    private static TextView makeRow(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad, pad);
        tv.setTextSize(20);
        tv.setFocusable(true);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView view) {
            super(view);
            text = view;
        }
    }

    /** The group column; selectedPosition is the group whose channels are listed (-1: none). */
    public static final class GroupAdapter extends RecyclerView.Adapter<RowHolder> {
        public final LivePlayActivity activity;
        public int selectedPosition = -1;

        public GroupAdapter(LivePlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(makeRow(parent));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.text.setText(activity.groups.get(position).getGroupName());
            holder.text.setTextColor(position == selectedPosition ? 0xFF02F8E1 : Color.WHITE);
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                v.setBackgroundColor(hasFocus ? 0x55FFFFFF : Color.TRANSPARENT);
                int pos = holder.getAdapterPosition();
                if (hasFocus && pos >= 0 && pos != selectedPosition) {
                    activity.selectGroup(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return activity.groups.size();
        }
    }

    /** The channel column of the selected group; the playing channel is marked. */
    public static final class ChannelAdapter extends RecyclerView.Adapter<RowHolder> {
        public final LivePlayActivity activity;
        public final List<LiveChannelItem> channels = new ArrayList<>();
        public int selectedPosition = -1;

        public ChannelAdapter(LivePlayActivity activity) {
            this.activity = activity;
        }

        public void setChannels(List<LiveChannelItem> list) {
            channels.clear();
            if (list != null) {
                channels.addAll(list);
            }
            notifyDataSetChanged();
        }

        public void setSelectedPosition(int position) {
            int old = selectedPosition;
            selectedPosition = position;
            if (old >= 0 && old < channels.size()) {
                notifyItemChanged(old);
            }
            if (position >= 0 && position < channels.size()) {
                notifyItemChanged(position);
            }
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(makeRow(parent));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            LiveChannelItem item = channels.get(position);
            holder.text.setText(item.getChannelNum() > 0 ? item.getChannelNum() + "  " + item.getChannelName() : item.getChannelName());
            holder.text.setTextColor(position == selectedPosition ? 0xFF02F8E1 : Color.WHITE);
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> v.setBackgroundColor(hasFocus ? 0x55FFFFFF : Color.TRANSPARENT));
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                int group = activity.groupAdapter.selectedPosition >= 0 ? activity.groupAdapter.selectedPosition : activity.currentGroupIndex;
                if (pos >= 0) {
                    activity.playChannel(group, pos);
                    setSelectedPosition(pos);
                    activity.hidePanel();
                }
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
