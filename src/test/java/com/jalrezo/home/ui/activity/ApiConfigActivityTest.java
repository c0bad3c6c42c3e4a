package com.jalrezo.home.ui.activity;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The custom API settings: tested against the stand-in's /api/app/ini (key and signature), saved, reset. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    private static ApiConfigActivity fill(String url, String key, String secret) {
        ApiConfigActivity activity = Robolectric.buildActivity(ApiConfigActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_api_base_url)).setText(url);
        ((EditText) activity.findViewById(R.id.et_api_key)).setText(key);
        ((EditText) activity.findViewById(R.id.et_api_secret)).setText(secret);
        return activity;
    }

    private static void test(ApiConfigActivity activity, String toast) throws Exception {
        activity.findViewById(R.id.btn_test).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rightKeyAndSecretPassTheTestAndAreSaved() throws Exception {
        ApiConfigActivity activity = fill(api.baseUrl(), "standin-key", "standin-secret");
        test(activity, "连接测试成功！");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(api.baseUrl(), Hawk.get("custom_api_base_url"));
        assertEquals("standin-key", Hawk.get("custom_api_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongKeyOrSecretIsRefused() throws Exception {
        test(fill(api.baseUrl(), "wrong-key", "standin-secret"), "连接测试失败: key错误");
        test(fill(api.baseUrl(), "standin-key", "wrong-secret"), "连接测试失败: 签名错误");
    }

    @Test
    public void missingSecretIsNotSavedAndResetClearsSettings() {
        Hawk.put("custom_api_key", "old");
        ApiConfigActivity activity = fill(api.baseUrl(), "standin-key", "");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入API秘钥", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("old", Hawk.get("custom_api_key"));
        activity.findViewById(R.id.btn_reset).performClick();
        assertNull(Hawk.get("custom_api_key"));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_api_key)).getText().toString());
    }
}
