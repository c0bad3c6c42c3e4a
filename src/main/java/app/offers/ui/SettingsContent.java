/*
 * Supplies the content for two settings pieces, chosen by caseId: a round labelled icon button
 * drawn inside a pressable, and the screensaver settings group. The button case emits a column
 * node holding a circular box with the icon, then a spacer and a label, all colored by focus. The
 * group case reads the screensaver mode and AerialSettings values from their singletons, builds
 * option lists and emits a SettingRow followed by ChoiceRow entries, passing the note callback and
 * its change bits to each. Option handlers and the supported video tiers are kept in composer
 * slots and rebuilt only when a slot is empty or the settings object reports a change.
 */
package app.offers.ui;

import A.B0_2;
import A.m1_2;

import android.content.Context;

import app.aerial.settings.AerialSettings;
import app.task.GlassPressState;
import app.home.SettingsActionHandler;
import app.icons.AnimationTokens;
import app.icons.IconColors;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.icons.TextStyles;
import app.media.ScreensaverMode;
import app.media.VideoCapabilities;
import app.media.VideoQuality;
import app.media.WallpaperRepository;
import app.ui.screen.ScreenComposablesKt;
import app.ui.screen.ShowScreensaverContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import k.X_2;

import n.H_2;

import u0.L_2;

public final class SettingsContent implements l3.g_2 {
    public final int caseId;
    /**
     * Holds the label in case 0 and the onShowScreensaver action otherwise. secondCapture holds
     * the icon or the Context in the same two cases.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    public SettingsContent(Object firstCapture, int caseId, Object secondCapture) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object k(Object first, Object second, Object third, Object fourth) {
        int caseId = this.caseId;
        kotlin.Unit unit = W2.o_2.a;
        int changedBit = 32;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        // caseId 0 draws the round button. Any other value draws the screensaver group.
        switch (caseId) {
            case 0:
                {
                    // Round icon button with a label below it
                    String label = (String) firstCapture;
                    IconGlyph icon = (IconGlyph) secondCapture;
                    r.n_2 pressableScope = (r.n_2) first;
                    GlassPressState pressState = (GlassPressState) second;
                    A.v_2 composer = (A.v_2) third;
                    Integer changedFlags = (Integer) fourth;
                    m3.i_2.e(pressableScope, "$this$Pressable");
                    m3.i_2.e(pressState, "state");
                    // The background animates between focusedBackground and surface over 140 with
                    // standardEasing, keyed round-bg. The icon color below switches without
                    // animation.
                    m1_2 background = X_2.a(pressState.isFocused() ? IconColors.focusedBackground : IconColors.surface,
                            l.d_2.k(140, 2, AnimationTokens.standardEasing), "round-bg", composer, 432);
                    M.c_2 centerHorizontally = M.b_2.u;
                    M.j_2 modifier = M.j_2.a;
                    M.m_2 columnModifier = androidx.compose.foundation.layout.d_2.i(modifier, 64);
                    r.r_2 columnPolicy = r.p_2.a(r.f_2.b, centerHorizontally, composer, 48);
                    long keyHash = composer.T;
                    // Same 64-bit to int fold as for the inner box below: the high and low halves
                    // are XORed.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    B0_2 localMap = composer.l();
                    M.m_2 materialized = a.a_2.L(composer, columnModifier);
                    k0.f_2.d.getClass();
                    // constructor is read once here and reused for both the column node and the
                    // inner box node.
                    k0.w_2 constructor = k0.e_2.b;
                    composer.b0();
                    if (composer.S_3) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    k0.d_2 setMeasurePolicy = k0.e_2.e;
                    A.b_2.x(composer, columnPolicy, setMeasurePolicy);
                    k0.d_2 setLocalMap = k0.e_2.d;
                    A.b_2.x(composer, localMap, setLocalMap);
                    k0.d_2 setCompositeKey = k0.e_2.f;
                    // The composite key is written only when S_3 is set or the slot value from N()
                    // differs from compositeKey.
                    if (composer.S_3 || !m3.i_2.a(composer.N(), compositeKey)) {
                        A.k_2.F(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    k0.d_2 setModifier = k0.e_2.c;
                    A.b_2.x(composer, materialized, setModifier);
                    // The circle is a 48 square clipped with shape w.e_2.a and filled with the
                    // current animated color. It is emitted as a box nested inside the column
                    // started above.
                    M.m_2 circleModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.d_2.g(modifier,
                            48), w.e_2.a, 518143), ((T.u_2) background.getValue()).a, T.q_2.a);
                    i0.C_2 boxPolicy = r.k_2.d(M.b_2.l);
                    long boxKeyHash = composer.T;
                    int boxCompositeKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                    B0_2 boxLocalMap = composer.l();
                    M.m_2 boxMaterialized = a.a_2.L(composer, circleModifier);
                    composer.b0();
                    if (composer.S_3) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    A.b_2.x(composer, boxPolicy, setMeasurePolicy);
                    A.b_2.x(composer, boxLocalMap, setLocalMap);
                    if (composer.S_3 || !m3.i_2.a(composer.N(), boxCompositeKey)) {
                        A.k_2.F(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                    }
                    A.b_2.x(composer, boxMaterialized, setModifier);
                    SymbolIcons.Icon(icon, pressState.isFocused() ? IconColors.focusedContent : IconColors.content, 20, null,
                            0.0F, composer, 384, 24);
                    // Closes the box node, so the spacer and label that follow become siblings of
                    // the circle inside the column.
                    composer.p(true);
                    H_2.h(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                    // The label uses content when focused and secondaryContent otherwise. The icon
                    // instead switches between focusedContent and content.
                    H_2.b(label, null, L_2.a(TextStyles.labelMedium,
                            pressState.isFocused() ? IconColors.content : IconColors.secondaryContent, 0L, null, 0L, null, 3,
                            16744446), 2, false, 1, 0, composer, 1597440, 938);
                    // Closes the column node. The two p(true) calls must pair with the two nodes
                    // started above, or the remaining composition would nest under the wrong
                    // parent.
                    composer.p(true);
                    return unit;
                }
            default:
                {
                    // Screensaver settings group
                    l3.a_2 onShowScreensaver = (l3.a_2) firstCapture;
                    Context context = (Context) secondCapture;
                    r.s_2 groupScope = (r.s_2) first;
                    l3.c_2 note = (l3.c_2) second;
                    A.v_2 composer = (A.v_2) third;
                    // The caller's flag word. It is widened below with note's change bits before
                    // use.
                    int changed = (Integer) fourth;
                    m3.i_2.e(groupScope, "$this$Group");
                    m3.i_2.e(note, "note");
                    // When bits 0x30 carry no change state for note, they are filled from
                    // composer.h: 32 if h(note) returns true, otherwise 16.
                    if ((changed & 0x30) == 0) {
                        changed |= !composer.h(note) ? 16 : changedBit;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit 1
                    // is clear. For example, changed = 0x90 gives 0x90 & 0x91 = 144, so the code
                    // goes to composer.T() instead of emitting the group. changed = 0xA0 gives
                    // 0x80, which is not 144, so the group runs.
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        WallpaperRepository repository = WallpaperRepository.INSTANCE;
                        ScreensaverMode mode = WallpaperRepository.getScreensaverMode();
                        ScreensaverMode videos = ScreensaverMode.Videos;
                        ScreensaverMode system = ScreensaverMode.System;
                        int groupKey;
                        int stringRes;
                        String subtitle;
                        // The subtitle is checked in this order: Videos mode, System mode, a null
                        // screensaverMode value, then the back-button setting. The first match
                        // wins. When backStartsScreensaver is false, the subtitle stays null and
                        // an empty group is opened and closed instead.
                        if (mode == videos) {
                            groupKey = -123102983;
                            stringRes = 2131493095;
                            subtitle = A.k_2.y(composer, groupKey, stringRes, composer, false);
                        } else if (WallpaperRepository.getScreensaverMode() == system) {
                            groupKey = -123099015;
                            stringRes = 2131493093;
                            subtitle = A.k_2.y(composer, groupKey, stringRes, composer, false);
                        } else if ((ScreensaverMode) WallpaperRepository.screensaverMode.getValue() == null) {
                            groupKey = -123095655;
                            stringRes = 2131493078;
                            subtitle = A.k_2.y(composer, groupKey, stringRes, composer, false);
                        } else {
                            AerialSettings settings = AerialSettings.INSTANCE;
                            if (!(Boolean) AerialSettings.backStartsScreensaver.getValue()) {
                                composer.Y(479189387);
                                composer.p(false);
                                subtitle = null;
                            } else {
                                groupKey = -123092073;
                                stringRes = 2131493070;
                                subtitle = A.k_2.y(composer, groupKey, stringRes, composer, false);
                            }
                        }
                        // actionContent wraps ShowScreensaverContent around onShowScreensaver
                        // under a fixed group key.
                        app.lambda.ComposeLambda actionContent = I.k_2.e(-144027625, new ShowScreensaverContent(onShowScreensaver), composer);
                        // Moves note's change bits from 0x70 up three places into 0x380, the bits
                        // sent with note as the third argument of each row. For example, changed =
                        // 0x20 becomes 0x100.
                        int noteFlags = changed << 3 & 0x380;
                        // This row is emitted whenever the group runs, whatever the mode. Only its
                        // subtitle varies.
                        ScreenComposablesKt.SettingRow(2131493079, subtitle, note, true, actionContent, composer,
                                noteFlags | 0x6c00, 0);
                        Object remembered = composer.N();
                        // The composer's sentinel for an unused slot. Comparing by identity
                        // separates a first pass from later ones.
                        Object empty = A.o_2.a;
                        // The supported tiers are computed from context on the first pass only and
                        // stored with i0. Later passes reuse the stored Set.
                        if (remembered == empty) {
                            remembered = VideoCapabilities.getSupportedTiers(context);
                            composer.i0(remembered);
                        }
                        Set supported = (Set) remembered;
                        // The quality row appears only when more than one tier is supported. A Set
                        // with one tier, or none, gets an empty group instead.
                        if (supported.size() > 1) {
                            composer.Y(479595116);
                            String qualityTitle = H_2.N(2131493087, composer);
                            Integer autoLabel = 2131493084;
                            W2.h_2 autoOption = new W2.h_2(VideoQuality.Auto, autoLabel);
                            Integer hdLabel = 2131493086;
                            List baseOptions = X2.n_2.J(new W2.h_2[]{autoOption, new W2.h_2(VideoQuality.Hd, hdLabel)});
                            Integer uhdLabel = 2131493088;
                            W2.h_2 uhdOption = new W2.h_2(VideoQuality.Uhd, uhdLabel);
                            Integer dolbyLabel = 2131493085;
                            Iterable extraOptions = X2.n_2.J(new W2.h_2[]{uhdOption,
                                    new W2.h_2(VideoQuality.DolbyVision, dolbyLabel)});
                            // Offer the higher qualities only when the device supports them
                            ArrayList supportedExtras = new ArrayList<>();
                            // Auto and Hd are offered unconditionally, while Uhd and DolbyVision
                            // are kept only when they are in supported. For example, supported =
                            // {Hd, Uhd} keeps Uhd and drops DolbyVision from supportedExtras.
                            for (Object option : extraOptions) {
                                if (supported.contains(((W2.h_2) option).h)) {
                                    supportedExtras.add(option);
                                }
                            }
                            ArrayList qualityOptions = X2.o_2.v0(baseOptions, supportedExtras);
                            AerialSettings qualitySettings = AerialSettings.INSTANCE;
                            VideoQuality selectedQuality = (VideoQuality) AerialSettings.aerialQuality.getValue();
                            boolean qualitySettingsChanged = composer.h(qualitySettings);
                            Object onChooseQuality = composer.N();
                            // The handler is rebuilt only when composer.h reports that the
                            // settings object changed or the slot is still empty. Otherwise the
                            // cached instance is reused, so ChoiceRow gets the same callback on
                            // each pass.
                            if (qualitySettingsChanged || onChooseQuality == empty) {
                                onChooseQuality = new SettingsActionHandler(1, qualitySettings, AerialSettings.class, "chooseAerialQuality",
                                        "chooseAerialQuality(Lexample/app/wallpaper/AerialQuality;)V", 0, 0, 21);
                                composer.i0(onChooseQuality);
                            }
                            ScreenComposablesKt.ChoiceRow(2131493083, qualityTitle, note, qualityOptions, selectedQuality,
                                    (l3.c_2) (m3.g_2) onChooseQuality, false, composer, noteFlags, 64);
                        } else {
                            composer.Y(464583056);
                        }
                        composer.p(false);
                        WallpaperRepository clockRepository = WallpaperRepository.INSTANCE;
                        // The clock row is shown only in Aerial and Photos modes. Every other mode
                        // opens and closes an empty group.
                        if (WallpaperRepository.getScreensaverMode() != ScreensaverMode.Aerial
                                && WallpaperRepository.getScreensaverMode() != ScreensaverMode.Photos) {
                            composer.Y(464583056);
                            composer.p(false);
                        } else {
                            composer.Y(-123049196);
                            String clockSubtitle = H_2.N(2131493090, composer);
                            Boolean show = Boolean.TRUE;
                            Integer showLabel = 2131493147;
                            W2.h_2 showOption = new W2.h_2(show, showLabel);
                            Boolean hide = Boolean.FALSE;
                            Integer hideLabel = 2131493146;
                            List clockOptions = X2.n_2.J(new W2.h_2[]{showOption, new W2.h_2(hide, hideLabel)});
                            AerialSettings clockSettings = AerialSettings.INSTANCE;
                            Boolean showClock = AerialSettings.getScreensaverClock();
                            boolean clockSettingsChanged = composer.h(clockSettings);
                            Object onChooseClock = composer.N();
                            // Cached the same way as the quality handler, in its own slot, so each
                            // row's handler keeps a stable slot position.
                            if (clockSettingsChanged || onChooseClock == empty) {
                                onChooseClock = new SettingsActionHandler(1, clockSettings, AerialSettings.class, "chooseScreensaverClock",
                                        "chooseScreensaverClock(Z)V", 0, 0, 22);
                                composer.i0(onChooseClock);
                            }
                            ScreenComposablesKt.ChoiceRow(2131493089, clockSubtitle, note, clockOptions, showClock,
                                    (l3.c_2) (m3.g_2) onChooseClock, false, composer, noteFlags, 64);
                            composer.p(false);
                        }
                        // System mode gets a plain SettingRow with content built from context in
                        // place of the duration choices. Every other mode gets the minute list.
                        if (WallpaperRepository.getScreensaverMode() == system) {
                            composer.Y(-123029224);
                            ScreenComposablesKt.SettingRow(2131493074, null, note, false,
                                    I.k_2.e(280687972, new A.x_2(8, context), composer), composer, noteFlags | 0x6030, 8);
                            composer.p(false);
                        } else {
                            composer.Y(-123003600);
                            composer.Y(-122999702);
                            Iterable minuteOptions = AerialSettings.screensaverMinuteOptions;
                            ArrayList durationOptions = new ArrayList<>(X2.p_2.e0(minuteOptions, 10));
                            for (Number number : (Iterable<Number>) minuteOptions) {
                                int minutes = number.intValue();
                                Integer boxedMinutes = minutes;
                                String minutesLabel;
                                // A zero-minute option gets its own fixed label. Any other value
                                // is passed as the single format argument, so 5 yields the
                                // 2131493080 string formatted with 5.
                                if (minutes == 0) {
                                    minutesLabel = A.k_2.y(composer, -1312251516, 2131493081, composer, false);
                                } else {
                                    composer.Y(-1312250262);
                                    minutesLabel = H_2.O(2131493080, new Object[]{minutes}, composer);
                                    composer.p(false);
                                }
                                // Each option pairs the boxed minute value with its resolved
                                // label, in the order of screensaverMinuteOptions.
                                durationOptions.add(new W2.h_2(boxedMinutes, minutesLabel));
                            }
                            composer.p(false);
                            AerialSettings durationSettings = AerialSettings.INSTANCE;
                            Integer selectedMinutes = ((Number) AerialSettings.screensaverMinutes.getValue()).intValue();
                            boolean durationSettingsChanged = composer.h(durationSettings);
                            Object onChooseMinutes = composer.N();
                            // Cached like the other handlers. It is rebuilt only on a settings
                            // change or an empty slot.
                            if (durationSettingsChanged || onChooseMinutes == empty) {
                                onChooseMinutes = new SettingsActionHandler(1, durationSettings, AerialSettings.class,
                                        "chooseScreensaverMinutes", "chooseScreensaverMinutes(I)V", 0, 0, 23);
                                composer.i0(onChooseMinutes);
                            }
                            ScreenComposablesKt.ChoiceRow(2131493074, null, note, durationOptions, selectedMinutes,
                                    (l3.c_2) (m3.g_2) onChooseMinutes, false, composer, noteFlags | 0x30, 64);
                            composer.p(false);
                        }
                        // The back-button row is emitted in every mode, after the mode-specific
                        // rows.
                        String backSubtitle = H_2.N(2131493069, composer);
                        Boolean enable = Boolean.TRUE;
                        Integer enableLabel = 2131493072;
                        W2.h_2 enableOption = new W2.h_2(enable, enableLabel);
                        Boolean disable = Boolean.FALSE;
                        Integer disableLabel = 2131493071;
                        List backOptions = X2.n_2.J(new W2.h_2[]{enableOption, new W2.h_2(disable, disableLabel)});
                        AerialSettings backSettings = AerialSettings.INSTANCE;
                        Boolean backStarts = (Boolean) AerialSettings.backStartsScreensaver.getValue();
                        // getClass throws NullPointerException if the stored value is null, before
                        // it can reach ChoiceRow.
                        backStarts.getClass();
                        boolean backSettingsChanged = composer.h(backSettings);
                        Object onChooseBack = composer.N();
                        if (backSettingsChanged || onChooseBack == empty) {
                            onChooseBack = new SettingsActionHandler(1, backSettings, AerialSettings.class,
                                    "chooseBackStartsScreensaver", "chooseBackStartsScreensaver(Z)V", 0, 0, 24);
                            composer.i0(onChooseBack);
                        }
                        ScreenComposablesKt.ChoiceRow(2131493068, backSubtitle, note, backOptions, backStarts,
                                (l3.c_2) (m3.g_2) onChooseBack, false, composer, noteFlags, 64);
                    } else {
                        // Reached only when the check above returns false, so no rows are emitted
                        // on this pass.
                        composer.T();
                    }
                    return unit;
                }
        }
    }
}
