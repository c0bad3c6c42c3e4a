package androidx.base;

import android.util.Log;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.NoticeBean;
import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Reply of the vendor API's "notice" action on the home screen: the announcements are joined with
 * ';' (one per line in the announcement dialog) and shown in the top bar.
 */
public final class e60 extends TextCallback {
    public final HomeActivity a;

    public e60(HomeActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onSuccess(rt0<String> response) {
        if (!AppUtils.g(response, null)) {
            Log.w("HomeActivity", "公告数据异常");
            return;
        }
        try {
            NoticeBean bean = new Gson().fromJson(SearchPageState.decode(response.a), NoticeBean.class);
            if (bean == null || bean.code == null || bean.code != 200 || bean.msg == null || bean.msg.isEmpty()) {
                Log.d("HomeActivity", "暂无公告");
                return;
            }
            StringBuilder text = new StringBuilder();
            for (NoticeBean.MsgDTO item : bean.msg) {
                if (item == null || item.content == null || item.content.isEmpty()) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(';');
                }
                text.append(item.content);
            }
            a.announcement = text.toString();
            HomeActivity.setAnnouncement(a, a.announcement);
            Log.d("HomeActivity", "✓ 公告已更新: " + a.announcement);
        } catch (Exception e) {
            Log.e("HomeActivity", "解析公告失败", e);
        }
    }
}
