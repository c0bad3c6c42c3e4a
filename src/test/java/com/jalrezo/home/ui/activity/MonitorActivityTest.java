package com.jalrezo.home.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.base.gl;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera list: cameras added from the device's list and saved, tiles open or remove a camera, focus hides the bar. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static void backCamera(String id) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        ((ShadowCameraManager) Shadow.extract(manager)).addCamera(id, back);
    }

    private static ActivityController<FullscreenCameraActivity> fullScreen(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenCameraActivity.class)
                .putExtra("camera", new gl(id, "后置摄像头", "camera://" + id));
        ActivityController<FullscreenCameraActivity> controller = Robolectric.buildActivity(FullscreenCameraActivity.class, intent).setup();
        controller.get().previewView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1920, 1080);
        return controller;
    }

    private static void idleCamera() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        } catch (NullPointerException e) {
            // Robolectric's camera device needs a Handler for the preview session, where Android takes null.
            if (!e.getStackTrace()[0].getClassName().endsWith("ShadowCameraDeviceImpl")) throw e;
        }
    }

    /** The camera device Robolectric opened last; its camera reports errors only through that open's callback. */
    private static Object lastOpened() {
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
    }

    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deviceCameraChosenInAddDialogIsSavedShownAndOpensFullScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        backCamera("0");
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        activity.findViewById(R.id.btn_add_camera).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(1, activity.pendingRadioGroup.getChildCount());
        assertEquals("后置摄像头（摄像头0）", ((RadioButton) activity.pendingRadioGroup.getChildAt(0)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<gl> saved = Hawk.get("camera_list");
        assertEquals(1, saved.size());
        assertEquals("0", saved.get(0).getId());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.cameraRecycler.getVisibility());
        activity.cameraRecycler.getChildAt(0).performClick();
        FullscreenCameraActivity full = Robolectric.buildActivity(FullscreenCameraActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        full.previewView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1920, 1080);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        } catch (NullPointerException e) {
            // Robolectric's camera device needs a Handler for the preview session, where Android takes null.
            if (!e.getStackTrace()[0].getClassName().endsWith("ShadowCameraDeviceImpl")) throw e;
        }
        assertFalse(full.isFinishing());
        assertNotNull(full.cameraDevice);
    }

    @Test
    public void tileOpensCameraLongPressRemovesItAndLowerRowFocusHidesTheBar() {
        ArrayList<gl> cameras = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            cameras.add(new gl("c" + i, "摄像头" + i, null));
        }
        Hawk.put("camera_list", cameras);
        Hawk.put("camera_permission_granted", true);
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("摄像头0", ((TextView) activity.cameraRecycler.getChildAt(0)).getText().toString());
        activity.cameraRecycler.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c0", ((gl) next.getSerializableExtra("camera")).getId());
        int height = activity.navbarView.getLayoutParams().height;
        activity.cameraRecycler.getChildAt(activity.layoutManager.getSpanCount()).requestFocus();
        assertEquals(View.NO_ID, activity.cameraRecycler.getChildAt(activity.layoutManager.getSpanCount()).getNextFocusUpId());
        assertEquals(activity.cameraAdapter.backButtonId, activity.cameraRecycler.getChildAt(0).getNextFocusUpId());
        assertEquals(0, activity.navbarView.getLayoutParams().height);
        activity.cameraRecycler.getChildAt(0).requestFocus();
        assertEquals(height, activity.navbarView.getLayoutParams().height);
        activity.cameraRecycler.getChildAt(1).performLongClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<gl> saved = Hawk.get("camera_list");
        assertEquals(5, saved.size());
        assertEquals("c2", saved.get(1).getId());
    }

    @Test
    public void withoutPermissionAddDialogShowsTheHintThenTheCamerasOnceGranted() {
        backCamera("1");
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        activity.findViewById(R.id.btn_add_camera).performClick();
        assertEquals("需要摄像头权限才能使用本地摄像头", ((TextView) activity.pendingRadioGroup.getChildAt(0)).getText().toString());
        android.widget.RadioGroup group = activity.pendingRadioGroup;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, group.getChildCount());
        assertEquals("后置摄像头（摄像头1）", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertTrue(Hawk.get("camera_permission_granted", false));
    }

    @Test
    public void fullScreenClosedBeforeAnOpenOrRetryRunsLeavesNoCameraOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        backCamera("0");
        ActivityController<FullscreenCameraActivity> closedAtOnce = fullScreen("0");
        Object opened = lastOpened();
        closedAtOnce.pause().stop().destroy();
        idleCamera();
        assertSame(opened, lastOpened());

        ActivityController<FullscreenCameraActivity> inUse = fullScreen("0");
        idleCamera();
        opened = lastOpened();
        CameraDevice.StateCallback callback = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallback");
        callback.onError((CameraDevice) opened, CameraDevice.StateCallback.ERROR_CAMERA_IN_USE);
        inUse.pause().stop().destroy();
        idleCamera();
        assertSame(opened, lastOpened());

        ActivityController<FullscreenCameraActivity> opening = fullScreen("0");
        opening.get().openCamera(new SurfaceTexture(0));
        opening.pause().stop().destroy();
        idleCamera();
        assertNull(opening.get().cameraDevice);
    }

    @Test
    public void fullScreenReleasesTheCameraWhilePausedAndReopensItOnResume() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        backCamera("0");
        ActivityController<FullscreenCameraActivity> controller = fullScreen("0");
        FullscreenCameraActivity full = controller.get();
        full.previewView.setSurfaceTexture(full.surfaceTexture);
        idleCamera();
        CameraDevice first = full.cameraDevice;
        assertNotNull(first);
        controller.pause();
        assertNull(full.cameraDevice);
        controller.resume();
        idleCamera();
        assertNotNull(full.cameraDevice);
        assertNotSame(first, full.cameraDevice);
    }
}
