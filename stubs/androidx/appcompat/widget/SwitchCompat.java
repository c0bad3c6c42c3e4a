/** Stand-in for AndroidX's SwitchCompat (androidx.appcompat.widget): the framework's android.widget.Switch. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
