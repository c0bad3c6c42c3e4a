/*
 * Draws one of six settings pieces chosen by kind: a title line, four groups of rows bound to
 * AerialSettings, and a start button whose colors follow a GlassPressState. Cases 1 to 4 share a
 * pattern. The change bits from changedObject are completed from the value argument, then
 * composer.Q decides between emitting rows and calling T(). Most select handlers are cached on
 * h(settings); the power-mode handler is cached only on an empty slot. Option lists pair a stored
 * value with a label id, in list order.
 */
package app.wallpaper2;

import app.home.SettingsActionHandler;
import app.icons.AppColors;
import app.icons.AppEasing;
import app.icons.AppTypography;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.aerial.settings.AerialSettings;
import app.aerial.settings.EffectsMode;
import app.aerial.settings.FocusMode;
import app.aerial.settings.PowerMode;
import app.task.GlassPressState;
import app.ui.screen.ScreenComposablesKt;
import java.util.List;

public final class SettingsGroupRenderer implements l3.g_2 {

    /**
     * Values 0 to 4 select their own case; anything else draws the start button.
     */
    public final int kind;

    public SettingsGroupRenderer(int i) {
        kind = i;
    }

    // Each kind renders a different settings content: clock text, setting groups or the start button.
    @Override
    public final Object k(Object receiver, Object value, Object composerObject, Object changedObject) {
        int kind = this.kind;
        Object emptyMarker = A.o_2.a;
        // ORed into changed when the value check returns false; 32 is used when it returns true.
        int unchangedBits = 16;
        kotlin.Unit unit = W2.o_2.a;
        boolean falseValue = false;
        switch (kind) {
            case 0:
                {
                    String text = (String) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    androidx.compose.ui.text.TextStyle style = u0.L_2.a(AppTypography.titleStyle, T.u_2.c(0.92F, T.u_2.c), 0L, null, 0L, null, 0, 16777214);
                    // changed >> 3 & 0xe moves bits 0x10 to 0x40 down by three, so changed 0x30
                    // yields 6, which is ORed with 0x186030.
                    n.H_2.b(text, androidx.compose.foundation.layout.d_2.j(0.0F, 620, 1), style, 2, false, 2, 0, composer,
                            changed >> 3 & 0xe | 0x186030, 936);
                    return unit;
                }
            case 1:
                {
                    l3.c_2 note = (l3.c_2) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    // Bits 0x10 and 0x20 are filled only when neither is set: 32 if h(note) is
                    // true, else 16.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.h(note) ? 32 : unchangedBits;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit
                    // 0x01 is clear: changed 0x90 gives 0x90 & 0x91 = 144, so Q gets false;
                    // changed 0x20 gives 0, so it gets true.
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        String title = n.H_2.N(2131493162, composer);
                        Boolean off = Boolean.FALSE;
                        Integer offLabel = 2131493163;
                        W2.h_2 offOption = new W2.h_2(off, offLabel);
                        Boolean on = Boolean.TRUE;
                        Integer onLabel = 2131493161;
                        // Off is listed before on; the current value comes from
                        // getWallpaperAlwaysMoves.
                        List options = X2.n_2.J(new W2.h_2[]{offOption, new W2.h_2(on, onLabel)});
                        AerialSettings settings = AerialSettings.INSTANCE;
                        Boolean wallpaperAlwaysMoves = AerialSettings.getWallpaperAlwaysMoves();
                        boolean settingsChanged = composer.h(settings);
                        Object onSelect = composer.N();
                        // A SettingsActionHandler naming chooseWallpaperAlwaysMoves replaces the
                        // value from N() and goes to i0 when h(settings) is true or the slot is
                        // empty.
                        if (settingsChanged || onSelect == emptyMarker) {
                            SettingsActionHandler handler = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseWallpaperAlwaysMoves",
                                    "chooseWallpaperAlwaysMoves(Z)V", 0, 0, 9);
                            composer.i0(handler);
                            onSelect = handler;
                        }
                        // changed << 3 & 0x380 shifts the note bits 0x10 to 0x40 up to 0x80 to
                        // 0x200, so changed 0x20 gives 0x100.
                        ScreenComposablesKt.ChoiceRow(2131493160, title, note, options, wallpaperAlwaysMoves, (l3.c_2) onSelect, true, composer,
                                changed << 3 & 0x380 | 0x180000, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 2:
                {
                    l3.c_2 note = (l3.c_2) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.h(note) ? 32 : unchangedBits;
                    }
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        String title = n.H_2.N(2131493100, composer);
                        Boolean off = Boolean.FALSE;
                        Integer offLabel = 2131493102;
                        W2.h_2 offOption = new W2.h_2(off, offLabel);
                        Boolean on = Boolean.TRUE;
                        Integer onLabel = 2131493103;
                        List options = X2.n_2.J(new W2.h_2[]{offOption, new W2.h_2(on, onLabel)});
                        AerialSettings settings = AerialSettings.INSTANCE;
                        Boolean clockRight = AerialSettings.getClockRight();
                        boolean settingsChanged = composer.h(settings);
                        Object onClockRight = composer.N();
                        if (settingsChanged || onClockRight == emptyMarker) {
                            onClockRight = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseClockRight", "chooseClockRight(Z)V", 0, 0, 10);
                            composer.i0(onClockRight);
                        }
                        // All three rows share note and noteFlags; only the first passes true and
                        // adds 0x180000, while the other two pass false with 64 as the last
                        // argument.
                        int noteFlags = changed << 3 & 0x380;
                        ScreenComposablesKt.ChoiceRow(2131493099, title, note, options, clockRight, (l3.c_2) onClockRight, true, composer, noteFlags | 0x180000, 0);
                        String largeClockTitle = n.H_2.N(2131493105, composer);
                        Integer smallLabel = 2131493106;
                        W2.h_2 smallOption = new W2.h_2(off, smallLabel);
                        Integer largeLabel = 2131493101;
                        List largeClockOptions = X2.n_2.J(new W2.h_2[]{smallOption, new W2.h_2(on, largeLabel)});
                        // largeClock is read through getValue rather than a getter, and its
                        // options reuse off and on with the small and large labels.
                        Boolean largeClock = (Boolean) AerialSettings.largeClock.getValue();
                        boolean settingsChanged2 = composer.h(settings);
                        Object onLargeClock = composer.N();
                        if (settingsChanged2 || onLargeClock == emptyMarker) {
                            onLargeClock = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseLargeClock", "chooseLargeClock(Z)V", 0, 0, 11);
                            composer.i0(onLargeClock);
                        }
                        ScreenComposablesKt.ChoiceRow(2131493104, largeClockTitle, note, largeClockOptions, largeClock, (l3.c_2) onLargeClock, false, composer, noteFlags, 64);
                        Integer showLabel = 2131493147;
                        W2.h_2 showOption = new W2.h_2(on, showLabel);
                        Integer hideLabel = 2131493146;
                        // Weather lists show before hide, the reverse of the two rows above, and
                        // its row passes a null title with 0x30 added to the flags.
                        List weatherOptions = X2.n_2.J(new W2.h_2[]{showOption, new W2.h_2(off, hideLabel)});
                        Boolean showWeather = AerialSettings.getShowWeather();
                        boolean settingsChanged3 = composer.h(settings);
                        Object onShowWeather = composer.N();
                        if (settingsChanged3 || onShowWeather == emptyMarker) {
                            onShowWeather = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseShowWeather", "chooseShowWeather(Z)V", 0, 0, 12);
                            composer.i0(onShowWeather);
                        }
                        ScreenComposablesKt.ChoiceRow(2131493208, null, note, weatherOptions, showWeather, (l3.c_2) onShowWeather, false, composer, noteFlags | 0x30, 64);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 3:
                {
                    l3.c_2 note = (l3.c_2) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    // Completes bits 0x10 and 0x20 as the other cases do, written as one
                    // expression into flags.
                    int flags = (changed & 0x30) == 0 ? changed | (composer.h(note) ? 32 : unchangedBits) : changed;
                    if (composer.Q(flags & 1, (flags & 0x91) != 144)) {
                        AerialSettings settings = AerialSettings.INSTANCE;
                        A.v0_2 focusStyleState = AerialSettings.focusStyle;
                        FocusMode focusStyle = (FocusMode) focusStyleState.getValue();
                        FocusMode highContrast = FocusMode.HighContrast;
                        // The title id depends on whether the stored focus style is HighContrast.
                        String focusTitle = n.H_2.N(focusStyle == highContrast ? 2131493116 : 2131493118, composer);
                        Integer highContrastLabel = 2131493115;
                        W2.h_2 highContrastOption = new W2.h_2(highContrast, highContrastLabel);
                        Integer standardLabel = 2131493117;
                        List focusOptions = X2.n_2.J(new W2.h_2[]{highContrastOption, new W2.h_2(FocusMode.Standard, standardLabel)});
                        // The state is read a second time for the selected value, so the title and
                        // the selection come from separate reads.
                        FocusMode currentFocusStyle = (FocusMode) focusStyleState.getValue();
                        boolean settingsChanged = composer.h(settings);
                        Object onFocusStyle = composer.N();
                        if (settingsChanged || onFocusStyle == emptyMarker) {
                            onFocusStyle = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseFocusStyle",
                                    "chooseFocusStyle(Lcom/talrora/app/settings/FocusStyle;)V", 0, 0, 13);
                            composer.i0(onFocusStyle);
                        }
                        int noteFlags = flags << 3 & 0x380;
                        ScreenComposablesKt.ChoiceRow(2131493119, focusTitle, note, focusOptions, currentFocusStyle, (l3.c_2) onFocusStyle, true, composer, noteFlags | 0x180000, 0);
                        // The power mode is held in AerialSettings.uiSoundsKind; its title id
                        // depends on whether that value is Tv.
                        A.v0_2 powerModeState = AerialSettings.uiSoundsKind;
                        PowerMode powerMode = (PowerMode) powerModeState.getValue();
                        PowerMode tv = PowerMode.Tv;
                        String powerTitle = n.H_2.N(powerMode == tv ? 2131493168 : 2131493166, composer);
                        Integer tvLabel = 2131493167;
                        W2.h_2 tvOption = new W2.h_2(tv, tvLabel);
                        Integer aerialLabel = 2131493165;
                        W2.h_2 aerialOption = new W2.h_2(PowerMode.Aerial, aerialLabel);
                        Integer offLabel = 2131493146;
                        // Three options in this order: Tv, Aerial, then Off.
                        List powerOptions = X2.n_2.J(new W2.h_2[]{tvOption, aerialOption, new W2.h_2(PowerMode.Off, offLabel)});
                        PowerMode currentPowerMode = (PowerMode) powerModeState.getValue();
                        // Unlike the other handlers, MultiLambda(4) is created only when N()
                        // returns the empty marker, with no h(settings) check, so a change in
                        // settings does not replace it.
                        Object onPowerMode = composer.N();
                        if (onPowerMode == emptyMarker) {
                            onPowerMode = new MultiLambda(4);
                            composer.i0(onPowerMode);
                        }
                        // This row adds 0x30000 rather than 0x180000 and passes false.
                        ScreenComposablesKt.ChoiceRow(2131493164, powerTitle, note, powerOptions, currentPowerMode, (l3.c_2) onPowerMode, false, composer, noteFlags | 0x30000, 64);
                        A.v0_2 effectsState = AerialSettings.effects;
                        EffectsMode effects = (EffectsMode) effectsState.getValue();
                        EffectsMode auto = EffectsMode.Auto;
                        // The title id switches only when effects is Auto and lowPowerDevice is
                        // true; Full or Lite, or Auto with lowPowerDevice false, use the other id.
                        String effectsTitle = n.H_2.N(effects == auto && AerialSettings.lowPowerDevice ? 2131493111 : 2131493113, composer);
                        Integer autoLabel = 2131493110;
                        W2.h_2 autoOption = new W2.h_2(auto, autoLabel);
                        Integer fullLabel = 2131493112;
                        W2.h_2 fullOption = new W2.h_2(EffectsMode.Full, fullLabel);
                        Integer liteLabel = 2131493114;
                        List effectsOptions = X2.n_2.J(new W2.h_2[]{autoOption, fullOption, new W2.h_2(EffectsMode.Lite, liteLabel)});
                        EffectsMode currentEffects = (EffectsMode) effectsState.getValue();
                        boolean settingsChanged2 = composer.h(settings);
                        Object onEffects = composer.N();
                        if (settingsChanged2 || onEffects == emptyMarker) {
                            onEffects = new SettingsActionHandler(1, settings, AerialSettings.class, "chooseEffects",
                                    "chooseEffects(Lcom/talrora/app/settings/Effects;)V", 0, 0, 14);
                            composer.i0(onEffects);
                        }
                        // The last row passes noteFlags alone, with 64.
                        ScreenComposablesKt.ChoiceRow(2131493109, effectsTitle, note, effectsOptions, currentEffects, (l3.c_2) onEffects, false, composer, noteFlags, 64);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 4:
                {
                    l3.c_2 note = (l3.c_2) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.h(note) ? 32 : unchangedBits;
                    }
                    // falseValue is false, so this test matches the one in the other cases.
                    if (composer.Q(changed & 1, (changed & 0x91) != 144 ? true : falseValue)) {
                        // A single SettingRow with a null title and ScreenComposablesKt.lambda_4
                        // as its content.
                        ScreenComposablesKt.SettingRow(2131493210, null, note, true, ScreenComposablesKt.lambda_4, composer,
                                changed << 3 & 0x380 | 0x6c30, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            default:
                {
                    GlassPressState pressState = (GlassPressState) value;
                    A.v_2 composer = (A.v_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 0x30) == 0) {
                        // With bit 0x40 clear the press state is checked by f, and with it set by
                        // h; either result still chooses 32 or 16.
                        changed |= ((changed & 0x40) == 0 ? composer.f(pressState) : composer.h(pressState)) ? 32 : unchangedBits;
                    }
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        // The pressed or normal background goes to k.X_2.a with l.d_2.k(140, 2,
                        // AppEasing.standard) and label "ss-start", and its getValue() feeds the
                        // modifier; the content color is picked directly from getPressed().
                        A.m1_2 background = k.X_2.a(pressState.getPressed() ? AppColors.pressedBackground : AppColors.background,
                                l.d_2.k(140, 2, AppEasing.standard), "ss-start", composer, 384);
                        long contentColor = pressState.getPressed() ? AppColors.pressedForeground : AppColors.foreground;
                        w.d_2 shape = w.e_2.a();
                        M.m_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(M.j_2.a,
                                shape, 518143), ((T.u_2) background.getValue()).a, T.q_2.a), 40), 20, 0);
                        M.d_2 centerVertically = M.b_2.r;
                        r.D_2 rowPolicy = r.C_2.a(r.f_2.g(8), centerVertically, composer, 54);
                        long keyHash = composer.T;
                        // Same 64-to-32-bit fold as elsewhere: T = 0x0000000500000003 gives 5 ^ 3
                        // = 6.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        A.B0_2 locals = composer.l();
                        M.m_2 materialized = a.a_2.L(composer, modifier);
                        k0.w_2 constructor = k0.e_2.b;
                        // k(constructor) runs when S_3 is true and l0 otherwise; then measure
                        // policy, locals, the hash when needed, and the modifier are set in that
                        // order.
                        composer.b0();
                        if (composer.S_3) {
                            composer.k(constructor);
                        } else {
                            composer.l0();
                        }
                        A.b_2.x(composer, rowPolicy, k0.e_2.e);
                        A.b_2.x(composer, locals, k0.e_2.d);
                        k0.d_2 setCompositeKeyHash = k0.e_2.f;
                        if (composer.S_3 || !m3.i_2.a(composer.N(), hash)) {
                            A.k_2.F(hash, composer, hash, setCompositeKeyHash);
                        }
                        A.b_2.x(composer, materialized, k0.e_2.c);
                        SymbolIcons.Icon(IconGlyph.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
                        n.H_2.b(n.H_2.N(2131493091, composer), null, u0.L_2.a(AppTypography.labelStyle, contentColor, 0L, null, 0L, null, 0, 16777214),
                                0, false, 0, 0, composer, 0, 1018);
                        // Pairs with the b0 call above, closing the row after the icon and label.
                        composer.p(true);
                    } else {
                        // When Q returns false, T() is called and nothing is drawn.
                        composer.T();
                    }
                    return unit;
                }
        }
    }
}
