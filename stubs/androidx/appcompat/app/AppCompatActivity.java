/** Stand-in for AndroidX's AppCompatActivity (androidx.appcompat.app): a FragmentActivity, so an android.app.Activity with androidx fragments, lifecycle and ViewModels. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
