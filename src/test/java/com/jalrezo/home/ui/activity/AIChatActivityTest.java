package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.base.hn;
import androidx.base.in;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;

/** The AI chat screen: typed messages, the chat service's replies, the stored history and command replies. */
@RunWith(RobolectricTestRunner.class)
public class AIChatActivityTest {

    @BeforeClass
    public static void startServices() throws Exception {
        com.talrora.app.TestEnv.api();
        com.talrora.app.TestEnv.services();
    }

    private static AIChatActivity send(String text) {
        AIChatActivity chat = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        chat.inputEdit.setText(text);
        chat.sendButton.performClick();
        return chat;
    }

    private static List<String> shown(AIChatActivity chat) {
        chat.chatRecycler.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        chat.chatRecycler.layout(0, 0, 1280, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.chatRecycler.getChildCount(); i++) collect(chat.chatRecycler.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (in m : new hn(RuntimeEnvironment.getApplication()).e()) texts.add(m.a + ":" + m.b);
        return texts;
    }

    @Test
    public void typedMessageGetsTheReplyShownAndKeptInHistory() throws Exception {
        AIChatActivity chat = send("你好");
        await(() -> chat.messages.size() == 2);
        assertEquals("", chat.inputEdit.getText().toString());
        List<String> texts = shown(chat);
        assertEquals(true, texts.contains("你好"));
        assertEquals(true, texts.contains("你好，我是电视助手，有什么可以帮你？"));
        assertEquals(List.of("1:你好", "2:你好，我是电视助手，有什么可以帮你？"), stored());
        AIChatActivity again = Robolectric.buildActivity(AIChatActivity.class).setup().get();
        assertEquals(2, again.messages.size());
        assertEquals(View.VISIBLE, again.chatRecycler.getVisibility());
    }

    @Test
    public void openCommandReplyIsCarriedOutByTheHomeScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AIChatActivity chat = send("打开设置");
        await(() -> chat.messages.size() == 2);
        assertEquals("正在打开设置", ((in) chat.messages.get(1)).b);
        assertEquals("OPEN_SETTINGS", ((in) chat.messages.get(1)).f);
        await(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(QuanbushezhiActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableChatServiceGetsAnApologyAndBlankInputSendsNothing() throws Exception {
        String url = System.getProperty("talrora.chat.url");
        System.setProperty("talrora.chat.url", "http://127.0.0.1:9");
        try {
            AIChatActivity chat = send("讲个笑话");
            await(() -> chat.messages.size() == 2);
            assertEquals("抱歉，AI服务暂时不可用", ((in) chat.messages.get(1)).b);
            chat.inputEdit.setText("   ");
            chat.sendButton.performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(2, chat.messages.size());
        } finally {
            System.setProperty("talrora.chat.url", url);
        }
    }

    @Test
    public void closedChatNoLongerTakesInputBroadcasts() {
        ActivityController<AIChatActivity> controller = Robolectric.buildActivity(AIChatActivity.class).setup();
        AIChatActivity chat = controller.get();
        int visibility = chat.inputContainer.getVisibility();
        controller.pause().stop().destroy();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.jalrezo.home.TOGGLE_INPUT_BOX").setPackage(app.getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(visibility, chat.inputContainer.getVisibility());
        app.sendBroadcast(new Intent("com.jalrezo.home.FILL_AI_INPUT").setPackage(app.getPackageName()).putExtra("text", "你好"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("", chat.inputEdit.getText().toString());
    }
}
