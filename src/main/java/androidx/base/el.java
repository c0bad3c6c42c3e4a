package androidx.base;

import androidx.lifecycle.Observer;

import com.jalrezo.home.bean.AbsSortXml;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.ui.activity.BofangqiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the home source's categories in BofangqiActivity: a "首页" tab (id my0, the source's
 * first videos) and then the source's categories, one grid page each in the ViewPager.
 */
public final class el implements Observer<AbsSortXml> {
    public final BofangqiActivity a;

    public el(BofangqiActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onChanged(AbsSortXml absXml) {
        if (a.loadService != null) {
            a.loadService.showSuccess();
        }
        ArrayList<MovieSort.SortData> sorts = new ArrayList<>();
        sorts.add(new MovieSort.SortData("my0", "首页"));
        if (absXml != null && absXml.classes != null && absXml.classes.sortList != null) {
            sorts.addAll(absXml.classes.sortList);
        }
        a.adapter.setNewData(sorts);

        List<Movie.Video> homeVideos = absXml != null && absXml.list != null && absXml.list.videoList != null
                ? absXml.list.videoList : new ArrayList<>();
        a.fragments.clear();
        for (MovieSort.SortData data : sorts) {
            a.fragments.add(GridFragment.newInstance(data, "my0".equals(data.id) ? homeVideos : null));
        }
        a.pagerAdapter = new HomePageAdapter(a.getSupportFragmentManager(), a.fragments);
        a.viewPager.setAdapter(a.pagerAdapter);
        if (a.currentIndex >= a.fragments.size()) {
            a.currentIndex = 0;
        }
        a.viewPager.setCurrentItem(a.currentIndex, false);
    }
}
