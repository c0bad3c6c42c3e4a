/*
 * Stores the arguments of one composable call so g can run it again: caseId 0 calls
 * AerialPanel.RoundButton with an icon, label, focus requester and click action, and any other
 * value calls ClockScreen with a time, source, item and session.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.icons.IconGlyph;
import app.media.ItemInfo;
import app.wallpaper2.ClockScreenKt;
import app.wallpaper2.SessionHolder;

import java.time.LocalDateTime;

public final class ForwardingEffect implements l3.e_2 {
    /**
     * Selects the target in g. first to fourth are cast there to that target's parameter types, so
     * they must be built in the matching order and types.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    /**
     * Passed through unchanged to the target on every call.
     */
    public final int defaults;

    public ForwardingEffect(Object first, Object second, Object third, Object fourth, int changed, int defaults, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Re-invokes the composable with the captured arguments on recomposition
    @Override
    public final Object g(Object composerArg, Object flagsArg) {
        // Only 0 picks RoundButton. Every other caseId, including negative ones, falls to
        // ClockScreen.
        switch (caseId) {
            case 0:
                {
                    IconGlyph icon = (IconGlyph) this.first;
                    String label = (String) this.second;
                    // Despite the name colors, this argument is cast to FocusRequester and passed
                    // as RoundButton's third parameter.
                    androidx.compose.ui.focus.FocusRequester colors = (androidx.compose.ui.focus.FocusRequester) this.third;
                    l3.a_2 onClick = (l3.a_2) fourth;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // changed | 1 sets the low flag bit before A.b_2.A converts the word. flagsArg
                    // is only null-checked by getClass above, and its value is not used.
                    AerialPanel.RoundButton(icon, label, colors, onClick, composer, A.b_2.A(changed | 1), defaults);
                    break;
                }
            default:
                {
                    LocalDateTime time = (LocalDateTime) this.first;
                    z3.r_2 source = (z3.r_2) this.second;
                    ItemInfo item = (ItemInfo) this.third;
                    SessionHolder session = (SessionHolder) fourth;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    ClockScreenKt.ClockScreen(time, source, item, session, composer, A.b_2.A(changed | 1), defaults);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
