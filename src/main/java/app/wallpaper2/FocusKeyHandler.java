/*
 * Turns key events into focus moves and click gestures for one item. D-pad keys try to move focus
 * through the focus owner. On the first press that cannot move, they play a limit sound and start
 * TileKt.animateRing with a unit offset toward the key's direction. The menu key and the select
 * key drive the click and long-click callbacks, using the mutable states menuPressed,
 * selectPressed, longPressFired and longPressJob to carry a press from its down event to its up
 * event. The return value tells the caller whether the event was consumed: true for D-pad, menu
 * and select keys, false for all others.
 */
package app.wallpaper2;

import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import app.aerial2.AerialPanel;
import app.sound.SoundKind;
import app.task.SuspendTask;

public final class FocusKeyHandler implements l3.c_2 {
    public final R.j_2 focusManager;
    public final l3.c_2 onLongClick;
    public final StateHolder item;
    public final w3.z_2 scope;
    public final l3.c_2 onClick;
    public final boolean bounceEnabled;
    public final l.c_2 bounceX;
    public final l.c_2 bounceY;
    public final l.c_2 bounceGlow;
    /**
     * Set on a fresh menu-key down and consumed by the matching release, so a release whose down
     * was never seen does nothing.
     */
    public final A.l0_2 menuPressed;
    public final A.l0_2 selectPressed;
    /**
     * Once set for a press, it keeps the release from also firing the short click.
     */
    public final A.l0_2 longPressFired;
    /**
     * Holds the most recently launched long-press job or null; each fresh select press replaces
     * it.
     */
    public final A.l0_2 longPressJob;

    public FocusKeyHandler(R.j_2 focusManager, l3.c_2 onLongClick, StateHolder item, w3.z_2 scope, l3.c_2 onClick, boolean bounceEnabled, l.c_2 bounceX, l.c_2 bounceY, l.c_2 bounceGlow, A.l0_2 menuPressed, A.l0_2 selectPressed, A.l0_2 longPressFired, A.l0_2 longPressJob) {
        this.focusManager = focusManager;
        this.onLongClick = onLongClick;
        this.item = item;
        this.scope = scope;
        this.onClick = onClick;
        this.bounceEnabled = bounceEnabled;
        this.bounceX = bounceX;
        this.bounceY = bounceY;
        this.bounceGlow = bounceGlow;
        this.menuPressed = menuPressed;
        this.selectPressed = selectPressed;
        this.longPressFired = longPressFired;
        this.longPressJob = longPressJob;
    }

    @Override
    public final Object a(Object event) {
        KeyEvent keyEvent = ((c0.b_2) event).a;
        m3.i_2.e(keyEvent, "e");
        int keyCode = keyEvent.getKeyCode();
        // The event type from S.f_2.E; value 2 is treated as key down below and value 1 as
        // release, so any other type is neither.
        int actionType = S.f_2.E(keyEvent);
        boolean moved = false;
        boolean keyDown = actionType == 2;
        View view = null;
        R.d_2 direction;
        // Each D-pad key maps to a focus direction code: up 5, down 6, left 3, right 4; the same
        // codes pick the bounce vector further down.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = new R.d_2(5);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = new R.d_2(6);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = new R.d_2(3);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = new R.d_2(4);
                break;
            default:
                direction = null;
                break;
        }
        if (direction != null) {
            int focusDirection = direction.a;
            // Focus only moves on key down; the matching release still returns true below, so
            // D-pad releases are consumed too.
            if (keyDown) {
                R.m_2 focusOwner = (R.m_2) focusManager;
                focusOwner.getClass();
                // resultRef starts FALSE and is handed to the R.k_2 callback; the checks below
                // read it together with the search result.
                m3.r_2 resultRef = new m3.r_2();
                resultRef.i = Boolean.FALSE;
                R.x_2 previousFocus = focusOwner.h;
                l0.u_2 composeView = focusOwner.a;
                Boolean searchResult = focusOwner.e(focusDirection, composeView.getEmbeddedViewFocusRect(), new R.k_2(resultRef, focusDirection));
                // A true search result counts as a move straight away only when the focused target
                // h differs from the one saved before the search; otherwise both results are
                // examined further, and a null in either means no move.
                if (!m3.i_2.a(searchResult, Boolean.TRUE) || previousFocus == focusOwner.h) {
                    if (searchResult != null && resultRef.i != null) {
                        if (searchResult && (Boolean) resultRef.i) {
                            moved = true;
                        } else if (focusDirection == 1 || focusDirection == 2) {
                            // For codes 1 and 2, once focusOwner.b succeeds the search is repeated
                            // with no start rectangle, and moved follows its result, with null
                            // counting as false.
                            if (focusOwner.b(focusDirection, false, false)) {
                                Boolean wrapped = focusOwner.e(focusDirection, null, new R.l_2(focusDirection, 0));
                                if (wrapped != null ? wrapped.booleanValue() : false) {
                                    moved = true;
                                }
                            }
                        } else {
                            boolean requested;
                            // For codes other than 7 and 8, focus is sought among embedded Android
                            // views; codes 7 and 8 never move here.
                            if (focusDirection != 7 && focusDirection != 8) {
                                Number androidDirection = R.f_2.C(focusDirection);
                                if (androidDirection == null) {
                                    throw new IllegalStateException("Invalid focus direction");
                                }
                                int intValue = androidDirection.intValue();
                                S.c_2 embeddedViewFocusRect = composeView.getEmbeddedViewFocusRect();
                                Rect rect;
                                if (embeddedViewFocusRect != null) {
                                    rect = T.q_2.q(embeddedViewFocusRect);
                                } else {
                                    rect = null;
                                }
                                Object finderObject = l0.r0_2.f.get();
                                m3.i_2.b(finderObject);
                                l0.r0_2 focusFinder = (l0.r0_2) finderObject;
                                // Without an embedded focus rectangle the finder starts from the
                                // view that currently holds focus; with one, it searches from that
                                // rectangle over the gathered focusables.
                                if (rect == null) {
                                    view = focusFinder.b(composeView, composeView.findFocus(), intValue);
                                } else {
                                    focusFinder.a.set(rect);
                                    Rect focusedRect = focusFinder.a;
                                    ArrayList arrayList = focusFinder.e;
                                    try {
                                        arrayList.clear();
                                        // Below API 26 focusables are gathered through l0.I_2.d;
                                        // from API 26 addFocusables is used with mode 1 in touch
                                        // mode and 0 otherwise.
                                        if (Build.VERSION.SDK_INT < 26) {
                                            l0.I_2.d(composeView, arrayList, composeView.isInTouchMode());
                                        } else {
                                            composeView.addFocusables(arrayList, intValue, composeView.isInTouchMode() ? 1 : 0);
                                        }
                                        if (!arrayList.isEmpty()) {
                                            view = focusFinder.a(intValue, focusedRect, null, composeView, arrayList);
                                        }
                                    } finally {
                                        // The shared list is emptied in finally, so the finder
                                        // keeps no view references after the search, even when it
                                        // throws.
                                        arrayList.clear();
                                    }
                                }
                                if (view != null) {
                                    // moved becomes whatever R.f_2.y returns for the found view;
                                    // finding no view means no move.
                                    requested = R.f_2.y(view, intValue, rect);
                                } else {
                                    requested = false;
                                }
                            } else {
                                requested = false;
                            }
                            moved = requested;
                        }
                    } else {
                        moved = false;
                    }
                } else {
                    moved = true;
                }
                // Focus could not move: play the edge sound and bounce toward the pressed direction.
                if (!moved && keyEvent.getRepeatCount() == 0) {
                    // Only the first down of a press (repeat count 0) gets here, so holding an
                    // arrow at an edge gives one sound and one bounce.
                    AerialPanel.activeSound = AerialPanel.defaultSound;
                    AerialPanel.playSound(9, SoundKind.Limit);
                    if (focusDirection == 3) {
                        TileKt.animateRing(bounceEnabled, scope, bounceX, bounceY, bounceGlow, -1.0f, 0.0f);
                    } else if (focusDirection == 4) {
                        TileKt.animateRing(bounceEnabled, scope, bounceX, bounceY, bounceGlow, 1.0f, 0.0f);
                    } else if (focusDirection == 5) {
                        TileKt.animateRing(bounceEnabled, scope, bounceX, bounceY, bounceGlow, 0.0f, -1.0f);
                    } else {
                        // Any code other than 3, 4 or 5 lands here, which from the switch above
                        // can only be down (6), giving the vector (0, 1).
                        TileKt.animateRing(bounceEnabled, scope, bounceX, bounceY, bounceGlow, 0.0f, 1.0f);
                    }
                }
            }
            return Boolean.TRUE;
        }
        // Key code 82 is the menu key. A fresh down arms menuPressed, and the release that finds
        // it armed disarms it and fires the long-click callback with item.value; repeated downs
        // and unarmed releases change nothing.
        if (keyCode == 82) {
            if (keyDown && keyEvent.getRepeatCount() == 0) {
                menuPressed.setValue(Boolean.TRUE);
            } else if (S.f_2.E(keyEvent) == 1 && (Boolean) menuPressed.getValue()) {
                menuPressed.setValue(Boolean.FALSE);
                AerialPanel.playSelectSound();
                onLongClick.a(item.value);
            }
            return Boolean.TRUE;
        }
        // Keys other than D-pad, menu and select pass through unconsumed.
        if (!AerialPanel.isSelectKey(keyEvent)) {
            return Boolean.FALSE;
        }
        if (keyDown) {
            // A held select key fires the long click on its first auto-repeat. The stored job gets
            // a(null), longPressFired is set so the release skips the short click, and
            // selectPressed is cleared so later repeats do nothing.
            if (keyEvent.getRepeatCount() > 0 && (Boolean) selectPressed.getValue() && !(Boolean) longPressFired.getValue()) {
                w3.c0_2 job = (w3.c0_2) longPressJob.getValue();
                if (job != null) {
                    job.a(null);
                }
                longPressFired.setValue(Boolean.TRUE);
                selectPressed.setValue(Boolean.FALSE);
                AerialPanel.playSelectSound();
                onLongClick.a(item.value);
            } else if (keyEvent.getRepeatCount() == 0) {
                // A fresh press re-arms selectPressed and clears longPressFired. Any job left from
                // an earlier press gets a(null), and a new job, launched on scope from a
                // SuspendTask built with the long-click callback, item and both flags, is stored.
                selectPressed.setValue(Boolean.TRUE);
                longPressFired.setValue(Boolean.FALSE);
                w3.c0_2 job = (w3.c0_2) longPressJob.getValue();
                if (job != null) {
                    job.a(null);
                }
                SuspendTask task = new SuspendTask((Object) onLongClick, (Object) item, (Object) selectPressed, (Object) longPressFired, (kotlin.coroutines.Continuation) null, 1);
                longPressJob.setValue(w3.B_2.q(scope, null, task, 3));
            }
        } else if (S.f_2.E(keyEvent) == 1) {
            // On release the stored job gets a(null), and the short click fires only if the press
            // is still armed and no long click ran. Example: a down then an up with no repeats
            // gives onClick; a down, a repeat, then an up gives onLongClick only.
            w3.c0_2 job = (w3.c0_2) longPressJob.getValue();
            if (job != null) {
                job.a(null);
            }
            if ((Boolean) selectPressed.getValue() && !(Boolean) longPressFired.getValue()) {
                AerialPanel.playSelectSound();
                onClick.a(item.value);
            }
            selectPressed.setValue(Boolean.FALSE);
        }
        return Boolean.TRUE;
    }
}
