/**
 * Stand-in for AutoLayout's base activity (com.zhy.autolayout.AutoLayoutActivity). AutoLayout
 * scales layouts to a design size named in the manifest's design_width/design_height meta-data;
 * this app names none and scales through AutoSize instead (BaseActivity is a CustomAdapt, App
 * sets mm as the scaled unit), so the activity adds nothing to AppCompatActivity.
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
