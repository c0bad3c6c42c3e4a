// Stands for two Kotlin classes R8 merged into one: kotlin.text.Regex (new r_2(pattern, 0), i = the
// java.util.regex.Pattern) and kotlin.jvm.internal.Ref.ObjectRef (new r_2(), i = element).
package m3;

import java.util.regex.Pattern;

public final class r_2 {
    public Object i;

    public r_2() {
    }

    public r_2(String pattern, int flags) {
        this.i = Pattern.compile(pattern, flags);
    }
}
