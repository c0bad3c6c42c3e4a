/*
 * Runs a chat screen where spoken or typed text becomes message rows, saved through historyDb and
 * shown in a RecyclerView, with a full-screen quick-commands popup and a clear-history
 * confirmation popup drawn over it. onCreate sets the window flags for the current orientation,
 * starts the site-source refresh, binds views and listeners, loads saved history and registers
 * receivers for the VOICE_INPUT, input-box toggle/show/hide and FILL_AI_INPUT actions.
 * handleVoiceInput is the main path: it settles the clear, hot-list and help phrases locally and
 * hands any other text to aiManager with a u callback. Each popup lives in a field that its
 * dismiss method sets back to null, and onBackPressed and onDestroy rely on that. enforceNoProxy
 * runs once in onCreate and again on every resume, and vpnCheckTask is posted on resume and
 * removed on pause and destroy.
 */
package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.base.bb;
import androidx.base.d00;
import androidx.base.ea;
import androidx.base.em0;
import androidx.base.en;
import androidx.base.ez0;
import androidx.base.f;
import androidx.base.fa;
import androidx.base.g;
import androidx.base.gn;
import androidx.base.h;
import androidx.base.hn;
import androidx.base.i;
import androidx.base.in;
import androidx.base.j;
import androidx.base.k;
import androidx.base.k3;
import androidx.base.l;
import androidx.base.lz0;
import androidx.base.m;
import androidx.base.ml;
import androidx.base.n;
import androidx.base.AccountManager;
import androidx.base.o;
import androidx.base.o40;
import androidx.base.p;
import androidx.base.ql;
import androidx.base.t;
import androidx.base.u;
import com.github.tvbox.osc.util.VpnDetector;
import androidx.base.vm;
import androidx.base.w;
import androidx.base.AiChatManager;
import androidx.base.ww;
import androidx.base.x;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.api.ApiConfig;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class AIChatActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    /**
     * View references are set by findViewById in onCreate. onCreate null-checks inputEdit,
     * sendButton, qrCodeButton and quickCommandsButton, but uses chatRecycler, emptyView and
     * inputContainer directly, so the layout must provide those three ids.
     */
    public RecyclerView chatRecycler;
    public View emptyView;
    public LinearLayout inputContainer;
    public EditText inputEdit;
    public TextView sendButton;
    public ImageView qrCodeButton;
    public ImageView quickCommandsButton;

    /**
     * The raw list of chat rows handed to the chatAdapter constructor. appendMessage adds to it
     * directly, and every scroll target in this class is its size minus one.
     */
    public ArrayList messages;
    /**
     * The RecyclerView adapter built over messages. addMessage and addChatMessage add rows through
     * its a method, and appendMessage only notifies it.
     */
    public vm chatAdapter;
    /**
     * Created in onCreate before history is read. f saves each new row, e returns the saved rows
     * at startup, and onDestroy closes it.
     */
    public hn historyDb;
    public AiChatManager aiManager;

    /**
     * Each popup field is assigned when its popup is shown and set back to null by the matching
     * dismiss method. A non-null field whose isShowing is true therefore means that popup is on
     * screen, which onBackPressed checks in order.
     */
    public PopupWindow overlayPopup;
    public PopupWindow confirmDeletePopup;
    public PopupWindow quickCommandsPopup;

    /**
     * The receivers are kept in fields so that onDestroy can pass each of them to gn.d.
     */
    public en voiceReceiver;
    public w inputBoxReceiver;
    public x fillInputReceiver;

    /**
     * Bound to the main looper so posted tasks run on the UI thread. onDestroy sets it to null,
     * and after that the null guards in onPause, onResume and enforceNoProxy skip all task
     * handling.
     */
    public Handler uiHandler;
    /**
     * Posted 3000 ms after each resume, and removed on pause, on destroy and before enforceNoProxy
     * ends the process.
     */
    public ww vpnCheckTask;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order matters here: window flags are set before setContentView, views exist before any
     * listener is attached, and the list and adapter exist before history is loaded into them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any orientation other than ORIENTATION_PORTRAIT takes the full-screen branch below,
        // including undefined and square.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (isPortrait) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int sdkVersion = Build.VERSION.SDK_INT;

            // From Lollipop on, the window draws the system bar backgrounds itself, with
            // fullscreen and translucent status cleared so the status bar stays visible in
            // portrait.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                k3.i(window);

                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so Lollipop and
                // Lollipop MR1 get LAYOUT_STABLE alone.
                int flags = (sdkVersion >= Build.VERSION_CODES.M) ?
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE :
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                decorView.setSystemUiVisibility(flags);
            } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            Log.d("AIChatActivity", "✓ 竖屏模式：状态栏显示");
        } else {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int sdkVersion = Build.VERSION.SDK_INT;

            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                k3.i(window);

                // IMMERSIVE_STICKY lets a swipe show the bars for a moment without dropping the
                // hidden state. LAYOUT_FULLSCREEN lays content out under the status bar area.
                int systemUi = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                decorView.setSystemUiVisibility(systemUi);
            } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            Log.d("AIChatActivity", "✓ 横屏模式：全屏显示，状态栏隐藏");
        }

        // Must come before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_ai_chat);

        Log.d("AIChatActivity", "========== AI聊天界面启动 ==========");

        Log.d("AIChatActivity", "========== 初始化API配置（影视搜索） ==========");
        // A failure to refresh site sources is only logged, and the chat screen still opens
        // without it.
        try {
            ApiConfig.get().forceRefreshSiteSource(this);
            Log.d("AIChatActivity", "✓ API配置初始化已启动（后台加载）");
        } catch (Exception e) {
            Log.e("AIChatActivity", "API配置初始化失败", e);
        }

        // The handler and task are created before the first enforceNoProxy call, so its cancel
        // step has both objects to work with. The task is not posted until onResume.
        uiHandler = new Handler(Looper.getMainLooper());
        vpnCheckTask = new ww(1, this);
        // If a VPN or proxy is detected at this point, the process ends before any view is bound
        // or any receiver is registered.
        enforceNoProxy();

        chatRecycler = findViewById(R.id.recycler_chat);
        emptyView = findViewById(R.id.empty_view);
        inputContainer = findViewById(R.id.input_container);
        inputEdit = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.btn_send);
        qrCodeButton = findViewById(R.id.btn_qrcode);
        quickCommandsButton = findViewById(R.id.btn_quick_commands);

        // 🔍 诊断：检查按钮是否正确初始化
        Log.e("DEBUG_QUICK_CMD", "======================================");
        Log.e("DEBUG_QUICK_CMD", "快速命令按钮初始化检查:");
        Log.e("DEBUG_QUICK_CMD", "btnQuickCommands = " + quickCommandsButton);
        Log.e("DEBUG_QUICK_CMD", "btnQuickCommands是否为null: " + (quickCommandsButton == null));
        if (quickCommandsButton != null) {
            Log.e("DEBUG_QUICK_CMD", "按钮ID正确，可以设置点击事件");
        } else {
            Log.e("DEBUG_QUICK_CMD", "❌❌❌ 按钮为NULL！检查XML中的ID是否正确");
        }
        Log.e("DEBUG_QUICK_CMD", "======================================");

        // Leftover text is cleared before the t watcher is attached, so the clearing never reaches
        // that watcher.
        if (inputEdit != null) {
            String oldText = inputEdit.getText().toString();
            if (!oldText.isEmpty()) {
                Log.w("AIChatActivity", "⚠️⚠️⚠️ 输入框有残留数据: '" + oldText + "'");
                inputEdit.setText("");
            }
            inputEdit.addTextChangedListener(new t());
        }

        // The list starts empty. History rows are appended to it further down, after the adapter
        // is attached.
        messages = new ArrayList();
        chatAdapter = new vm(messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd fills the list from the bottom, so a short history sits directly above the
        // input area.
        layoutManager.setStackFromEnd(true);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setAdapter(chatAdapter);

        chatAdapter.setOnMessageLongClickListener(new k(this));

        if (qrCodeButton != null) {
            qrCodeButton.setOnClickListener(new bb(1, this));
            Log.d("AIChatActivity", "✓ 二维码按钮点击事件已设置");
        } else {
            Log.w("AIChatActivity", "⚠️ 二维码按钮为空，无法设置点击事件");
        }

        if (quickCommandsButton != null) {
            quickCommandsButton.setOnClickListener(new l(0, this));
            Log.e("DEBUG_QUICK_CMD", "✅ 快速命令按钮点击事件已设置成功");
        } else {
            Log.e("DEBUG_QUICK_CMD", "❌❌❌ 快速命令按钮为空，无法设置点击事件");
        }

        if (sendButton != null) {
            sendButton.setOnClickListener(new m(0, this));
            Log.d("AIChatActivity", "✓ 发送按钮点击事件已设置");
        } else {
            Log.w("AIChatActivity", "⚠️ 发送按钮为空，无法设置点击事件");
        }

        if (inputEdit != null) {
            inputEdit.setOnFocusChangeListener(new ml(1, this));
            inputEdit.setOnClickListener(new n(0, this));
            inputEdit.setOnKeyListener(new o(this));
            inputEdit.setOnEditorActionListener(new p(this));
            Log.d("AIChatActivity", "✓ 输入框功能已设置（遥控器选中+点击弹出输入法+回车发送）");
        } else {
            Log.w("AIChatActivity", "⚠️ 输入框为空，无法设置功能");
        }

        Log.d("AIChatActivity", "✓ 所有输入框功能已设置");

        // Defaults to visible on first run. setInputBoxVisible writes the same key, so the choice
        // survives restarts.
        boolean isInputVisible = Hawk.get("ai_input_box_visible", Boolean.TRUE).booleanValue();
        inputContainer.setVisibility(isInputVisible ? View.VISIBLE : View.GONE);

        // The container cannot take focus itself, and FOCUS_AFTER_DESCENDANTS sends d-pad focus to
        // the field and buttons inside it.
        inputContainer.setFocusable(false);
        inputContainer.setFocusableInTouchMode(false);
        inputContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // clearFocus drops any focus given at inflation. ez0 is posted so that it runs after the
        // first layout pass and not during onCreate.
        if (inputEdit != null) {
            inputEdit.clearFocus();
            inputEdit.post(new ez0(1, this));
        }

        Log.d("AIChatActivity", "✓ 视图初始化完成");
        Log.d("AIChatActivity", "✓ 输入框状态: " + (isInputVisible ? "显示" : "隐藏"));

        historyDb = new hn(this);
        Log.d("AIChatActivity", "✓ 数据库初始化完成");

        // If AiChatManager.a throws, a toast is shown and the activity keeps running with
        // aiManager still null.
        try {
            aiManager = AiChatManager.a(this);
            Log.d("AIChatActivity", "✓ AI聊天管理器已就绪");
        } catch (Exception e) {
            Log.e("AIChatActivity", "AI初始化失败", e);
            Toast.makeText(this, "AI服务初始化失败", Toast.LENGTH_SHORT).show();
        }

        // An empty result shows the empty view and hides the list. Otherwise the rows are appended
        // and the list jumps to the last index: with 12 saved rows it scrolls to position 11. The
        // jump is not animated, because this is startup.
        ArrayList historyMessages = historyDb.e();
        if (historyMessages.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            chatRecycler.setVisibility(View.GONE);
            Log.d("AIChatActivity", "无聊天历史，显示空状态");
        } else {
            messages.addAll(historyMessages);
            chatAdapter.notifyDataSetChanged();
            showChatList();
            chatRecycler.scrollToPosition(messages.size() - 1);
            Log.d("AIChatActivity", "✓ 加载了 " + historyMessages.size() + " 条历史消息");
        }

        // The voice receiver wraps a callback built around this activity. It is stored in
        // voiceReceiver only after registration succeeds.
        androidx.base.b callback = new androidx.base.b(this);
        en receiver = new en(callback);
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered, so only this
        // app can send these actions.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.jalrezo.home.VOICE_INPUT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        Log.d("ChatBridge", "✓ 语音输入接收器已注册");
        voiceReceiver = receiver;

        // A single w receiver handles all three input-box actions, and the action string tells it
        // which one arrived.
        IntentFilter inputBoxFilter = new IntentFilter();
        inputBoxFilter.addAction("com.jalrezo.home.TOGGLE_INPUT_BOX");
        inputBoxFilter.addAction("com.jalrezo.home.SHOW_INPUT_BOX");
        inputBoxFilter.addAction("com.jalrezo.home.HIDE_INPUT_BOX");
        inputBoxReceiver = new w(this);
        ContextCompat.registerReceiver(this, inputBoxReceiver, inputBoxFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter fillAiInputFilter = new IntentFilter();
        fillAiInputFilter.addAction("com.jalrezo.home.FILL_AI_INPUT");
        fillInputReceiver = new x(this);
        ContextCompat.registerReceiver(this, fillInputReceiver, fillAiInputFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Log.d("AIChatActivity", "✓ 广播接收器已注册");
    }

    /**
     * Adds a row through the adapter, saves it, scrolls to it and makes sure the list is showing
     * instead of the empty view. Callers pass rows built with type 1 from the spoken text.
     */
    public final void addMessage(in message) {
        chatAdapter.a(message);
        historyDb.f(message);
        // The target is read after chatAdapter.a, so it is the last index of messages at that
        // moment.
        chatRecycler.smoothScrollToPosition(messages.size() - 1);
        showChatList();
    }

    /**
     * Unlike addMessage, this builds a type 2 row, adds it to messages directly and tells the
     * adapter about an insertion at the new last index, instead of going through chatAdapter.a.
     */
    public final void appendMessage(String text) {
        in message = new in(2, text);
        messages.add(message);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        historyDb.f(message);
        chatRecycler.smoothScrollToPosition(messages.size() - 1);
        showChatList();
    }

    /**
     * Safe to call repeatedly. It only sets visibilities, so a list that is already showing stays
     * unchanged.
     */
    public final void showChatList() {
        emptyView.setVisibility(View.GONE);
        chatRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Each back press closes at most one popup, in this order: quick commands, then confirm
     * delete, then overlay. Only when none is showing does the activity go back and finish.
     */
    @Override
    public final void onBackPressed() {
        if (quickCommandsPopup != null && quickCommandsPopup.isShowing()) {
            dismissQuickCommandsPopup();
            return;
        }
        if (confirmDeletePopup != null && confirmDeletePopup.isShowing()) {
            dismissConfirmPopup();
            return;
        }
        if (overlayPopup != null && overlayPopup.isShowing()) {
            dismissOverlayPopup();
            return;
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Trims the input and rejects an empty result with a toast, leaving the field and keyboard
     * untouched. No chat row is added here, because the text goes to gn.c.
     */
    public final void sendTextMessage() {
        String text = inputEdit.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("AIChatActivity", "========== 发送文字消息 ==========");
        Log.d("AIChatActivity", "内容: " + text);

        // The field is cleared before the keyboard is hidden. Turning off focusableInTouchMode
        // undoes focusInputAndShowKeyboard, so a touch alone does not reopen typing.
        inputEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
        inputEdit.setFocusableInTouchMode(false);

        // Receives the already-trimmed text. For example, "  hi  " arrives as "hi".
        gn.c(this, text);
        Log.d("AIChatActivity", "✓ 文字消息已发送");
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the chat list takes over the freed space.
     */
    public final void setInputBoxVisible(boolean visible) {
        inputContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        Hawk.put("ai_input_box_visible", visible);
        Log.d("AIChatActivity", "✓ 输入框已" + (visible ? "显示" : "隐藏"));
    }

    /**
     * Builds a type 2 row carrying msgType in f and ttsText in g, then adds, saves and scrolls
     * like addMessage. It does not call showChatList; in handleVoiceInput it always runs after
     * addMessage, which has already shown the list.
     */
    public final void addChatMessage(String text, String msgType, String ttsText) {
        in message = new in(2, text);
        message.f = msgType;
        message.g = ttsText;
        chatAdapter.a(message);
        historyDb.f(message);
        chatRecycler.smoothScrollToPosition(messages.size() - 1);
    }

    /**
     * Order of checks: the clear phrase on the raw text, then the hot-list and help words on the
     * cleaned text, then the AI request. Only the first match is handled.
     */
    public final void handleVoiceInput(String voiceText) {
        d00.b("收到语音输入: ", voiceText, "AIChatActivity");

        if (inputEdit != null) {
            // Posted before any branch is chosen, so ql runs on a later loop pass whichever branch
            // returns.
            inputEdit.post(new ql(2, this));
        }

        // Tested on the raw text and needing "清空" plus either "聊天" or "记录". This branch returns
        // before a user row is added, so the phrase itself is not saved.
        if (voiceText.contains("清空") && (voiceText.contains("聊天") || voiceText.contains("记录"))) {
            showClearConfirmDialog();
            return;
        }

        // Removes both full-width and ASCII punctuation anywhere in the text, then trims the ends.
        // "热门！" becomes "热门", but the inner space in "热门 资源" stays, so that phrase misses the
        // exact match below.
        String cleanText = voiceText.replaceAll("[，。！？、,.!?;:：；]", "").trim();
        // Lowercasing only changes Latin letters, which lets "HELP" or "Help" match "help".
        String lowerText = cleanText.toLowerCase();

        Log.d("AIChatActivity", "原始文本: " + voiceText);
        Log.d("AIChatActivity", "清理后文本: " + cleanText);

        // Matching is exact equality, so a longer sentence that contains "热门" falls through to the
        // AI request.
        if (lowerText.equals("热门") || lowerText.equals("推荐") ||
                lowerText.equals("热门资源") || lowerText.equals("推荐资源") ||
                lowerText.equals("排行榜") || lowerText.equals("排行")) {

            Log.d("AIChatActivity", "========================================");
            Log.d("AIChatActivity", "✅✅✅ 检测到系统命令: " + cleanText);
            Log.d("AIChatActivity", "========================================");

            in userMsg = new in(1, voiceText);
            addMessage(userMsg);

            // The user row is saved with the original voiceText, not the cleaned text, before the
            // SHOW_HOT_MOVIES command is passed on.
            gn.a(this, "SHOW_HOT_MOVIES", "");
            Log.d("AIChatActivity", "✓ 已发送显示热门命令");
            return;
        }

        // Same exact-match rule as the hot-list check, applied to six help words.
        if (lowerText.equals("帮助") || lowerText.equals("help") ||
                lowerText.equals("命令") || lowerText.equals("语音命令") ||
                lowerText.equals("查询指令") || lowerText.equals("指令查询")) {

            Log.d("AIChatActivity", "========================================");
            Log.d("AIChatActivity", "✅✅✅ 检测到帮助命令: " + cleanText);
            Log.d("AIChatActivity", "========================================");

            in userMsg = new in(1, voiceText);
            addMessage(userMsg);

            // The help text goes out as ten separate addChatMessage calls. Each one becomes its
            // own saved row, so the help text reappears in the history on the next launch.
            try {
                Log.d("AIChatActivity", "========== 显示语音命令帮助 ==========");

                addChatMessage("好的！为您展示所有语音命令：", "CHAT", "");

                addChatMessage("【系统控制】\n" +
                        "• 返回桌面 / 回桌面\n" +
                        "• 返回 / 后退\n" +
                        "• 音量增大 / 声音大点\n" +
                        "• 音量减小 / 声音小点\n" +
                        "• 刷新页面 / 刷新\n" +
                        "• 清理内存 / 清理缓存", "CHAT", "");

                addChatMessage("【资源功能】\n" +
                        "• 热门 / 热门资源\n" +
                        "• 我想看[片名]\n" +
                        "• 播放[片名]\n" +
                        "• 搜索[片名]\n" +
                        "• 播放历史 / 我的收藏", "CHAT", "");

                addChatMessage("【布局切换】\n" +
                        "• 顶部 / 切换顶部（循环）\n" +
                        "• 顶部风格 / 顶部样式\n" +
                        "• 中间 / 中间切换（循环）\n" +
                        "• 中间天气 / 中间栅格\n" +
                        "• 中间Win / 中间AI\n" +
                        "• 中间市场\n" +
                        "• 底部 / 底部切换（循环）\n" +
                        "• 底部苹果 / 底部华为\n" +
                        "• 底部Win / 底部栅格 / 底部默认", "CHAT", "");

                addChatMessage("【尺寸调整】\n" +
                        "• 大尺寸 / 图标大点\n" +
                        "• 中尺寸 / 中等尺寸\n" +
                        "• 小尺寸 / 图标小点\n" +
                        "• 底部大尺寸 / 底部中尺寸 / 底部小尺寸", "CHAT", "");

                addChatMessage("【壁纸背景】\n" +
                        "• 换壁纸 / 换背景\n" +
                        "• 壁纸 / 背景（单独说）", "CHAT", "");

                addChatMessage("【悬浮框控制】\n" +
                        "• 隐藏悬浮框 / 关闭悬浮框\n" +
                        "• 显示悬浮框 / 打开悬浮框", "CHAT", "");

                addChatMessage("【信息查询】\n" +
                        "• 报时 / 几点了\n" +
                        "• 查天气 / 天气 / 温度\n" +
                        "• 网络状态 / 网络测速\n" +
                        "• 系统信息 / 存储空间", "CHAT", "");

                addChatMessage("【应用管理】\n" +
                        "• 我的应用 / 应用管理\n" +
                        "• 应用商店 / 应用市场\n" +
                        "• 打开[应用名]\n" +
                        "• 清空后台 / 后台清理", "CHAT", "");

                addChatMessage("💡 温馨提示\n" +
                        "• 说话时请吐字清晰\n" +
                        "• 支持同义词和简化说法\n" +
                        "• 带⭐的命令最常用\n" +
                        "• 输入框也可以打字发送哦！", "CHAT", "");

                Log.d("AIChatActivity", "✓ 语音命令帮助已显示");

            } catch (Exception e) {
                Log.e("AIChatActivity", "显示帮助命令失败", e);
                addChatMessage("抱歉，获取帮助信息失败", "CHAT", "");
            }

            return;
        }

        in userMsg = new in(1, voiceText);
        // Any text that matched no local command is saved as a user row before the AI call or the
        // unavailable reply.
        addMessage(userMsg);

        // aiManager stays null when AiChatManager.a threw in onCreate. The user message is still saved before
        // the error reply.
        if (aiManager == null) {
            addChatMessage("抱歉，AI服务不可用", "CHAT", "");
            return;
        }

        // The u callback gets voiceText so it can tie the reply to the request.
        aiManager.b(new u(this, voiceText), voiceText);
    }

    /**
     * Returns without change when the view, dialog_container or its layout params are missing. The
     * params must be MarginLayoutParams, or the cast throws.
     */
    public final void applyDialogMargins(View dialogView) {
        if (dialogView == null) return;
        View dialogContainer = dialogView.findViewById(R.id.dialog_container);
        if (dialogContainer == null) return;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixels divided by density gives dp: 1080 px at density 3.0 is 360 dp.
        float displayWidthDp = dm.widthPixels / dm.density;
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Below 600 dp counts as small. In the example above, 360 dp in portrait removes both side
        // margins.
        boolean isSmallScreen = displayWidthDp < 600f;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialogContainer.getLayoutParams();
        if (params == null) return;

        int leftMarginPx;
        int rightMarginPx;

        if (isPortrait && isSmallScreen) {
            leftMarginPx = 0;
            rightMarginPx = 0;
            Log.d("AIChatActivity", "竖屏小屏幕：快速命令对话框去掉左右边距");
        } else {
            // 60 dp converted to px and truncated: at density 2.0 that is 120 px, and at 1.5 it is
            // 90 px.
            leftMarginPx = (int) (60 * dm.density);
            rightMarginPx = (int) (60 * dm.density);
            Log.d("AIChatActivity", "横屏/大屏幕：快速命令对话框保持左右边距（60dp）");
        }

        // Start and end margins exist from API 17 and mirror in right-to-left layouts. Older
        // versions set left and right instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(leftMarginPx);
            params.setMarginEnd(rightMarginPx);
        } else {
            params.leftMargin = leftMarginPx;
            params.rightMargin = rightMarginPx;
        }
        dialogContainer.setLayoutParams(params);
    }

    /**
     * Inflates a new view on every call and stores the new PopupWindow in quickCommandsPopup. Any
     * exception from the steps below is caught at the end and shown as a toast.
     */
    public final void showQuickCommandsPopup() {
        Log.e("DEBUG_QUICK_CMD", "========== 开始显示快速命令弹窗 ==========");
        try {
            // This toast appears every time the popup is opened, before inflation.
            Toast.makeText(this, "开始创建弹窗...", Toast.LENGTH_LONG).show();
            Log.e("DEBUG_QUICK_CMD", "正在加载弹窗布局...");

            View dialogView = LayoutInflater.from(this).inflate(R.layout.ai_quick_commands, null);
            Log.e("DEBUG_QUICK_CMD", "弹窗布局加载成功: " + dialogView);

            int[] gridIds = {
                    R.id.layout_switch_grid,
                    R.id.system_commands_grid,
                    R.id.info_commands_grid,
                    R.id.app_commands_grid
            };
            // Landscape gets 6 columns. Portrait, and any other orientation value, gets 3.
            int targetColumns;
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetColumns = 6;
            } else {
                targetColumns = 3;
            }
            boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
            for (int gridId : gridIds) {
                GridLayout grid = dialogView.findViewById(gridId);
                if (grid != null) {
                    grid.setColumnCount(targetColumns);
                }
            }

            // In portrait the layout-switch title and grid are hidden. Their buttons are still
            // bound below, but they cannot be seen or reached.
            if (isPortrait) {
                View layoutSwitchTitle = dialogView.findViewById(R.id.layout_switch_title);
                if (layoutSwitchTitle != null) {
                    layoutSwitchTitle.setVisibility(View.GONE);
                }
                View layoutSwitchGrid = dialogView.findViewById(R.id.layout_switch_grid);
                if (layoutSwitchGrid != null) {
                    layoutSwitchGrid.setVisibility(View.GONE);
                }
                Log.d("DEBUG_QUICK_CMD", "竖屏模式：隐藏布局切换部分");
            }

            applyDialogMargins(dialogView);

            View overlayBg = dialogView.findViewById(R.id.overlay_background);
            TextView btnClose = dialogView.findViewById(R.id.btn_close);

            // A missing overlay_background or btn_close throws a NullPointerException here, and
            // that ends up in the catch as the failure toast.
            overlayBg.setOnClickListener(new androidx.base.c(0, this));
            btnClose.setOnClickListener(new androidx.base.d(0, this));

            // Each call maps a TextView id to a command string. An id missing from the layout is
            // skipped silently.
            bindCommandClick(R.id.cmd_back_desktop, dialogView, "返回桌面");
            bindCommandClick(R.id.cmd_volume_up, dialogView, "音量增大");
            bindCommandClick(R.id.cmd_volume_down, dialogView, "音量减小");
            bindCommandClick(R.id.cmd_clear_memory, dialogView, "清理内存");
            bindCommandClick(R.id.cmd_clear_chat, dialogView, "清理聊天记录");
            bindTtsToggle(dialogView);

            bindCommandClick(R.id.cmd_layout_top, dialogView, "顶部");
            bindCommandClick(R.id.cmd_layout_middle, dialogView, "中间");
            bindCommandClick(R.id.cmd_layout_bottom, dialogView, "切换底部");
            bindCommandClick(R.id.cmd_middle_weather, dialogView, "中间天气");
            bindCommandClick(R.id.cmd_middle_ai, dialogView, "中间AI");
            bindCommandClick(R.id.cmd_bottom_apple, dialogView, "底部苹果");
            bindCommandClick(R.id.cmd_bottom_huawei, dialogView, "底部华为");
            bindCommandClick(R.id.cmd_bottom_win, dialogView, "底部Win");
            bindCommandClick(R.id.cmd_size_large, dialogView, "大尺寸");
            bindCommandClick(R.id.cmd_size_medium, dialogView, "中尺寸");
            bindCommandClick(R.id.cmd_size_small, dialogView, "小尺寸");
            bindCommandClick(R.id.cmd_help, dialogView, "帮助");
            bindCommandClick(R.id.cmd_time, dialogView, "报时");
            bindCommandClick(R.id.cmd_weather, dialogView, "查天气");
            bindCommandClick(R.id.cmd_network, dialogView, "网络状态");
            bindCommandClick(R.id.cmd_system_info, dialogView, "系统信息");
            bindCommandClick(R.id.cmd_settings, dialogView, "设置");
            bindCommandClick(R.id.cmd_theme, dialogView, "主题设置");
            bindCommandClick(R.id.cmd_my_apps, dialogView, "我的应用");
            bindCommandClick(R.id.cmd_app_market, dialogView, "应用市场");
            bindCommandClick(R.id.cmd_vip_center, dialogView, "会员中心");
            bindCommandClick(R.id.cmd_file_manager, dialogView, "文件管理");
            bindCommandClick(R.id.cmd_time_page, dialogView, "日历");
            bindCommandClick(R.id.cmd_share_code, dialogView, "分享码");
            bindCommandClick(R.id.cmd_startup, dialogView, "开机启动");
            bindCommandClick(R.id.cmd_remote_push, dialogView, "远程推送");

            // Each row lists a container, its button and its icon. The containers get the click
            // and focus handling, and the icon reacts to focus.
            int[][] bindings = new int[][]{
                    {R.id.cmd_layout_top_container, R.id.cmd_layout_top, R.id.cmd_layout_top_icon},
                    {R.id.cmd_layout_middle_container, R.id.cmd_layout_middle, R.id.cmd_layout_middle_icon},
                    {R.id.cmd_layout_bottom_container, R.id.cmd_layout_bottom, R.id.cmd_layout_bottom_icon},
                    {R.id.cmd_top_default_container, R.id.cmd_top_default, R.id.cmd_top_default_icon},
                    {R.id.cmd_top_none_container, R.id.cmd_top_none, R.id.cmd_top_none_icon},
                    {R.id.cmd_top_simple_container, R.id.cmd_top_simple, R.id.cmd_top_simple_icon},
                    {R.id.cmd_middle_ai_container, R.id.cmd_middle_ai, R.id.cmd_middle_ai_icon},
                    {R.id.cmd_middle_weather_container, R.id.cmd_middle_weather, R.id.cmd_middle_weather_icon},
                    {R.id.cmd_middle_market_container, R.id.cmd_middle_market, R.id.cmd_middle_market_icon},
                    {R.id.cmd_middle_grid_container, R.id.cmd_middle_grid, R.id.cmd_middle_grid_icon},
                    {R.id.cmd_middle_win_container, R.id.cmd_middle_win, R.id.cmd_middle_win_icon},
                    {R.id.cmd_bottom_apple_container, R.id.cmd_bottom_apple, R.id.cmd_bottom_apple_icon},
                    {R.id.cmd_bottom_default_container, R.id.cmd_bottom_default, R.id.cmd_bottom_default_icon},
                    {R.id.cmd_bottom_huawei_container, R.id.cmd_bottom_huawei, R.id.cmd_bottom_huawei_icon},
                    {R.id.cmd_bottom_win_container, R.id.cmd_bottom_win, R.id.cmd_bottom_win_icon},
                    {R.id.cmd_bottom_trapezoid_container, R.id.cmd_bottom_trapezoid, R.id.cmd_bottom_trapezoid_icon},
                    {R.id.cmd_change_wallpaper_container, R.id.cmd_change_wallpaper, R.id.cmd_change_wallpaper_icon},
                    {R.id.cmd_size_large_container, R.id.cmd_size_large, R.id.cmd_size_large_icon},
                    {R.id.cmd_size_medium_container, R.id.cmd_size_medium, R.id.cmd_size_medium_icon},
                    {R.id.cmd_size_small_container, R.id.cmd_size_small, R.id.cmd_size_small_icon},
                    {R.id.cmd_help_container, R.id.cmd_help, R.id.cmd_help_icon},
                    {R.id.cmd_time_container, R.id.cmd_time, R.id.cmd_time_icon},
                    {R.id.cmd_weather_container, R.id.cmd_weather, R.id.cmd_weather_icon},
                    {R.id.cmd_network_container, R.id.cmd_network, R.id.cmd_network_icon},
                    {R.id.cmd_system_info_container, R.id.cmd_system_info, R.id.cmd_system_info_icon},
                    {R.id.cmd_back_desktop_container, R.id.cmd_back_desktop, R.id.cmd_back_desktop_icon},
                    {R.id.cmd_volume_up_container, R.id.cmd_volume_up, R.id.cmd_volume_up_icon},
                    {R.id.cmd_volume_down_container, R.id.cmd_volume_down, R.id.cmd_volume_down_icon},
                    {R.id.cmd_clear_memory_container, R.id.cmd_clear_memory, R.id.cmd_clear_memory_icon},
                    {R.id.cmd_clear_chat_container, R.id.cmd_clear_chat, R.id.cmd_clear_chat_icon},
                    {R.id.cmd_settings_container, R.id.cmd_settings, R.id.cmd_settings_icon},
                    {R.id.cmd_theme_container, R.id.cmd_theme, R.id.cmd_theme_icon},
                    {R.id.cmd_my_apps_container, R.id.cmd_my_apps, R.id.cmd_my_apps_icon},
                    {R.id.cmd_app_market_container, R.id.cmd_app_market, R.id.cmd_app_market_icon},
                    {R.id.cmd_vip_center_container, R.id.cmd_vip_center, R.id.cmd_vip_center_icon},
                    {R.id.cmd_file_manager_container, R.id.cmd_file_manager, R.id.cmd_file_manager_icon},
                    {R.id.cmd_time_page_container, R.id.cmd_time_page, R.id.cmd_time_page_icon},
                    {R.id.cmd_share_code_container, R.id.cmd_share_code, R.id.cmd_share_code_icon},
                    {R.id.cmd_startup_container, R.id.cmd_startup, R.id.cmd_startup_icon},
                    {R.id.cmd_remote_push_container, R.id.cmd_remote_push, R.id.cmd_remote_push_icon}
            };

            // Tags are set to false only where none exists. setOptionSelected runs afterwards and
            // replaces the tags of the style and size options with their real state.
            for (int[] binding : bindings) {
                bindCommandToggle(dialogView, binding[0], binding[1], binding[2]);
            }

            // Read from Hawk, with 0 as the default. Values 0, 1 and 2 select default, none and
            // simple, and any other value leaves all three unselected.
            int topStyle = Hawk.get("top_style", 0);
            setOptionSelected(dialogView, R.id.cmd_top_default_container, R.id.cmd_top_default_icon, topStyle == 0);
            setOptionSelected(dialogView, R.id.cmd_top_none_container, R.id.cmd_top_none_icon, topStyle == 1);
            setOptionSelected(dialogView, R.id.cmd_top_simple_container, R.id.cmd_top_simple_icon, topStyle == 2);

            // AI is 0 and grid is 1, which differs from the order of the buttons in the layout. A
            // value outside 0 to 4 marks none of the five options.
            int middleStyle = AccountManager.f(0);
            setOptionSelected(dialogView, R.id.cmd_middle_ai_container, R.id.cmd_middle_ai_icon, middleStyle == 0);
            setOptionSelected(dialogView, R.id.cmd_middle_grid_container, R.id.cmd_middle_grid_icon, middleStyle == 1);
            setOptionSelected(dialogView, R.id.cmd_middle_weather_container, R.id.cmd_middle_weather_icon, middleStyle == 2);
            setOptionSelected(dialogView, R.id.cmd_middle_win_container, R.id.cmd_middle_win_icon, middleStyle == 3);
            setOptionSelected(dialogView, R.id.cmd_middle_market_container, R.id.cmd_middle_market_icon, middleStyle == 4);

            // Five bottom styles, 0 to 4. Only the option whose number matches is marked, and the
            // rest are cleared.
            int bottomStyle = AccountManager.getCurrentStyle();
            setOptionSelected(dialogView, R.id.cmd_bottom_default_container, R.id.cmd_bottom_default_icon, bottomStyle == 0);
            setOptionSelected(dialogView, R.id.cmd_bottom_apple_container, R.id.cmd_bottom_apple_icon, bottomStyle == 1);
            setOptionSelected(dialogView, R.id.cmd_bottom_huawei_container, R.id.cmd_bottom_huawei_icon, bottomStyle == 2);
            setOptionSelected(dialogView, R.id.cmd_bottom_win_container, R.id.cmd_bottom_win_icon, bottomStyle == 3);
            setOptionSelected(dialogView, R.id.cmd_bottom_trapezoid_container, R.id.cmd_bottom_trapezoid_icon, bottomStyle == 4);

            // 0 is small and 2 is large, the reverse of the order the size buttons are bound
            // above.
            int sizeStyle = AccountManager.d();
            setOptionSelected(dialogView, R.id.cmd_size_small_container, R.id.cmd_size_small_icon, sizeStyle == 0);
            setOptionSelected(dialogView, R.id.cmd_size_medium_container, R.id.cmd_size_medium_icon, sizeStyle == 1);
            setOptionSelected(dialogView, R.id.cmd_size_large_container, R.id.cmd_size_large_icon, sizeStyle == 2);

            // A full-size, focusable popup, so it receives key events ahead of the activity while
            // it is showing.
            quickCommandsPopup = new PopupWindow(dialogView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true);
            // A transparent background lets the layout's own overlay_background provide the
            // dimming.
            quickCommandsPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            quickCommandsPopup.setOutsideTouchable(true);
            quickCommandsPopup.setFocusable(true);
            // chatRecycler is used only as the anchor that provides the window token. A popup
            // filling the screen and placed at CENTER with offset 0,0 covers the whole screen.
            quickCommandsPopup.showAtLocation(chatRecycler, Gravity.CENTER, 0, 0);
            // Called once now and again from the posted runnable, after the popup has been laid
            // out.
            lz0.a(this);
            if (quickCommandsPopup.getContentView() != null) {
                View popupContentView = quickCommandsPopup.getContentView();
                // The runnable is posted only when the popup's content is attached to a window. It
                // sets immersive flags on the popup's own root view, because those flags on the
                // activity decor do not carry over to the popup window.
                if (popupContentView.getWindowToken() != null) {
                    dialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                lz0.a(AIChatActivity.this);
                                View decorView = dialogView.getRootView();
                                if (decorView != null) {
                                    int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
                                    decorView.setSystemUiVisibility(systemUiFlags);
                                    Log.d("AIChatActivity", "✓ PopupWindow decorView系统UI标志已设置");
                                }
                            } catch (Exception e) {
                                Log.e("AIChatActivity", "设置PopupWindow系统UI失败", e);
                            }
                        }
                    });
                }
            }
            // Initial d-pad focus goes to the close button.
            btnClose.requestFocus();
            Log.d("AIChatActivity", "✓ 快速命令弹窗已显示");
        } catch (Exception e) {
            Log.e("AIChatActivity", "显示快速命令弹窗失败", e);
            Toast.makeText(this, "弹窗显示失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing unless both the container and the button exist, and the icon is optional.
     * Clicks on the container go to fa with the button, and focus changes on the container go to g
     * with the icon.
     */
    public final void bindCommandToggle(View dialogView, int containerId, int btnId, int iconId) {
        View container = dialogView.findViewById(containerId);
        View btn = dialogView.findViewById(btnId);
        View icon = dialogView.findViewById(iconId);
        if (container == null || btn == null) {
            return;
        }
        // Only missing tags get a default, so a Boolean already set by bindTtsToggle or
        // setOptionSelected is kept.
        if (container.getTag() == null) {
            container.setTag(false);
        }
        container.setOnClickListener(new fa(2, btn));
        if (icon != null) {
            container.setOnFocusChangeListener(new g(icon));
        }
    }

    /**
     * A missing TextView is skipped. Otherwise j receives the activity and the command string when
     * the button is clicked.
     */
    public final void bindCommandClick(int btnId, View dialogView, final String command) {
        TextView btn = dialogView.findViewById(btnId);
        if (btn != null) {
            btn.setOnClickListener(new j(0, this, command));
        }
    }

    /**
     * Reads voice_tts_enabled, which defaults to true, and shows it on the icon, label and
     * optional check mark. The container tag holds the same Boolean for h to use on click. Without
     * a container, icon or label, no handlers are set.
     */
    public final void bindTtsToggle(View dialogView) {
        View container = dialogView.findViewById(R.id.cmd_tts_toggle_container);
        TextView icon = dialogView.findViewById(R.id.cmd_tts_toggle_icon);
        TextView label = dialogView.findViewById(R.id.cmd_tts_toggle_label);
        View check = dialogView.findViewById(R.id.cmd_tts_toggle_check);
        if (container == null || icon == null || label == null) {
            return;
        }
        boolean enabled = Hawk.get("voice_tts_enabled", true);
        container.setTag(enabled);
        icon.setSelected(enabled);
        icon.setText(enabled ? "🔊" : "🔇");
        label.setText(enabled ? "关闭语音" : "开启语音");
        if (check != null) {
            check.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        container.setOnClickListener(new h(0, this));
        container.setOnFocusChangeListener(new i(icon, 0));
    }

    /**
     * Puts the selected state in the container tag and the icon's selected flag, then finds a
     * check view by name. For cmd_top_default_container it looks up cmd_top_default_check.
     */
    public final void setOptionSelected(View dialogView, int containerId, int iconId, boolean selected) {
        View container = dialogView.findViewById(containerId);
        View icon = dialogView.findViewById(iconId);
        if (container != null) {
            container.setTag(selected);
        }
        if (icon != null) {
            icon.setSelected(selected);
        }
        // getResourceEntryName throws Resources.NotFoundException for an unknown id. Called from
        // showQuickCommandsPopup, that lands in its catch.
        String containerName = getResources().getResourceEntryName(containerId);
        if (containerName != null && containerName.endsWith("_container")) {
            String checkName = containerName.replace("_container", "_check");
            // getIdentifier returns 0 when no id has that name, so a container without a check
            // view is skipped.
            int checkId = getResources().getIdentifier(checkName, "id", getPackageName());
            if (checkId != 0) {
                View check = dialogView.findViewById(checkId);
                if (check != null) {
                    check.setVisibility(selected ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Setting the field to null after dismiss keeps later isShowing checks in onBackPressed and
     * onDestroy from running against a stale popup. A null or hidden popup is ignored.
     */
    public final void dismissQuickCommandsPopup() {
        if (quickCommandsPopup != null && quickCommandsPopup.isShowing()) {
            quickCommandsPopup.dismiss();
            quickCommandsPopup = null;
            Log.d("AIChatActivity", "✓ 快速命令弹窗已关闭");
        }
    }

    /**
     * Shows the clear-history confirmation as a full-screen focusable popup. There is no try block
     * here, so a layout missing any of these three views throws to the caller.
     */
    public final void showClearConfirmDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.caidan_confirm_delete, null);

        final View overlayBg = dialogView.findViewById(R.id.overlay_background);
        final TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        final TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // Tapping the overlay goes to f, confirm goes to em0 and cancel goes to ea, and each
        // receives this activity.
        overlayBg.setOnClickListener(new f(0, this));
        btnConfirm.setOnClickListener(new em0(this, 1));
        btnCancel.setOnClickListener(new ea(2, this));

        confirmDeletePopup = new PopupWindow(dialogView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        confirmDeletePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        confirmDeletePopup.setOutsideTouchable(true);
        confirmDeletePopup.setFocusable(true);
        confirmDeletePopup.showAtLocation(chatRecycler, Gravity.CENTER, 0, 0);

        // Same immersive handling as the quick-commands popup: lz0.a runs now, and again along
        // with the flags once the popup's root view is laid out.
        lz0.a(this);
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    lz0.a(AIChatActivity.this);
                    View decorView = dialogView.getRootView();
                    if (decorView != null) {
                        int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN;
                        decorView.setSystemUiVisibility(systemUiFlags);
                    }
                } catch (Exception e) {
                    Log.e("AIChatActivity", "设置确认对话框系统UI失败", e);
                }
            }
        });
        // Initial focus goes to confirm, so a remote's OK key acts on it at once.
        btnConfirm.requestFocus();
    }

    /**
     * Same rule as dismissQuickCommandsPopup: it dismisses only while showing, then clears the
     * field.
     */
    public final void dismissConfirmPopup() {
        if (confirmDeletePopup != null && confirmDeletePopup.isShowing()) {
            confirmDeletePopup.dismiss();
            confirmDeletePopup = null;
        }
    }

    /**
     * overlayPopup follows the same dismiss-then-null rule as the other two popups.
     */
    public final void dismissOverlayPopup() {
        if (overlayPopup != null && overlayPopup.isShowing()) {
            overlayPopup.dismiss();
            overlayPopup = null;
        }
    }

    /**
     * focusableInTouchMode must be on before requestFocus, or the field may refuse focus in touch
     * mode. sendTextMessage turns it off again after sending.
     */
    public final void focusInputAndShowKeyboard() {
        if (inputEdit != null) {
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            Log.d("AIChatActivity", "✓ 已进入输入模式");
        }
    }

    /**
     * Removes at most one leading command word after trimming. "我想看 abc" becomes "abc", and "看看"
     * becomes "看" because only one prefix is removed.
     */
    public final String stripCommandPrefix(String text) {
        String result = text.trim();
        String[] prefixes = {"搜索", "search", "查找", "找", "看",
                "我想看", "我要看", "想看", "要看",
                "播放", "play", "打开", "给我看", "帮我找", "帮我搜", "帮我看"};
        // The first match in array order wins and the loop stops. Matching is case-sensitive, so
        // "Search x" is returned unchanged.
        for (String prefix : prefixes) {
            if (result.startsWith(prefix)) {
                // The remainder is trimmed again, so a space between the prefix and the title is
                // dropped.
                result = result.substring(prefix.length()).trim();
                break;
            }
        }
        return result;
    }

    /**
     * Cancels the delayed task, closes any open popups, passes the three receivers to gn.d and
     * closes the history store.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (uiHandler != null && vpnCheckTask != null) {
            uiHandler.removeCallbacks(vpnCheckTask);
        }
        // With both fields null, the guards in onPause, onResume and enforceNoProxy skip their
        // task handling from here on.
        uiHandler = null;
        vpnCheckTask = null;
        // Open popups are dismissed before the activity window goes away.
        dismissQuickCommandsPopup();
        dismissConfirmPopup();
        dismissOverlayPopup();
        gn.d(this, voiceReceiver);
        gn.d(this, inputBoxReceiver);
        gn.d(this, fillInputReceiver);
        // historyDb is null only if onCreate did not reach its creation.
        if (historyDb != null) {
            historyDb.close();
        }
        Log.d("AIChatActivity", "✓ AI聊天界面已关闭");
    }

    /**
     * Cancels a vpnCheckTask that is still pending, so it never fires while the activity is in the
     * background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (uiHandler != null && vpnCheckTask != null) {
            uiHandler.removeCallbacks(vpnCheckTask);
        }
    }

    /**
     * Each resume checks immediately and then schedules vpnCheckTask for 3000 ms later. A pause
     * within those 3000 ms removes it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The task is removed before being posted, so repeated resumes never leave two copies
        // queued.
        if (uiHandler != null && vpnCheckTask != null) {
            uiHandler.removeCallbacks(vpnCheckTask);
            enforceNoProxy();
            uiHandler.postDelayed(vpnCheckTask, 3000L);
        }
        // Runs on every resume, whether or not the handler and task still exist.
        lz0.a(this);
    }

    /**
     * Runs its check only when o40.d is exactly "0"; any other value, including null, returns at
     * once. If VpnDetector.isVpnActive or isProxyNet reports true, the pending vpnCheckTask is
     * cancelled and the task's activities are finished. The process is then killed, so nothing
     * after this call runs in that case.
     */
    public final void enforceNoProxy() {
        if (!"0".equals(o40.d)) return;
        if (!VpnDetector.isVpnActive(this) && !VpnDetector.isProxyNet()) return;

        Log.w("AIChatActivity", "检测到VPN/代理，即将杀死应用");
        if (uiHandler != null && vpnCheckTask != null) {
            uiHandler.removeCallbacks(vpnCheckTask);
        }
        finishAffinity();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

}
