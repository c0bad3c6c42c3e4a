package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrezo.home.bean.AbsXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.ui.activity.SosoActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the player home: a grid of a category's videos (poster, name, note), loaded page by
 * page through SourceViewModel as the last row is reached. The "首页" page shows the videos it was
 * given. A click searches the video by name (SosoActivity); showFilter opens the category's filter
 * bar in BofangqiActivity (the SortData as an event).
 */
public class GridFragment extends eh {
    public MovieSort.SortData sortData;
    public List<Movie.Video> fixedVideos;
    public TvRecyclerView gridView;
    public final GridAdapter adapter = new GridAdapter();
    public SourceViewModel viewModel;
    public int page = 1;
    public int pageCount = 1;
    public boolean loading = false;

    public static GridFragment newInstance(MovieSort.SortData sortData, List<Movie.Video> videos) {
        GridFragment fragment = new GridFragment();
        fragment.sortData = sortData;
        fragment.fixedVideos = videos;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        gridView = new TvRecyclerView(context);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView.setLayoutManager(new V7GridLayoutManager(context, 5));
        gridView.setAdapter(adapter);
        return gridView;
    }

    @Override
    public void init() {
        gridView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
                if (position >= adapter.getItemCount() - 5) {
                    loadMore();
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                Movie.Video video = adapter.getItem(position);
                if (video != null && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SosoActivity.class);
                    intent.putExtra("title", video.name);
                    startActivity(intent);
                }
            }
        });
        if (fixedVideos != null) {
            adapter.setData(fixedVideos);
            return;
        }
        viewModel = ViewModelProvider.create(this, new ViewModelProvider.NewInstanceFactory(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SourceViewModel.class));
        viewModel.b.observe(this, this::onList);
        reload();
    }

    /** Loads the category again from its first page (after a filter change). */
    public void reload() {
        if (viewModel == null) {
            return;
        }
        page = 1;
        pageCount = 1;
        adapter.setData(new ArrayList<>());
        loading = true;
        viewModel.getList(sortData, page);
    }

    public void loadMore() {
        if (viewModel == null || loading || page >= pageCount) {
            return;
        }
        loading = true;
        page++;
        viewModel.getList(sortData, page);
    }

    public void onList(AbsXml absXml) {
        loading = false;
        if (absXml == null || absXml.movie == null || absXml.movie.videoList == null) {
            return;
        }
        pageCount = Math.max(absXml.movie.pagecount, page);
        adapter.addData(absXml.movie.videoList);
    }

    public void showFilter() {
        if (sortData != null && sortData.filters != null && !sortData.filters.isEmpty()) {
            EventBus.getDefault().post(sortData);
        }
    }

    public static final class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        public final List<Movie.Video> data = new ArrayList<>();

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView poster;
            public final TextView name;
            public final TextView note;

            public Holder(LinearLayout view, ImageView poster, TextView name, TextView note) {
                super(view);
                this.poster = poster;
                this.name = name;
                this.note = note;
            }
        }

        public void setData(List<Movie.Video> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        public void addData(List<Movie.Video> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }

        public Movie.Video getItem(int position) {
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (6 * density);
            item.setPadding(pad, pad, pad, pad);
            item.setFocusable(true);
            item.setBackgroundResource(R.drawable.focus_item_bg);
            ImageView poster = new ImageView(context);
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(poster, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * density)));
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setMaxLines(1);
            item.addView(name);
            TextView note = new TextView(context);
            note.setTextColor(0xFFBBBBBB);
            note.setTextSize(12);
            note.setMaxLines(1);
            item.addView(note);
            return new Holder(item, poster, name, note);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Movie.Video video = data.get(position);
            holder.name.setText(video.name);
            holder.note.setText(video.note);
            if (video.pic != null && !video.pic.isEmpty()) {
                Glide.with(holder.itemView.getContext()).l(video.pic).A(holder.poster);
            } else {
                holder.poster.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
