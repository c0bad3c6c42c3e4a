/*
 * Chooses the media panel's content from a status, a clock time, an optional session and a list of
 * items. A PanelMessage or PanelItem status goes to the matching ClockScreenKt panel. A null
 * status leads to a session path, where a SessionWatchEffect built from the session, retry action,
 * delay and UiLocals.localFlag is given a stored active flag. While that flag is true, a caption
 * taken from the current item or the overlay's playback is shown; otherwise a box is laid out
 * whose content depends on the ordinal of WallpaperRepository.source() and, for ordinal 0, on a
 * stored Phase. That Phase and a second stored flag, which StateSource case 11 sets from the step
 * screen, are shared across those branches.
 */
package app.wallpaper2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.diagnostics.ConnectionKind;
import app.diagnostics.NetworkMonitor;
import app.icons.UiLocals;
import app.media.ItemInfo;
import app.media.QualityLevels;
import app.media.WallpaperRepository;

import java.time.LocalDateTime;

import java.util.List;

public final class MediaPanelContent implements l3.f_2 {
    /**
     * When true, every pass copies status into the stored status state; when false the stored
     * value is left untouched.
     */
    public final boolean animate;
    public final PanelStatus status;
    public final LocalDateTime time;
    public final A.I_2 animationScope;
    /**
     * Null means no session: its presence seeds the active flag and is one of the inputs checked
     * before SessionWatchEffect is rebuilt.
     */
    public final z3.r_2 session;
    public final l3.a_2 onRetry;
    /**
     * Handed unchanged to SessionWatchEffect and checked alongside the other effect inputs.
     */
    public final long delayMillis;
    /**
     * Read only when the source ordinal is 2 or 4, where it goes straight to ListPanel.
     */
    public final List items;

    public MediaPanelContent(boolean z, PanelStatus panelStatus, LocalDateTime localDateTime, A.I_2 animationScope, z3.r_2 session, l3.a_2 action, long j, List list) {
        this.animate = z;
        this.status = panelStatus;
        this.time = localDateTime;
        this.animationScope = animationScope;
        this.session = session;
        this.onRetry = action;
        this.delayMillis = j;
        this.items = list;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        k.w_2 visibilityScope = (k.w_2) obj;
        A.v_2 composer = (A.v_2) obj2;
        m3.i_2.e(visibilityScope, "$this$AnimatedVisibility");
        PanelStatus panelStatus = this.status;
        Object rememberedStatus = composer.N();
        Object emptyMarker = A.o_2.a;
        // Seeded from the status seen on the first pass; later passes change it only through the
        // animate check below.
        if (rememberedStatus == emptyMarker) {
            rememberedStatus = A.b_2.s(panelStatus);
            composer.i0(rememberedStatus);
        }
        A.l0_2 mutableState = (A.l0_2) rememberedStatus;
        // With animate false the earlier status keeps rendering, so a PanelItem stays on screen
        // even after this.status has become null.
        if (this.animate) {
            mutableState.setValue(panelStatus);
        }
        PanelStatus shown = (PanelStatus) mutableState.getValue();
        boolean z = shown instanceof PanelMessage;
        LocalDateTime localDateTime = this.time;
        A.I_2 animationScope = this.animationScope;
        kotlin.Unit unit = W2.o_2.a;
        if (z) {
            composer.Y(-2119142954);
            ClockScreenKt.MessagePanel(((PanelMessage) shown).content, localDateTime, (z3.u_2) animationScope.i_3, composer, 0);
            composer.p(false);
        } else if (shown instanceof PanelItem) {
            composer.Y(-2119035353);
            PanelItem panelItem = (PanelItem) shown;
            ClockScreenKt.ItemPanel(localDateTime, (z3.u_2) animationScope.i_3, panelItem.item, panelItem, composer, 0, 0);
            composer.p(false);
        } else if (shown != null) {
            composer.Y(-2008024050);
            composer.p(false);
            throw new W2.d_2(0);
        } else {
            composer.Y(-2008015256);
            composer.p(false);
            z3.r_2 session = this.session;
            boolean z2 = session != null;
            Object rememberedActive = composer.N();
            // Seeded once from whether a session exists; within this method only
            // SessionWatchEffect is handed this state, so later changes come from there.
            if (rememberedActive == emptyMarker) {
                rememberedActive = A.b_2.s(Boolean.valueOf(z2));
                composer.i0(rememberedActive);
            }
            A.l0_2 mutableState2 = (A.l0_2) rememberedActive;
            // This flag is passed into SessionWatchEffect and counts among the checks that rebuild
            // it.
            boolean booleanValue = ((Boolean) composer.j(UiLocals.localFlag)).booleanValue();

            boolean g2 = composer.g(z2) | composer.g(booleanValue);
            l3.a_2 action = this.onRetry;
            boolean f = g2 | composer.f(action) | composer.h(session);
            long j = this.delayMillis;
            boolean e2 = f | composer.e(j);
            Object watchEffect = composer.N();
            // Rebuilt when any check on the session flag, local flag, retry action, session or
            // delay reports true, so the effect always holds the current values.
            if (e2 || watchEffect == emptyMarker) {
                watchEffect = new SessionWatchEffect(z2, booleanValue, action, j, mutableState2, session, null);
                composer.i0(watchEffect);
            }
            A.b_2.f(composer, Boolean.valueOf(z2), (l3.e_2) watchEffect);
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                composer.Y(-2117691069);
                Object caption = composer.N();
                // Computed only while the stored object is the marker. The current item's label
                // wins; otherwise the overlay's quality levels are asked for the level at the
                // player position divided by 1000, e.g. 65400 gives 65, with position 0 when no
                // player exists. With no overlay or no content the caption is null.
                if (caption == emptyMarker) {
                    Object text = null;
                    ItemInfo currentItem = WallpaperRepository.currentItem();
                    String label;
                    if (currentItem != null && (label = ClockScreenKt.itemLabel(currentItem)) != null) {
                        text = label;
                    } else {
                        OverlayController overlayController = OverlayController.current;
                        if (overlayController != null) {
                            QualityLevels qualityLevels = overlayController.getContent();
                            if (qualityLevels != null) {
                                OverlayController overlayController2 = OverlayController.current;
                                o1.C_2 player;
                                long position;
                                if (overlayController2 != null && (player = overlayController2.composition) != null) {
                                    position = player.u();
                                } else {
                                    position = 0L;
                                }
                                text = qualityLevels.valueForLevel((int) position / 1000);
                            }
                        }
                    }
                    composer.i0(text);
                    caption = text;
                }
                ClockScreenKt.CaptionPanel((String) caption, localDateTime, false, composer, 6, 4);
                composer.p(false);
            } else {
                composer.Y(-2125303522);
                composer.p(false);
                Object rememberedPressed = composer.N();
                // Starts false; a true value replaces the step screen with the item panel, both
                // for the Local phase and for source ordinal 3.
                if (rememberedPressed == emptyMarker) {
                    rememberedPressed = A.b_2.s(Boolean.FALSE);
                    composer.i0(rememberedPressed);
                }
                A.l0_2 mutableState3 = (A.l0_2) rememberedPressed;
                Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                Object rememberedPhase = composer.N();
                // Local is chosen only when local media exists and the connection kind is Offline;
                // local media on any other connection still starts at Network.
                if (rememberedPhase == emptyMarker) {
                    WallpaperRepository repository = WallpaperRepository.INSTANCE;
                    boolean x = WallpaperRepository.hasLocalMedia(context);
                    boolean z3 = NetworkMonitor.current(context).kind == ConnectionKind.Offline;
                    rememberedPhase = A.b_2.s(x && z3 ? Phase.Local : Phase.Network);
                    composer.i0(rememberedPhase);
                }
                A.l0_2 mutableState4 = (A.l0_2) rememberedPhase;
                M.m_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.c, T.u_2.b, T.q_2.a);
                i0.C_2 measurePolicy = r.k_2.d(M.b_2.h);
                long j2 = composer.T;
                // Folds the 64-bit composer.T into an int by xoring its halves, e.g. 0x100000002
                // gives 1 ^ 2 = 3.
                int compositeHash = (int) (j2 ^ (j2 >>> 32));
                A.B0_2 localMap = composer.l();
                M.m_2 materialized = a.a_2.L(composer, background);
                k0.f_2.d.getClass();
                k0.w_2 factory = k0.e_2.b;
                composer.b0();
                if (composer.S_3) {
                    composer.k(factory);
                } else {
                    composer.l0();
                }
                A.b_2.x(composer, measurePolicy, k0.e_2.e);
                A.b_2.x(composer, localMap, k0.e_2.d);
                k0.d_2 setCompositeHash = k0.e_2.f;
                if (composer.S_3 || !m3.i_2.a(composer.N(), compositeHash)) {
                    A.k_2.F(compositeHash, composer, compositeHash, setCompositeHash);
                }
                A.b_2.x(composer, materialized, k0.e_2.c);
                WallpaperRepository repository = WallpaperRepository.INSTANCE;
                // Ordinal 0 follows the stored Phase, 1 shows the default item, 2 and 4 show the
                // item list, and 3 shows the step screen until the flag is set and then the
                // current item; any other ordinal throws W2.d_2.
                int ordinal = WallpaperRepository.source().ordinal();
                if (ordinal == 0) {
                    composer.Y(-1209871237);
                    int ordinal2 = ((Phase) mutableState4.getValue()).ordinal();
                    // Phase ordinals follow the enum: 0 Network, 1 Local, 2 Photos.
                    if (ordinal2 == 0) {
                        composer.Y(-593216359);
                        z3.u_2 scope = (z3.u_2) animationScope.i_3;
                        Object rememberedAction = composer.N();
                        if (rememberedAction == emptyMarker) {
                            // StateSource case 10 sets the phase to Local and logs it, so the
                            // network panel's action moves the next pass to the Local branch.
                            rememberedAction = new StateSource(mutableState4, 10);
                            composer.i0(rememberedAction);
                        }
                        l3.a_2 action2 = (l3.a_2) rememberedAction;
                        Object resumeAt = composer.N();
                        // Computed only while the stored object is the marker. The overlay is
                        // dismissed first. Then, if shouldResume() holds, the overlay's content
                        // name paired with the player position is used when both exist; otherwise
                        // lastPosition() is used or, when that is null, defaultPosition(). When
                        // shouldResume() is false the resume value stays null.
                        if (resumeAt == emptyMarker) {
                            Object resume = null;
                            OverlayController overlayController3 = OverlayController.current;
                            if (overlayController3 != null) {
                                overlayController3.dismiss();
                            }
                            if (WallpaperRepository.shouldResume()) {
                                OverlayController overlayController4 = OverlayController.current;
                                W2.h_2 saved;
                                if (overlayController4 != null) {
                                    QualityLevels qualityLevels2 = overlayController4.getContent();
                                    if (qualityLevels2 != null) {
                                        String str2 = qualityLevels2.name;
                                        o1.C_2 player = overlayController4.composition;
                                        if (player == null) {
                                            str2 = null;
                                        }
                                        if (str2 != null) {
                                            Long position = player != null ? player.u() : 0L;
                                            resume = new W2.h_2(str2, position);
                                        }
                                    }
                                    if (resume == null) {
                                        saved = WallpaperRepository.lastPosition();
                                        resume = saved == null ? WallpaperRepository.defaultPosition() : saved;
                                    }
                                } else {
                                    saved = WallpaperRepository.lastPosition();
                                    resume = saved == null ? WallpaperRepository.defaultPosition() : saved;
                                }
                            }
                            composer.i0(resume);
                            resumeAt = resume;
                        }
                        // NetworkPanel gets the time, the animation scope, the fallback action and
                        // the resume value, which may be null.
                        ClockScreenKt.NetworkPanel(localDateTime, scope, action2, (W2.h_2) resumeAt, composer, 3456);
                        composer.p(false);
                    } else if (ordinal2 == 1) {
                        composer.Y(-593196535);
                        // While the flag is false, a PhaseEffects over the phase state is passed
                        // to A.b_2.f and the step screen is shown; once the flag is true,
                        // ItemPanel is shown with no item and no PanelItem.
                        if (!((Boolean) mutableState3.getValue()).booleanValue()) {
                            composer.Y(-1209207682);
                            Object phaseEffect = composer.N();
                            if (phaseEffect == emptyMarker) {
                                phaseEffect = new PhaseEffects(mutableState4, null, 1);
                                composer.i0(phaseEffect);
                            }
                            A.b_2.f(composer, unit, (l3.e_2) phaseEffect);
                            z3.u_2 scope = (z3.u_2) animationScope.i_3;
                            Object stepsAction = composer.N();
                            if (stepsAction == emptyMarker) {
                                stepsAction = new StateActions(mutableState3, mutableState4, 1);
                                composer.i0(stepsAction);
                            }
                            // The step screen's action is a StateActions built over both the
                            // pressed flag and the phase state.
                            StepsScreen.Content(localDateTime, scope, (l3.a_2) stepsAction, composer, 384);
                            composer.p(false);
                        } else {
                            composer.Y(-1208547816);
                            ClockScreenKt.ItemPanel(localDateTime, (z3.u_2) animationScope.i_3, (ItemInfo) null, (PanelItem) null, composer, 0, 12);
                            composer.p(false);
                        }
                        composer.p(false);
                    } else if (ordinal2 == 2) {
                        composer.Y(-593170982);
                        // The Photos phase makes the same ItemPanel call as the pressed Local
                        // case, with no item and no PanelItem.
                        ClockScreenKt.ItemPanel(localDateTime, (z3.u_2) animationScope.i_3, (ItemInfo) null, (PanelItem) null, composer, 0, 12);
                        composer.p(false);
                    } else {
                        composer.Y(-593217433);
                        composer.p(false);
                        // A phase ordinal outside 0 to 2 throws W2.d_2.
                        throw new W2.d_2(0);
                    }
                    composer.p(false);
                } else if (ordinal == 1) {
                    composer.Y(-593168088);
                    z3.u_2 scope = (z3.u_2) animationScope.i_3;
                    Object rememberedItem = composer.N();
                    if (rememberedItem == emptyMarker) {
                        // The default item is read only while the stored object is the marker.
                        rememberedItem = WallpaperRepository.defaultItem();
                        composer.i0(rememberedItem);
                    }
                    ClockScreenKt.ItemPanel(localDateTime, scope, (ItemInfo) rememberedItem, (PanelItem) null, composer, 384, 8);
                    composer.p(false);
                } else if (ordinal == 2 || ordinal == 4) {
                    composer.Y(-593163661);
                    ClockScreenKt.ListPanel(this.items, localDateTime, composer, 0);
                    composer.p(false);
                } else if (ordinal != 3) {
                    composer.Y(-593219042);
                    composer.p(false);
                    throw new W2.d_2(0);
                } else {
                    composer.Y(-593155382);
                    // StateSource case 11 sets this flag to true, so the step screen's action
                    // leads the next pass to ItemPanel with the current item, read once from
                    // WallpaperRepository.currentItem().
                    if (((Boolean) mutableState3.getValue()).booleanValue()) {
                        composer.Y(-1207933923);
                        z3.u_2 scope = (z3.u_2) animationScope.i_3;
                        Object rememberedItem = composer.N();
                        if (rememberedItem == emptyMarker) {
                            rememberedItem = WallpaperRepository.currentItem();
                            composer.i0(rememberedItem);
                        }
                        ClockScreenKt.ItemPanel(localDateTime, scope, (ItemInfo) rememberedItem, (PanelItem) null, composer, 384, 8);
                        composer.p(false);
                    } else {
                        composer.Y(-1207825609);
                        z3.u_2 scope = (z3.u_2) animationScope.i_3;
                        Object stepsAction = composer.N();
                        if (stepsAction == emptyMarker) {
                            stepsAction = new StateSource(mutableState3, 11);
                            composer.i0(stepsAction);
                        }
                        StepsScreen.Content(localDateTime, scope, (l3.a_2) stepsAction, composer, 384);
                        composer.p(false);
                    }
                    composer.p(false);
                }
                // This p(true) matches the single b0 call made for this box.
                composer.p(true);
            }
        }
        return unit;
    }
}
