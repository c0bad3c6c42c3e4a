package com.jalrezo.home.ui.activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.base.b60;
import androidx.base.c60;
import androidx.base.fu;
import androidx.base.fz0;
import androidx.base.l20;
import androidx.base.l60;
import androidx.base.n60;
import androidx.base.o60;
import androidx.base.p60;
import androidx.base.u01;
import androidx.base.v50;
import androidx.base.zl0;
import androidx.fragment.app.Fragment;
import com.jalrezo.home.base.BaseHomeActivity;
import java.util.ArrayList;

public class HomeActivity extends BaseHomeActivity implements View.OnClickListener, fu.b, u01.b {
    public static final int DEFAULT_STYLE;
    public zl0 onlineTts;
    public long lastBackPressTime = 0;
    public int currentLayout = -1;
    public int bottomStyleIndex = -1;
    public int iconSize = -1;
    public o60 myAppReloadReceiver;
    public p60 desktopStyleController;
    public v50 announcementTimeoutTask;
    public b60 countdownTask;
    public long lastUpdateTime = 0;
    public Runnable pendingTask = null;
    public Handler handler2;
    public n60 contentReloadReceiver;
    public l20 voiceManager;
    public String lastSearchKeyword;
    public boolean scoConnected;
    public boolean scoConnecting;
    public Fragment currentFragment;
    public l60 idleCheckTask;
    public ArrayList historyList;
    public c60 chatHelper;
    public boolean speechRecognizing = false;

    // Normalizes the recognized text and runs the action of the first keyword group it matches.
    public final void processVoiceCommand(String text) {
        // Strips Chinese and ASCII punctuation and all whitespace, then lowercases, so "音量 增大！"
        // becomes "音量增大" and "中间 Windows 风格。" becomes "中间windows风格". Latin keywords below such as
        // "help", "vip", "win", "windows" and "logo" are written in lowercase to match.
        String command = text.replaceAll("[，。！？、,.;:!?；：]", "")
                             .replaceAll("\\s+", "")
                             .trim()
                             .toLowerCase();

        Log.d("HomeActivity", "处理后的命令: " + command);

        // Every check uses contains() and returns on the first match, so the order of these blocks
        // decides which action a phrase triggers. A broad keyword must stay below the narrower
        // phrases that contain it.
        if (command.contains("测试服务器") || command.contains("服务器测试") || command.contains("检测服务器") || command.contains("诊断服务器")) {
            showMessage("开始测试FunASR服务器");
            testFunAsrServer();
            return;
        }

        // Must stay above the plain "返回" check below, since every phrase here also contains "返回"
        // or would otherwise fall into the back action.
        if (command.contains("返回桌面") || command.contains("回到桌面") || command.contains("回桌面") || command.contains("返回主页") || command.contains("回主页") || command.contains("回到主页") || command.contains("返回首页") || command.contains("回首页")) {
            showMessage("正在返回桌面");
            if (!isFinishing()) {
                Intent intent = new Intent(this, HomeActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought
                // forward and the activities above it are finished, rather than a new home screen
                // being stacked on top.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            return;
        }

        // Catches any remaining command containing "返回", including ones not meant as back
        // navigation, because it is this high in the order.
        if (command.contains("返回上一页") || command.contains("返回") || command.contains("后退") || command.contains("上一页") || command.contains("回到上一页")) {
            showMessage("正在返回");
            onBackPressed();
            return;
        }

        if (command.contains("音量增大") || command.contains("音量加大") || command.contains("声音大点") || command.contains("声音增大") || command.contains("音量大点") || command.contains("声音加大") || command.contains("增大音量") || command.contains("加大音量") || command.contains("音量调大")) {
            // Spoken feedback is skipped when there is no TTS instance, but the volume still
            // changes.
            if (onlineTts != null) {
                onlineTts.k("音量已增大");
            }
            adjustVolume(true);
            return;
        }

        if (command.contains("音量减小") || command.contains("音量调小") || command.contains("声音小点") || command.contains("声音减小") || command.contains("音量小点") || command.contains("声音调小") || command.contains("减小音量") || command.contains("调小音量") || command.contains("音量降低")) {
            if (onlineTts != null) {
                onlineTts.k("音量已减小");
            }
            adjustVolume(false);
            return;
        }

        // "刷新" alone matches here, so any later phrase containing it never reaches its own block.
        if (command.contains("刷新页面") || command.contains("刷新") || command.contains("更新页面") || command.contains("重新加载") || command.contains("刷新一下")) {
            showMessage("正在刷新");
            refreshPage();
            checkBottomBarChange();
            return;
        }

        if (command.contains("亮度增加") || command.contains("亮度调高") || command.contains("屏幕亮点") || command.contains("亮度大点") || command.contains("增加亮度") || command.contains("调高亮度") || command.contains("提高亮度") || command.contains("屏幕调亮")) {
            showMessage("亮度已增加");
            adjustBrightness(true);
            return;
        }

        if (command.contains("亮度降低") || command.contains("亮度调低") || command.contains("屏幕暗点") || command.contains("亮度小点") || command.contains("降低亮度") || command.contains("调低亮度") || command.contains("减小亮度") || command.contains("屏幕调暗")) {
            showMessage("亮度已降低");
            adjustBrightness(false);
            return;
        }

        if (command.contains("清理内存") || command.contains("清理缓存") || command.contains("释放内存") || command.contains("清除缓存") || command.contains("内存清理") || command.contains("清理垃圾")) {
            showMessage("正在清理内存");
            clearMemory();
            return;
        }

        if (command.contains("最近任务") || command.contains("最近使用") || command.contains("最近应用") || command.contains("任务列表") || command.contains("打开任务")) {
            showMessage("正在打开最近任务");
            openRecentTasks();
            return;
        }

        if (command.contains("关闭应用") || command.contains("退出应用") || command.contains("关闭程序") || command.contains("退出程序") || command.contains("关闭当前")) {
            showMessage("正在退出应用");
            // The action runs 1000 ms later, after the message has been shown. Handler() binds to
            // the calling thread's Looper.
            new Handler().postDelayed(new fz0(3, this), 1000);
            return;
        }

        if (command.contains("隐藏悬浮框") || command.contains("关闭悬浮框") || command.contains("悬浮框隐藏") || command.contains("悬浮框关闭") || command.contains("不显示悬浮框")) {
            showMessage("悬浮框已隐藏");
            hideFloatingButton();
            return;
        }

        if (command.contains("显示悬浮框") || command.contains("打开悬浮框") || command.contains("悬浮框显示") || command.contains("悬浮框打开") || command.contains("显示悬浮按钮")) {
            showMessage("悬浮框已显示");
            showFloatingButton();
            return;
        }

        // "查询" and "命令" are broad. A phrase like "查询天气" lands here before the weather check
        // further down.
        if (command.contains("帮助") || command.contains("help") || command.contains("命令") || command.contains("查询") || command.contains("指令")) {
            showVoiceCommandHelp();
            return;
        }

        if (command.contains("时间") || command.contains("几点") || command.contains("报时")) {
            announceTime();
            return;
        }

        if (command.contains("天气") || command.contains("温度") || command.contains("气温")) {
            showMessage("正在查询天气");
            queryWeatherByVoice();
            return;
        }

        // The bare words use equals() so that other phrases merely containing "壁纸" or "背景" do not
        // switch the wallpaper.
        if (command.contains("换壁纸") || command.contains("换个壁纸") || command.contains("切换壁纸") || command.contains("更换壁纸") || command.contains("换背景") || command.contains("换个背景") || command.contains("切换背景") || command.contains("更换背景") || command.equals("壁纸") || command.equals("背景")) {
            switchWallpaper();
            return;
        }

        // The specific top styles (0, 1, 2) are checked before the generic switch at the end of
        // this group. The bare word "顶部" only cycles the style when it is the whole command.
        if (command.contains("顶部默认风格") || command.contains("顶部默认布局") || command.contains("顶部显示") || command.contains("顶部默认样式") || command.contains("顶部换成默认") || command.contains("顶部设置默认")) {
            setTopStyle(0);
            return;
        }

        if (command.contains("顶部不显示") || command.contains("顶部隐藏") || command.contains("隐藏顶部") || command.contains("关闭顶部") || command.contains("顶部关闭") || command.contains("不显示顶部")) {
            setTopStyle(1);
            return;
        }

        if (command.contains("顶部无logo") || command.contains("顶部无名称") || command.contains("顶部简洁") || command.contains("顶部简化") || command.contains("顶部无logo无名称")) {
            setTopStyle(2);
            return;
        }

        if (command.contains("顶部风格切换") || command.contains("顶部切换风格") || command.contains("切换顶部风格") || command.contains("顶部切换") || command.equals("顶部")) {
            switchTopStyle();
            return;
        }

        // The fixed middle layouts (2, 1, 3, 0, 4) come before the generic middle switch, whose
        // "中间切换" and "切换中间" would otherwise swallow phrases like "中间切换天气".
        if (command.contains("中间天气风格") || command.contains("中间天气布局") || command.contains("中间天气样式") || command.contains("中间显示天气") || command.contains("中间换成天气") || command.contains("中间切换天气") || command.contains("中间改成天气") || command.contains("中间设置天气") || command.contains("中间天气模式") || command.contains("天气风格") || command.contains("显示中间天气") || command.contains("打开中间天气") || command.contains("中间天气") || command.contains("中间简洁")) {
            switchMiddleLayout2(2);
            return;
        }

        if (command.contains("中间栅格风格") || command.contains("中间栅格布局") || command.contains("中间栅格样式") || command.contains("中间网格布局") || command.contains("中间换成栅格") || command.contains("中间切换栅格") || command.contains("中间改成栅格") || command.contains("中间设置栅格") || command.contains("中间栅格模式") || command.contains("栅格风格") || command.contains("显示中间栅格") || command.contains("打开中间栅格") || command.contains("中间栅格") || command.contains("中间网格")) {
            switchMiddleLayout2(1);
            return;
        }

        if (command.contains("中间win风格") || command.contains("中间win布局") || command.contains("中间windows风格") || command.contains("中间windows布局") || command.contains("中间win样式") || command.contains("中间windows样式") || command.contains("中间换成win") || command.contains("中间换成windows") || command.contains("中间切换win") || command.contains("中间切换windows") || command.contains("中间改成win") || command.contains("中间改成windows") || command.contains("中间设置win") || command.contains("中间设置windows") || command.contains("中间win模式") || command.contains("中间windows模式") || command.contains("显示中间win") || command.contains("打开中间win") || command.contains("中间win") || command.contains("中间windows")) {
            switchMiddleLayout2(3);
            return;
        }

        if (command.contains("中间空布局") || command.contains("中间空白布局") || command.contains("中间清空") || command.contains("中间隐藏") || command.contains("中间换成空") || command.contains("中间切换空") || command.contains("中间不显示") || command.contains("中间关闭") || command.contains("中间空风格") || command.contains("中间空样式") || command.contains("清空中间") || command.contains("隐藏中间布局")) {
            switchMiddleLayout2(0);
            return;
        }

        // "中间应用市场" and "市场布局" are taken here, ahead of the app store check, which also looks for
        // "应用市场".
        if (command.contains("中间市场布局") || command.contains("中间市场风格") || command.contains("中间应用市场") || command.contains("中间商店") || command.contains("中间换成市场") || command.contains("中间切换市场") || command.contains("中间显示市场") || command.contains("中间打开市场") || command.contains("中间市场模式") || command.contains("中间市场样式") || command.contains("市场布局") || command.contains("显示中间市场")) {
            switchMiddleLayout2(4);
            return;
        }

        if (command.contains("中间风格切换") || command.contains("中间风格换") || command.contains("中间换风格") || command.contains("中间布局切换") || command.contains("中间布局换") || command.contains("中间换布局") || command.contains("中间切换风格") || command.contains("中间切换布局") || command.contains("中间切换") || command.contains("切换中间风格") || command.contains("切换中间布局") || command.contains("切换中间") || command.contains("换中间风格") || command.contains("换中间布局") || command.contains("换中间") || command.contains("中间样式切换") || command.contains("中间样式换") || command.contains("换中间样式") || command.contains("中间换一下") || command.contains("中间换个布局") || command.contains("中间换个风格") || command.equals("中间")) {
            switchMiddleStyle();
            return;
        }

        // Icon sizes map to 2 for large, 1 for medium and 0 for small. The three keyword sets do
        // not overlap.
        if (command.contains("大尺寸") || command.contains("底部图标大点") || command.contains("底部大尺寸") || command.contains("图标大点") || command.contains("图标显示大点")) {
            setIconSize(2);
            return;
        }

        if (command.contains("中尺寸") || command.contains("底部图标中") || command.contains("底部中尺寸") || command.contains("中等尺寸")) {
            setIconSize(1);
            return;
        }

        if (command.contains("小尺寸") || command.contains("底部图标小点") || command.contains("底部图标小尺寸") || command.contains("底部小尺寸") || command.contains("图标小点")) {
            setIconSize(0);
            return;
        }

        // Generic bottom switch. It sits above the named bottom styles, so a phrase like
        // "切换底部苹果风格" contains "切换底部" and cycles the style instead of picking Apple. "换个皮肤" is also
        // taken here before the theme check's "皮肤".
        if (command.contains("底部切换风格") || command.contains("底部换个风格") || command.contains("底部换风格") || command.contains("切换底部风格") || command.contains("切换底部样式") || command.contains("切换底部布局") || command.contains("换底部风格") || command.contains("换底部样式") || command.contains("换底部布局") || command.contains("底部切换样式") || command.contains("底部换样式") || command.contains("更换风格") || command.contains("换个皮肤") || command.contains("底部切换皮肤") || command.contains("底部切换") || command.contains("切换底部") || command.contains("换底部") || command.equals("底部")) {
            switchBottomStyle();
            return;
        }

        // Named bottom styles map to 1 for Apple, 2 for Huawei, 0 for default, 3 for trapezoid and
        // 4 for Win. They are reached only when the generic keywords above did not match.
        if (command.contains("底部苹果风格") || command.contains("底部苹果样式")) {
            showMessage("正在切换为苹果风格");
            switchBottomStyle2(1);
            return;
        }

        if (command.contains("底部华为风格") || command.contains("底部华为样式")) {
            showMessage("正在切换为华为风格");
            switchBottomStyle2(2);
            return;
        }

        if (command.contains("底部普通风格") || command.contains("底部默认风格")) {
            showMessage("正在切换为默认风格");
            switchBottomStyle2(0);
            return;
        }

        if (command.contains("底部梯形风格") || command.contains("底部梯形样式")) {
            showMessage("正在切换为梯形风格");
            switchBottomStyle2(3);
            return;
        }

        if (command.contains("底部win风格") || command.contains("底部win样式") || command.contains("底部windows风格") || command.contains("底部windows样式")) {
            showMessage("正在切换为Win风格");
            switchBottomStyle2(4);
            return;
        }

        if (command.contains("我的应用") || command.contains("应用管理") || command.contains("打开我的应用")) {
            showMessage("正在打开我的应用");
            startActivity(new Intent(HomeActivity.this, MyAppActivity.class));
            overridePendingTransition(com.talrora.app.R.anim.slide_in_bottom, com.talrora.app.R.anim.stay);
            return;
        }

        if (command.contains("应用商店") || command.contains("应用市场") || command.contains("打开应用市场")) {
            showMessage("正在打开应用商店");
            startActivity(new Intent(HomeActivity.this, AppshopActivity.class));
            return;
        }

        if (command.contains("全部设置") || command.contains("打开设置") || command.contains("设置中心") || command.contains("桌面设置") || command.contains("系统设置")) {
            showMessage("正在打开设置");
            startActivity(new Intent(HomeActivity.this, QuanbushezhiActivity.class));
            return;
        }

        if (command.contains("主题设置") || command.contains("更换主题") || command.contains("皮肤")) {
            showMessage("正在打开主题设置");
            startActivity(new Intent(HomeActivity.this, PifuActivity.class));
            return;
        }

        if (command.contains("文件管理") || command.contains("打开文件")) {
            showMessage("正在打开文件管理");
            startActivity(new Intent(HomeActivity.this, WenjianGuanLiActivity.class));
            return;
        }

        // Sits above the search block so that "播放器" is not treated as a search for "器".
        if (command.contains("播放器设置") || command.contains("播放器")) {
            showMessage("播放器功能已移除");
            return;
        }

        if (command.contains("会员中心") || command.contains("vip") || command.contains("开通会员")) {
            showMessage("正在打开会员中心");
            startActivity(new Intent(HomeActivity.this, VipActivity.class));
            return;
        }

        // Removes every occurrence of the trigger words, so "我想看流浪地球" searches "流浪地球". An empty
        // remainder falls through to the later checks. Any phrase containing "播放" or "观看" with
        // text left over ends here, so "播放历史" searches "历史" and never reaches the history check
        // below.
        if (command.contains("我想看") || command.contains("播放") || command.contains("观看")) {
            String keyword = command.replace("我想看", "").replace("播放", "").replace("观看", "").trim();
            if (!keyword.isEmpty()) {
                showMessage("正在搜索" + keyword);
                searchMedia(keyword);
                return;
            }
        }

        // Same stripping rule. "搜索" on its own leaves an empty keyword and falls through.
        if (command.contains("搜索")) {
            String keyword = command.replace("搜索", "").trim();
            if (!keyword.isEmpty()) {
                showMessage("正在搜索" + keyword);
                searchMedia(keyword);
                return;
            }
        }

        // The bare words "热门" and "推荐" make this match any phrase containing them.
        if (command.contains("热门资源") || command.contains("热门电影") || command.contains("热门视频") || command.contains("热门推荐") || command.contains("推荐资源") || command.contains("推荐电影") || command.contains("热门") || command.contains("推荐")) {
            showMessage("正在打开热门资源");
            loadHotResources();
            return;
        }

        if (command.contains("打开电影") || command.contains("看电影") || command.contains("电影频道") || command.contains("电影分类") || command.contains("进入电影")) {
            showMessage("正在打开电影频道");
            return;
        }

        if (command.contains("打开电视剧") || command.contains("看电视剧") || command.contains("电视剧频道") || command.contains("电视剧分类") || command.contains("进入电视剧")) {
            showMessage("正在打开电视剧频道");
            return;
        }

        if (command.contains("打开动漫") || command.contains("看动漫") || command.contains("动漫频道") || command.contains("动画片") || command.contains("进入动漫")) {
            showMessage("正在打开动漫频道");
            return;
        }

        if (command.contains("打开综艺") || command.contains("看综艺") || command.contains("综艺频道") || command.contains("综艺节目") || command.contains("进入综艺")) {
            showMessage("正在打开综艺频道");
            return;
        }

        if (command.contains("打开直播") || command.contains("看直播") || command.contains("电视直播") || command.contains("直播频道") || command.contains("看电视")) {
            showMessage("正在打开直播");
            return;
        }

        if (command.contains("播放历史") || command.contains("历史记录") || command.contains("观看历史") || command.contains("查看历史") || command.contains("我的历史")) {
            showMessage("正在打开播放历史");
            return;
        }

        if (command.contains("我的收藏") || command.contains("收藏夹") || command.contains("查看收藏") || command.contains("打开收藏") || command.contains("收藏列表")) {
            showMessage("正在打开收藏夹");
            return;
        }

        if (command.contains("网络状态") || command.contains("查看网络") || command.contains("网络情况") || command.contains("网络怎么样") || command.contains("联网了吗")) {
            checkNetworkStatus();
            return;
        }

        // "测速" alone is enough to match.
        if (command.contains("网络测速") || command.contains("测试网速") || command.contains("测速") || command.contains("网速测试") || command.contains("网速怎么样")) {
            showMessage("正在测试网速");
            testNetworkSpeed();
            return;
        }

        if (command.contains("系统信息") || command.contains("设备信息") || command.contains("关于设备") || command.contains("查看版本") || command.contains("应用版本")) {
            showSystemInfo();
            return;
        }

        if (command.contains("存储空间") || command.contains("内存空间") || command.contains("剩余空间") || command.contains("查看存储") || command.contains("空间大小")) {
            showStorageInfo();
            return;
        }

        if (command.contains("清空后台") || command.contains("清理后台") || command.contains("关闭后台") || command.contains("后台清理") || command.contains("清除后台应用")) {
            showMessage("正在清理后台应用");
            clearBackgroundProcesses();
            return;
        }

        if (command.contains("重启应用") || command.contains("重新启动") || command.contains("重启桌面") || command.contains("重启程序") || command.contains("重启一下")) {
            showMessage("正在重启应用");
            restartApp();
            return;
        }

        // Catch-all for "打开" phrases that no earlier block claimed. "打开微信" passes "微信" to the
        // label lookup. Phrases like "打开设置" or "打开电影" never get here because they match earlier.
        if (command.contains("打开")) {
            String appName = command.replace("打开", "").trim();
            if (!appName.isEmpty()) {
                openAppByLabel(appName);
                return;
            }
        }

        // The toast shows the normalized command, without punctuation or spaces, rather than the
        // raw recognized text.
        Log.w("HomeActivity", "未识别的命令: " + command);
        Toast.makeText(this, "未识别: " + command, Toast.LENGTH_SHORT).show();
    }

}
