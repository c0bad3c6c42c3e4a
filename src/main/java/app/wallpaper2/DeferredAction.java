/*
 * Packs several unrelated deferred calls into one l3.e_2. The constructor stores three Object
 * slots and a selector, content, and g switches on content to cast the slots and its own two
 * arguments to the types that case expects. Cases 0, 2, 3, 4, 5 and 8 forward the slots to a
 * composable function. Case 1 treats its arguments as a preference key and value. Cases 6 and 7
 * emit UI only when Q allows it and cache their click objects. Case 9 and the default branch
 * update mutable state in place. Which constructor is used decides which slot gets which argument,
 * so the caller must match it to the case.
 */
package app.wallpaper2;

import app.prefs.PrefEdit;
import app.prefs.PrefStore;
import java.time.LocalDateTime;

import java.util.List;

public final class DeferredAction implements l3.e_2 {
    /**
     * content is the selector read by g: 0 to 9 each have their own branch, and any other value
     * takes the default branch.
     */
    public final int content;
    public final Object previewMachine;
    public final Object stateSource;
    public final Object activePlayer;

    /**
     * Arguments are stored in order: the first goes to previewMachine, the second to stateSource
     * and the third to activePlayer.
     */
    public DeferredAction(Object stateSource, Object stateMachine, Object player, int content) {
        this.content = content;
        this.previewMachine = stateSource;
        this.stateSource = stateMachine;
        this.activePlayer = player;
    }

    @Override // l3.e_2
    public final Object g(Object obj, Object obj2) {
        switch (this.content) {
            case 0: {
                T.h_2 recorder = (T.h_2) previewMachine;
                l3.a_2 action = (l3.a_2) stateSource;
                l3.a_2 secondAction = (l3.a_2) activePlayer;
                A.v_2 composer = (A.v_2) obj;
                ((Integer) obj2).getClass();
                ClockComposables.framedImage(recorder, action, secondAction, composer, A.b_2.A(1));
                break;
            }
            case 1: {
                PrefStore store = (PrefStore) previewMachine;
                PrefEdit edit = (PrefEdit) stateSource;
                A.l0_2 state = (A.l0_2) activePlayer;
                // Here obj and obj2 are not a composer and flags but the key and the new value,
                // both strings.
                String key = (String) obj;
                String str = (String) obj2;
                m3.i_2.e(key, "key");
                String updated = store.update(key, str);
                // When edit is null or has no target, the updated value is also written into
                // state; in both cases PrefActions.apply then runs with true.
                Object currentTarget = edit != null ? edit.target : null;
                if (currentTarget == null) {
                    state.setValue(updated);
                }
                PrefActions.apply(store, edit, true);
                break;
            }
            case 2: {
                String label = (String) previewMachine;
                l3.a_2 onClick = (l3.a_2) stateSource;
                M.m_2 modifier = (M.m_2) activePlayer;
                A.v_2 composer2 = (A.v_2) obj;
                ((Integer) obj2).getClass();
                AppMenus.showNotice(label, onClick, modifier, composer2, A.b_2.A(1));
                break;
            }
            case 3: {
                LockMode panelModel = (LockMode) previewMachine;
                l3.a_2 primary = (l3.a_2) stateSource;
                l3.a_2 secondary = (l3.a_2) activePlayer;
                A.v_2 composer3 = (A.v_2) obj;
                ((Integer) obj2).getClass();
                PinScreens.pinScreen(panelModel, primary, secondary, composer3, A.b_2.A(1));
                break;
            }
            case 4: {
                ScreensaverEntry entry = (ScreensaverEntry) previewMachine;
                LocalDateTime localDateTime = (LocalDateTime) stateSource;
                z3.r_2 flow = (z3.r_2) activePlayer;
                A.v_2 composer4 = (A.v_2) obj;
                ((Integer) obj2).getClass();
                ScreensaverComposables.entryCard(entry, localDateTime, flow, composer4, A.b_2.A(1));
                break;
            }
            case 5: {
                LocalDateTime localDateTime2 = (LocalDateTime) previewMachine;
                z3.r_2 flow2 = (z3.r_2) activePlayer;
                l3.a_2 action5 = (l3.a_2) stateSource;
                A.v_2 composer5 = (A.v_2) obj;
                ((Integer) obj2).getClass();
                // This case alone passes 385 instead of 1 and casts its action to Kotlin's
                // Function0.
                ScreenComposables.StepsScreen(localDateTime2, flow2, (kotlin.jvm.functions.Function0) action5, composer5, A.b_2.A(385));
                break;
            }
            case 6: {
                l3.c_2 onSelect = (l3.c_2) previewMachine;
                w3.z_2 scope = (w3.z_2) stateSource;
                n.T_2 uiState = (n.T_2) activePlayer;
                A.v_2 composer6 = (A.v_2) obj;
                int i6 = (Integer) obj2;
                // Q receives bit 0 of the flags and whether the low two bits are not 2 (for
                // example 2 gives false and 3 gives true); when Q returns false, T() runs and
                // nothing is emitted.
                if (composer6.Q(i6 & 1, (i6 & 3) != 2)) {
                    boolean changed = composer6.h(scope) | composer6.f(uiState);
                    Object remembered = composer6.N();
                    // A new A.L0_2 tagged 15 is built only when scope or uiState changed, or when
                    // N() returned the A.o_2.a marker; otherwise the stored instance is reused
                    // across calls.
                    if (changed || remembered == A.o_2.a) {
                        remembered = new A.L0_2(scope, 15, uiState);
                        composer6.i0(remembered);
                    }
                    app.ui.screen.ScreenComposablesKt.BooleanOptions(onSelect, (l3.a_2) remembered, composer6, 0);
                } else {
                    composer6.T();
                }
                // Cases 6, 7 and 9 return directly instead of breaking, but the result is the same
                // W2.o_2.a.
                return W2.o_2.a;
            }
            case 7: {
                List list = (List) previewMachine;
                l3.c_2 onPick = (l3.c_2) activePlayer;
                A.v_2 composer7 = (A.v_2) obj;
                int i7 = (Integer) obj2;

                if (composer7.Q(i7 & 1, (i7 & 3) != 2)) {
                    // The column is built with spacing argument 10, and the node sequence that
                    // follows mirrors the one in ClockScreenContent.e.
                    r.D_2 columnPolicy = r.C_2.a(r.f_2.g(10), M.b_2.q, composer7, 6);
                    long keyHash = composer7.T;
                    int i2 = (int) (keyHash ^ (keyHash >>> 32));
                    A.B0_2 g = composer7.l();
                    M.m_2 modifierModifier = a.a_2.L(composer7, M.j_2.a);
                    k0.w_2 constructor = k0.e_2.b;
                    composer7.b0();
                    if (composer7.S_3) {
                        composer7.k(constructor);
                    } else {
                        composer7.l0();
                    }
                    A.b_2.x(composer7, columnPolicy, k0.e_2.e);
                    A.b_2.x(composer7, g, k0.e_2.d);
                    k0.d_2 setKeyHash = k0.e_2.f;
                    if (composer7.S_3 || !m3.i_2.a(composer7.N(), i2)) {
                        A.k_2.F(i2, composer7, i2, setKeyHash);
                    }
                    A.b_2.x(composer7, modifierModifier, k0.e_2.c);
                    // The Y call with a fixed key opens a group around the loop and is closed by
                    // the p(false) after it; each label branch also opens and closes its own Y
                    // group.
                    composer7.Y(-791959353);
                    for (W2.h_2 pair : (Iterable<W2.h_2>) list) {
                        Object optionKey = pair.h;
                        Object optionLabel = pair.i;
                        String text;
                        // Labels are either string resource ids or plain values.
                        if (optionLabel instanceof Integer) {
                            composer7.Y(2110808434);
                            text = n.H_2.N(((Number) optionLabel).intValue(), composer7);
                            composer7.p(false);
                        } else {
                            composer7.Y(2110809416);
                            composer7.p(false);
                            text = optionLabel.toString();
                        }
                        // In this case stateSource holds the current choice, and every option
                        // whose key is equal to it under m3.i_2.a is marked selected.
                        boolean selected = m3.i_2.a(stateSource, optionKey);
                        boolean changed2 = composer7.f(onPick) | composer7.h(optionKey);
                        Object onClick = composer7.N();
                        if (changed2 || onClick == A.o_2.a) {
                            // The click object tagged 16 captures onPick and this option's key,
                            // and it is rebuilt only when one of them changed or nothing is stored
                            // yet.
                            onClick = new A.L0_2(onPick, 16, optionKey);
                            composer7.i0(onClick);
                        }
                        app.ui.screen.ScreenComposablesKt.OptionRow(text, selected, null, (l3.a_2) onClick, composer7, 0, 4);
                    }
                    composer7.p(false);
                    composer7.p(true);
                } else {
                    composer7.T();
                }
                return W2.o_2.a;
            }
            case 8: {
                app.media.ItemInfo aerialEntry = (app.media.ItemInfo) previewMachine;
                androidx.compose.ui.focus.FocusRequester cfgOverride = (androidx.compose.ui.focus.FocusRequester) activePlayer;
                l3.a_2 action8 = (l3.a_2) stateSource;
                A.v_2 composer8 = (A.v_2) obj;
                ((Integer) obj2).getClass();
                app.ui.screen.ScreenComposablesKt.AlbumItem(aerialEntry, cfgOverride, action8, composer8, A.b_2.A(1));
                break;
            }
            case 9: {
                o.B_2 node = (o.B_2) previewMachine;
                m3.q_2 q = (m3.q_2) stateSource;
                androidx.compose.ui.input.pointer.util.VelocityTracker flags = (androidx.compose.ui.input.pointer.util.VelocityTracker) activePlayer;
                e0.s_2 drawScope = (e0.s_2) obj;
                S.b_2 position = (S.b_2) obj2;
                // The current value comes from k0.j_2.s(node).c(0L). When it differs from the
                // previous value kept in q.h, the delta from S.b_2.e is folded into node.E with
                // S.b_2.f.
                long offsetValue = k0.j_2.s(node).c(0L);
                if (!S.b_2.b(offsetValue, q.h)) {
                    long delta = S.b_2.e(offsetValue, q.h);
                    node.E = S.b_2.f(node.E, delta);
                }
                // q.h is updated on every call, so the next call compares against this value
                // rather than against the first one.
                q.h = offsetValue;
                S.f_2.e(flags, drawScope, node.E);
                y3.q_2 channel = node.B;
                // The position is sent only when channel B is non-null; otherwise sending is
                // skipped.
                if (channel != null) {
                    channel.t(new o.n_2(position.a));
                }
                return W2.o_2.a;
            }
            default: {
                m3.o_2 hand = (m3.o_2) previewMachine;
                o.q0_2 dragState = (o.q0_2) stateSource;
                o.o0_2 coordinator = (o.o0_2) activePlayer;
                float fFloatValue = (Float) obj;
                ((Float) obj2).getClass();
                // hand.h holds the running total: the input minus hand.h is converted, passed
                // through scrollLogic.c, and the result, converted back, is added to hand.h.
                long jH = dragState.h(dragState.d(fFloatValue - hand.h));
                o.q0_2 scrollLogic = coordinator.a;
                hand.h = dragState.d(dragState.g(scrollLogic.c(scrollLogic.k, jH, 1))) + hand.h;
                break;
            }
        }
        return W2.o_2.a;
    }

    /**
     * Same slot order as the first constructor; defaults is ignored.
     */
    public DeferredAction(Object stateSource, Object stateMachine, Object player, int defaults, int content) {
        this.content = content;
        this.previewMachine = stateSource;
        this.stateSource = stateMachine;
        this.activePlayer = player;
    }

    /**
     * Unlike the other constructors, this one stores the second argument in activePlayer and the
     * third, an action, in stateSource. That matches cases such as 5 and 8, which read their
     * action from stateSource.
     */
    public DeferredAction(Object stateSource, Object player, l3.a_2 action, int defaults, int content) {
        this.content = content;
        this.previewMachine = stateSource;
        this.activePlayer = player;
        this.stateSource = action;
    }
}
