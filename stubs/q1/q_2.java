// Stands for kotlin.text.MatcherMatchResult (private to the stdlib): a match of a java.util.regex.Matcher;
// f = groupValues (group 0 is the whole match, an unmatched group is "").
package q1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class q_2 {
    private final Matcher matcher;
    private final CharSequence input;

    public q_2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public List f() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            values.add(group == null ? "" : group);
        }
        return values;
    }
}
