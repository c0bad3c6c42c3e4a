package com.jalrezo.home.voice;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The wake-word recorder: a sample is recorded into a WAV file; without the microphone permission it is asked for. */
@RunWith(RobolectricTestRunner.class)
public class WakeWordRecorderActivityTest {

    @Test
    public void recordButtonSavesTwoSecondWavSamples() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WakeWordRecorderActivity rec = Robolectric.buildActivity(WakeWordRecorderActivity.class).setup().get();
        File dir = new File(rec.getFilesDir(), "wake_word");
        rec.recordHeziButton.performClick();
        await(() -> !rec.recording && rec.hintText.getText().toString().contains("hezi_1.wav"));
        rec.recordHeziButton.performClick();
        await(() -> !rec.recording && rec.hintText.getText().toString().contains("hezi_2.wav"));
        assertEquals(44 + 64000, new File(dir, "hezi_2.wav").length());
        assertEquals(2, WakeWordRecorderActivity.countRecordings(rec, "hezi"));
    }

    @Test
    public void withoutMicrophonePermissionNothingIsRecorded() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        WakeWordRecorderActivity rec = Robolectric.buildActivity(WakeWordRecorderActivity.class).setup().get();
        rec.recordJalrezoButton.performClick();
        assertFalse(rec.recording);
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(rec).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(rec.getFilesDir(), "wake_word/jalrezo_1.wav").exists());
    }
}
