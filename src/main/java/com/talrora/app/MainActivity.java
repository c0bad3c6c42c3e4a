package com.talrora.app;

import android.app.Activity;

/** The Compose part's launcher home (see ../shared/PLAN.md): its content and members join with the files that use them. */
public class MainActivity extends Activity {
    /** The activity in front, or null (HomeGuardService, RemoteServer). */
    public static MainActivity foregroundActivity;
    public static boolean dreamDisabled;
}
