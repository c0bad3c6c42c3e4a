/*
 * Shows a horizontal TvRecyclerView menu, bound to a SettingMenuAdapter holding one title, beside
 * a ViewPager for its pages. init takes a snapshot of the stored API url, home source key,
 * home_rec and doh_url values; onBackPressed compares them with the current Hawk values and, if
 * any changed, finishes the activities in SearchPageState.activityStack and starts HomeActivity
 * instead of plainly going back. dispatchKeyEvent delays page switches: each key-down cancels the
 * pending switch and each key-up schedules it 200 ms later.
 */
package com.jalrezo.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.base.SettingItemClickListener;
import androidx.base.SettingItemFocusListener;
import androidx.base.SettingMenuAdapter;
import androidx.base.SearchPageState;
import androidx.base.StringOutlines;
import androidx.viewpager.widget.ViewPager;

import com.talrora.app.R;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

public class SettingActivity extends BaseActivity {
    public TvRecyclerView gridView;
    public ViewPager viewPager;
    public SettingMenuAdapter adapter;
    public String apiUrl;
    public String homeSourceKey;
    public int homeRecMode;
    public int dohMode;

    public boolean pendingPageSwitch = false;
    public int currentPage = 0;
    public int targetPage = 0;
    public final Handler handler = new Handler();
    /**
     * Runs 200 ms after a key-up; it clears pendingPageSwitch and jumps the ViewPager without
     * animation only when targetPage differs from currentPage.
     */
    public final Runnable pageSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (pendingPageSwitch) {
                pendingPageSwitch = false;
                if (targetPage != currentPage) {
                    currentPage = targetPage;
                    viewPager.setCurrentItem(currentPage, false);
                }
            }
        }
    };

    /**
     * Empties numberInput 200 ms after the last 0 press; e.g. two presses 100 ms apart build "00",
     * which is cleared 200 ms after the second.
     */
    public final Runnable clearInputTask = new Runnable() {
        @Override
        public void run() {
            numberInput = "";
        }
    };
    public String numberInput = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }


	@Override
	public final void init() {
		gridView = findViewById(R.id.mGridView);
		viewPager = findViewById(R.id.mViewPager);
		this.adapter = new SettingMenuAdapter();
		gridView.setAdapter(this.adapter);
		// Orientation 0 is horizontal for a LinearLayoutManager.
		gridView.setLayoutManager(new V7LinearLayoutManager(currentActivity, 0));
		this.adapter.setOnItemChildClickListener(new SettingItemClickListener(this));
		gridView.setOnItemListener(new SettingItemFocusListener(this));
		// Snapshot compared in onBackPressed; homeSourceKey is later checked against the stored
		// "home_api" value.
		apiUrl = Hawk.get("api_url", "");
        homeSourceKey = ApiConfig.get().getHomeSourceBean().getKey();
		homeRecMode=Hawk.get("home_rec", 0);
		dohMode = Hawk.get("doh_url", 0);
		java.util.ArrayList<String> titles = new java.util.ArrayList<>();
		titles.add("设置其他");
		adapter.setItems(titles);
	}

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Every key-down cancels a scheduled page switch, so repeated presses put it off until
            // 200 ms after the last key-up.
            handler.removeCallbacks(pageSwitchTask);
            
            // 处理数字键 0 输入
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_0) {
                handler.removeCallbacks(clearInputTask);
                numberInput = StringOutlines.concat(new StringBuilder(), numberInput, "0");
                
                // 设置200ms后清空
                 handler.postDelayed(clearInputTask, 200);
            }
            
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            handler.postDelayed(pageSwitchTask, 200);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
		Integer newHomeRecMode = Hawk.get("home_rec", 0);
		// homeRecMode is an int, so the Integer read back is unboxed and compared by value; the
		// same holds for dohMode.
		boolean homeRecChanged = homeRecMode != newHomeRecMode;

		Integer newDohMode = Hawk.get("doh_url", 0);
		boolean dohChanged = dohMode != newDohMode;

		// A change in any of home source key, api url, home_rec or doh_url restarts the home
		// screen; a null homeSourceKey skips the first check.
		if((this.homeSourceKey!=null && !this.homeSourceKey.equals(Hawk.get("home_api","")))||!apiUrl.equals(Hawk.get("api_url","")) || homeRecChanged || dohChanged ){

            // Each tracked activity still running is finished, then the stack is cleared before
            // HomeActivity starts.
            if (SearchPageState.activityStack != null && SearchPageState.activityStack.size() > 0) {
                for (int size = SearchPageState.activityStack.size(), i = 0; i < size; i++) {
                    Activity it = (Activity) SearchPageState.activityStack.get(i);
                    if (SearchPageState.activityStack.get(i) != null && !it.isFinishing()) {
                        it.finish();
                    }
                }
                SearchPageState.activityStack.clear();
            }


			// With the api url unchanged HomeActivity gets useCache=true; otherwise it is started
			// through launchActivity without that extra.
			if(apiUrl.equals(Hawk.get("api_url",""))){
				Bundle bundle = new Bundle();
				bundle.putBoolean("useCache", true);
				Intent intent = new Intent(currentActivity, HomeActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}else{
				launchActivity(HomeActivity.class);
			}
		}else{
			super.onBackPressed();
		}
	}


}
