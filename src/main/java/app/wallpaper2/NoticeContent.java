package app.wallpaper2;

import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;

import app.offers.ui.AnimatedVisibilityContent;

/**
 * The shelf's banner (AppMenus.showNotice's content): the message in the same glass pill as the toast, gone after six
 * seconds, when its onFinished (held, latest, in a state) runs.
 */
public final class NoticeContent implements l3.f_2 {
    public final String text;
    public final boolean macStyle;
    public final A.l0_2 onFinished;

    public NoticeContent(String text, boolean macStyle, A.l0_2 onFinished) {
        this.text = text;
        this.macStyle = macStyle;
        this.onFinished = onFinished;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        A.l0_2 onFinished = this.onFinished;
        boolean changed = composer.f(this.text) | composer.h(onFinished);
        Object timeout = composer.N();
        if (changed || timeout == A.o_2.a) {
            timeout = new Timeout(onFinished);
            composer.i0(timeout);
        }
        A.b_2.f(composer, this.text, (l3.e_2) timeout);
        new AnimatedVisibilityContent(2, this.text).e(scope, composer, changedArg);
        return W2.o_2.a;
    }

    /** The notice's LaunchedEffect: onFinished after six seconds (ShelfEffects.noticeTimeout). */
    static final class Timeout implements l3.e_2 {
        final A.l0_2 onFinished;

        Timeout(A.l0_2 onFinished) {
            this.onFinished = onFinished;
        }

        @Override
        public Object g(Object scope, Object continuation) {
            return ShelfEffects.noticeTimeout((State) this.onFinished, (Continuation) continuation);
        }
    }
}
