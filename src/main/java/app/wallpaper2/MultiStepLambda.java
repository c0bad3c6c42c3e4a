/*
 * Packs seven unrelated callbacks into one class. The constructor used sets kind and fills the
 * four Object slots, and a() casts the slots back according to kind and runs that branch with its
 * argument. Kinds 0 to 6 each have a branch, and any other kind runs the default branch, which
 * sets up text-field state. Slot use differs between constructors: kind 1, for example, keeps the
 * map in fourth and the pending-focus state in third, so each constructor and its branch must
 * agree on the layout.
 */
package app.wallpaper2;

import java.util.HashMap;
import java.util.List;

import app.aerial2.AerialPanel;

public final class MultiStepLambda implements l3.c_2 {
    /**
     * Fixed at construction and the only value a() switches on.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 4 layout: transition in first, start-time state in second, duration scale in third,
     * scope in fourth.
     */
    public MultiStepLambda(A.l0_2 startTimeState, l.D_2 transition, m3.o_2 durationScale, w3.z_2 scope) {
        this.kind = 4;
        this.second = startTimeState;
        this.first = transition;
        this.third = durationScale;
        this.fourth = scope;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.Unit unit = W2.o_2.a;
        switch (this.kind) {
            // Tap branch: clears the pressed flag first, then calls R.t_2.b with the focus
            // requester; a throwable from it goes to S0.b_2.m, so the select sound and the click
            // still follow. The click callback is read from its state at tap time, so whatever
            // callback is stored there then is the one invoked.
            case 0: {
                StateHolder stateHolder = (StateHolder) this.first;
                A.l0_2 pressed = (A.l0_2) this.second;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.fourth;
                A.m1_2 onClick = (A.l0_2) this.third;
                S.b_2 offset = (S.b_2) obj;
                C1.m_2 ringSpec = TileKt.ringSpec;
                pressed.setValue(Boolean.FALSE);
                try {
                    R.t_2.b(focusRequester);
                } catch (Throwable th) {
                    S0.b_2.m(th);
                }
                AerialPanel.playSelectSound();
                ((l3.c_2) onClick.getValue()).a(stateHolder.value);
                return unit;
            }
            case 1: {
                List list = (List) this.first;
                A.m1_2 selected = (A.l0_2) this.second;
                HashMap map = (HashMap) this.fourth;
                A.l0_2 pendingFocus = (A.l0_2) this.third;
                // Acts only when the argument is true. A non-null selected value sets
                // pendingFocus; with nothing selected, a non-empty list has its item at position 0
                // preloaded into the map; an empty list does nothing.
                if ((Boolean) obj) {
                    if (((String) selected.getValue()) != null) {
                        pendingFocus.setValue(Boolean.TRUE);
                    } else if (!list.isEmpty()) {
                        AppShelfKt.preloadIcon(list, map, 0);
                    }
                }
                return unit;
            }
            case 2: {
                FilmFrameLoader filmFrameLoader = (FilmFrameLoader) this.first;
                OverlayController frameState = (OverlayController) this.fourth;
                A.l0_2 primaryState = (A.l0_2) this.second;
                A.l0_2 secondaryState = (A.l0_2) this.third;
                m3.i_2.e((A.S_2) obj, "$this$DisposableEffect");
                // The returned disposer gets the same loader and states that this effect was built
                // with.
                return new FilmFrameDisposer(filmFrameLoader, frameState, primaryState, secondaryState);
            }
            case 3: {
                l.c_2 animatable = (l.c_2) this.first;
                l.l_2 resultState = (l.l_2) this.second;
                l3.c_2 callback = (l3.c_2) this.third;
                m3.n_2 clampedRef = (m3.n_2) this.fourth;
                l.j_2 animationScope = (l.j_2) obj;
                // Per animation frame: after l.d_2.l runs with the scope and the animatable's
                // state c, the current value is passed through animatable.c. If that gives a
                // different value, it is written to both states, the callback runs, the scope's i
                // flag is set false, d.b() is called and clampedRef.h becomes true; otherwise only
                // the callback runs.
                l.l_2 animationState = animatable.c;
                l.d_2.l(animationScope, animationState);
                A.v0_2 currentValue = animationScope.e;
                Object clamped = animatable.c(currentValue.getValue());
                if (!m3.i_2.a(clamped, currentValue.getValue())) {
                    animationState.i.setValue(clamped);
                    resultState.i.setValue(clamped);
                    if (callback != null) {
                        callback.a(animatable);
                    }
                    animationScope.i.setValue(Boolean.FALSE);
                    animationScope.d.b();
                    clampedRef.h = true;
                } else if (callback != null) {
                    callback.a(animatable);
                }
                return unit;
            }
            case 4: {
                A.m1_2 startTimeState = (A.l0_2) this.second;
                l.D_2 transition = (l.D_2) this.first;
                m3.o_2 durationScale = (m3.o_2) this.third;
                w3.z_2 scope = (w3.z_2) this.fourth;
                // Frame branch for a transition: frameTime comes from the argument, and playTime
                // uses the stored start-time state when one is present, else the frame time.
                long frameTime = (Long) obj;
                A.m1_2 startTime = (A.m1_2) startTimeState.getValue();
                long playTime = startTime != null ? ((Number) startTime.getValue()).longValue() : frameTime;
                long transitionStart = transition.c;
                C.e_2 animations = transition.a;
                // A start of Long.MIN_VALUE, or a stored scale that no longer matches the scope's,
                // restarts timing: the start becomes this frame, every animation is flagged m so
                // it records a new start, and the new scale is stored.
                if (transitionStart == Long.MIN_VALUE || durationScale.h != l.d_2.i(scope.g())) {
                    transition.c = frameTime;
                    Object[] items = animations.h;
                    int size = animations.j;
                    for (int index = 0; index < size; index++) {
                        ((l.B_2) items[index]).m = true;
                    }
                    durationScale.h = l.d_2.i(scope.g());
                }
                float scale = durationScale.h;
                // A scale of 0 sets each animation to its target value at once and leaves it
                // flagged m.
                if (scale == 0.0f) {
                    Object[] items = animations.h;
                    int size = animations.j;
                    for (int index = 0; index < size; index++) {
                        l.B_2 animation = (l.B_2) items[index];
                        Object target = animation.k.c;
                        animation.j.setValue(target);
                        animation.m = true;
                    }
                } else {
                    // Example: playTime 900, transition start 300 and scale 2 give scaledPlayTime
                    // 300.
                    long scaledPlayTime = (long) ((playTime - transition.c) / scale);
                    Object[] items = animations.h;
                    int size = animations.j;
                    boolean finished = true;
                    for (int index = 0; index < size; index++) {
                        l.B_2 animation = (l.B_2) items[index];
                        if (!animation.l_3) {
                            animation.o.b.setValue(Boolean.FALSE);
                            // An animation flagged m takes the current scaled time as its own
                            // start n, so its elapsed time begins at 0; it then gets its value at
                            // that elapsed time, and l_3 is updated from k.Q_2.a.
                            if (animation.m) {
                                animation.m = false;
                                animation.n = scaledPlayTime;
                            }
                            long elapsed = scaledPlayTime - animation.n;
                            Object value = animation.k.c(elapsed);
                            animation.j.setValue(value);
                            l.T_2 spec = animation.k;
                            spec.getClass();
                            animation.l_3 = k.Q_2.a(spec, elapsed);
                        }
                        if (!animation.l_3) {
                            finished = false;
                        }
                    }
                    // transition.d is true while any animation still has l_3 false.
                    transition.d.setValue(!finished);
                }
                return unit;
            }
            case 5: {
                m3.o_2 lastValue = (m3.o_2) this.first;
                o.m0 scrollScope = (o.m0) this.second;
                m3.o_2 velocity = (m3.o_2) this.third;
                o.k_2 tracker = (o.k_2) this.fourth;
                l.j_2 animationScope = (l.j_2) obj;
                // Scroll step: delta is how far the animated value moved since the last frame;
                // lastValue is updated after scrollScope.a has taken the delta, so the next frame
                // measures from here.
                float delta = ((Number) animationScope.e.getValue()).floatValue() - lastValue.h;
                float consumed = scrollScope.a(delta);
                lastValue.h = ((Number) animationScope.e.getValue()).floatValue();
                velocity.h = ((Number) animationScope.a.b.a(animationScope.f)).floatValue();
                // Stops once more than 0.5 of a frame's delta goes unconsumed. Example: delta 10
                // with 9.4 consumed leaves 0.6 and stops; with 9.6 consumed it leaves 0.4 and
                // continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.i.setValue(Boolean.FALSE);
                    animationScope.d.b();
                }
                tracker.getClass();
                return unit;
            }
            case 6: {
                m3.o_2 consumedSoFar = (m3.o_2) this.first;
                m2.b_2 behavior = (m2.b_2) this.second;
                o.o0_2 scrollScope = (o.o0_2) this.third;
                l3.c_2 currentWeather = (l3.c_2) this.fourth;
                l.j_2 animationScope = (l.j_2) obj;
                A.v0_2 currentValue = animationScope.e;
                l3.a_2 cancel = animationScope.d;
                A.v0_2 running = animationScope.i;
                // delta is the part of the animated value not yet counted in consumedSoFar; the
                // counting step is skipped while o.M_2.a(delta) is true.
                float delta = ((Number) currentValue.getValue()).floatValue() - consumedSoFar.h;
                if (!o.M_2.a(delta)) {
                    // Stop when the scroll scope could not take the whole delta.
                    if (!o.M_2.a(delta - behavior.c(scrollScope, delta))) {
                        running.setValue(Boolean.FALSE);
                        cancel.b();
                        return unit;
                    }
                    consumedSoFar.h += delta;
                }
                // currentWeather is then asked about the running total, and a true answer stops
                // the animation.
                if ((Boolean) currentWeather.a(consumedSoFar.h)) {
                    running.setValue(Boolean.FALSE);
                    cancel.b();
                }
                return unit;
            }
            default: {
                u.A_2 textState = (u.A_2) this.first;
                u.q_2 textManager = (u.q_2) this.second;
                i0.Z_2 textInput = (i0.Z_2) this.third;
                u.L_2 textLayout = (u.L_2) this.fourth;
                A.S_2 disposableScope = (A.S_2) obj;
                // Default branch: stores a new A.e0_2 built from the manager, input and layout in
                // textState.c and returns a DisposeAction of kind 5 over the same text state.
                textState.c = new A.e0_2(textManager, textInput, textLayout);
                return new DisposeAction(5, textState);
            }
        }
    }

    /**
     * Kind 2 layout: loader in first, primary state in second, secondary state in third, frame
     * state in fourth.
     */
    public MultiStepLambda(FilmFrameLoader filmFrameLoader, OverlayController frameState, A.l0_2 primaryState, A.l0_2 secondaryState) {
        this.kind = 2;
        this.first = filmFrameLoader;
        this.fourth = frameState;
        this.second = primaryState;
        this.third = secondaryState;
    }

    /**
     * Kind 0 layout: state holder in first, pressed in second, click state in third, focus
     * requester in fourth; the pointer scope is not kept.
     */
    public MultiStepLambda(e0.v_2 pointerScope, StateHolder stateHolder, A.l0_2 pressed, androidx.compose.ui.focus.FocusRequester focusRequester, A.l0_2 onClick) {
        this.kind = 0;
        this.first = stateHolder;
        this.second = pressed;
        this.fourth = focusRequester;
        this.third = onClick;
    }

    /**
     * Stores the slots in order, so the caller must match the layout that the chosen kind's branch
     * reads.
     */
    public MultiStepLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1 layout: list in first, selected state in second, pending-focus state in third, map in
     * fourth.
     */
    public MultiStepLambda(List list, A.l0_2 selected, HashMap map, A.l0_2 pendingFocus) {
        this.kind = 1;
        this.first = list;
        this.second = selected;
        this.fourth = map;
        this.third = pendingFocus;
    }
}
