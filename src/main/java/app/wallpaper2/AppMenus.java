/*
 * Builds the menu overlays of the screen: a sliding notice, the per-app action menu, the unhide
 * sheet, a glyph button, an app icon tile and an animated label. Each function packs its arguments
 * into a changed bit mask and runs its body only when composer.Q on that mask passes. At the end
 * it stores a restart lambda that carries every original argument and $changed. Offsets, focus
 * requesters, effects and lambdas are built only when composer.N() returns the sentinel A.o_2.a or
 * a dependency check reports true, and are then passed to i0. showNotice, showAppActions and
 * animatedLabel pass their nullable input through rememberValue, so a null input turns visibility
 * off while the content still renders the previous value.
 */
package app.wallpaper2;

import androidx.compose.ui.Modifier;

import app.icons.AnimationTokens;
import app.icons.DensityHelper;
import app.icons.IconGlyph;
import app.icons.ThemeColors;
import app.installer.AppEntry;
import app.installer.FolderEntry;
import app.motion.OffsetFunction;
import app.offers.ui.ComposeBridge;
import app.offers.ui.MenuBackAction;
import app.offers.ui.AnimatedVisibilityContent;
import app.offers.ui.TaskResumeCoroutine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AppMenus {

    /**
     * menuWidthPx comes from this value through density.p, and it drives both the left-edge clamp
     * and the relative x of placement.
     */
    public static final float menuWidth = 250;

    public static final void showNotice(String noticeText, l3.a_2 onFinished, M.m_2 modifier, A.v_2 composer, int $changed) {
        m3.i_2.e(onFinished, "onFinished");
        composer.Z(283123156);
        // Each argument fills a 3-bit slot above bit 0: noticeText gives 4 or 2, onFinished gives
        // 32 or 16, and modifier gives 256 or 128, depending on the composer check; bits already
        // in $changed are kept.
        int changed = $changed | (composer.f(noticeText) ? 4 : 2) | (composer.h(onFinished) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        boolean visible = true;
        // 147 keeps bit 0 and the lowest bit of each slot, so the test is false only when all
        // three arguments took their lower choice (2, 16, 128) and bit 0 is clear, giving exactly
        // 146.
        if (composer.Q(changed & 1, (changed & 147) != 146)) {
            // text can still hold an older notice after noticeText turns null; NoticeContent draws
            // text, while visible below follows noticeText.
            String text = (String) rememberValue(noticeText, composer);
            boolean isMacStyle = (Boolean) composer.j(DensityHelper.LocalMacStyle);
            // Shifting by 3 moves modifier's slot (128, 256, 512) down to 16, 32, 64, which the &
            // 112 keeps when forwarding flags.
            int shifted = changed >> 3;
            A.l0_2 currentSlot = A.b_2.w(onFinished, composer);
            if (noticeText == null) {
                visible = false;
            }
            l.r_2 easing = AnimationTokens.defaultEasing;
            k.N_2 fadeIn = k.I_2.a(l.d_2.k(220, 2, easing), 2);
            l.e0_2 slideInSpec = l.d_2.k(320, 2, easing);
            Object slideInOffset = composer.N();
            Object empty = A.o_2.a;
            // OffsetFunction(28) is built only when the sentinel comes back, so later passes reuse
            // the stored instance instead of allocating a new offset.
            if (slideInOffset == empty) {
                slideInOffset = new OffsetFunction(28);
                composer.i0(slideInOffset);
            }
            // Enter joins the 220 fade with the 320 slide spec and OffsetFunction(28); exit below
            // joins a 200 fade with the 240 spec and OffsetFunction(29).
            k.N_2 enter = fadeIn.a(k.I_2.f(slideInSpec, (l3.c_2) slideInOffset));
            k.O_2 fadeOut = k.I_2.b(l.d_2.k(200, 2, easing), 2);
            l.e0_2 slideOutSpec = l.d_2.k(240, 2, easing);
            Object slideOutOffset = composer.N();
            if (slideOutOffset == empty) {
                slideOutOffset = new OffsetFunction(29);
                composer.i0(slideOutOffset);
            }
            androidx.compose.animation.b_2.b(visible, modifier, enter, fadeOut.a(k.I_2.g(slideOutSpec, (l3.c_2) slideOutOffset)), null,
                    I.k_2.e(-1937138180, new NoticeContent(text, isMacStyle, currentSlot), composer), composer, shifted & 112 | 200064, 16);
        } else composer.T();

        A.H0_2 endRestartGroup = composer.s();
        // DeferredAction gets the caller's $changed rather than the computed mask, plus the three
        // arguments and tag 2.
        if (endRestartGroup != null) endRestartGroup.d = new DeferredAction(noticeText, onFinished, modifier, $changed, 2);
    }

    /**
     * Callbacks other than onDismiss go to DeviceSettingsPanel; onDismiss feeds the back action
     * and the outer modifier, and target being non-null is the open flag.
     */
    public static final void showAppActions(AppEntry target, S.c_2 anchor, boolean optionFlag, ArrayList<FolderEntry> list, l3.c_2 onMove, l3.c_2 onHide, l3.c_2 onInfo, l3.c_2 onRedownload, l3.e_2 onInstallWith, boolean startInInstallMethod, l3.c_2 onClearQuick, l3.c_2 onChangeQuick, l3.c_2 onUninstall, l3.c_2 onUnpin, l3.c_2 onResetIcon, l3.c_2 onBootTarget, l3.e_2 onSourceDevice, l3.e_2 onToFolder, l3.c_2 onOutOfFolder, l3.e_2 onRenameFolder, l3.c_2 onUngroup, l3.a_2 onDismiss, A.v_2 composer, int $changed) {
        m3.i_2.e(onMove, "onMove");
        m3.i_2.e(onHide, "onHide");
        m3.i_2.e(onInfo, "onInfo");
        m3.i_2.e(onRedownload, "onRedownload");
        m3.i_2.e(onInstallWith, "onInstallWith");
        m3.i_2.e(onClearQuick, "onClearQuick");
        m3.i_2.e(onChangeQuick, "onChangeQuick");
        m3.i_2.e(onUninstall, "onUninstall");
        m3.i_2.e(onUnpin, "onUnpin");
        m3.i_2.e(onResetIcon, "onResetIcon");
        m3.i_2.e(onBootTarget, "onBootTarget");
        m3.i_2.e(onSourceDevice, "onSourceDevice");
        m3.i_2.e(onToFolder, "onToFolder");
        m3.i_2.e(onOutOfFolder, "onOutOfFolder");
        m3.i_2.e(onRenameFolder, "onRenameFolder");
        m3.i_2.e(onUngroup, "onUngroup");
        m3.i_2.e(onDismiss, "onDismiss");
        composer.Z(1086879454);
        // changed packs ten arguments into 3-bit slots from bit 1 upward; changed2 holds the next
        // ten and changed3 the last two, and neither of those two mixes in $changed.
        int changed = $changed | (composer.h(target) ? 4 : 2) | (composer.f(anchor) ? 32 : 16) | (composer.g(optionFlag) ? 256 : 128) | (composer.h(list) ? 2048 : 1024) | (composer.h(onMove) ? 16384 : 8192) | (composer.h(onHide) ? 131072 : 65536) | (composer.h(onInfo) ? 1048576 : 524288) | (composer.h(onRedownload) ? 8388608 : 4194304) | (composer.h(onInstallWith) ? 67108864 : 33554432) | (composer.g(startInInstallMethod) ? 536870912 : 268435456);
        int changed2 = (composer.h(onClearQuick) ? 4 : 2) | (composer.h(onChangeQuick) ? 32 : 16) | (composer.h(onUninstall) ? 256 : 128) | (composer.h(onUnpin) ? 2048 : 1024) | (composer.h(onResetIcon) ? 16384 : 8192) | (composer.h(onBootTarget) ? 131072 : 65536) | (composer.h(onSourceDevice) ? 1048576 : 524288) | (composer.h(onToFolder) ? 8388608 : 4194304) | (composer.h(onOutOfFolder) ? 67108864 : 33554432) | (composer.h(onRenameFolder) ? 536870912 : 268435456);
        int changed3 = (!composer.h(onUngroup) ? 2 : 4) | (composer.h(onDismiss) ? 32 : 16);

        // Each mask keeps bit 0 and the lowest bit of every slot, so the test is false only when
        // all 22 arguments took their lower choice and bit 0 of changed is clear.
        if (composer.Q(changed & 1, (changed & 306783379) != 306783378 || (changed2 & 306783379) != 306783378 || (changed3 & 19) != 18)) {
            // opened follows the current target, while app below may still be the previous entry,
            // so a closing menu has content to render.
            boolean opened = target != null;
            AppEntry app = (AppEntry) rememberValue(target, composer);
            // app is null only before any target was ever passed; nothing is drawn, ItemGridLambda
            // is stored with tag 0 and the method returns early.
            if (app == null) {
                A.H0_2 endRestartGroup = composer.s();
                if (endRestartGroup != null) endRestartGroup.d = new ItemGridLambda(target, anchor, optionFlag, list, onMove, onHide, onInfo, onRedownload, onInstallWith, startInInstallMethod, onClearQuick, onChangeQuick, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 0);
                return;
            }
            String appId = app.packageName;

            S.c_2 resolvedAnchor = (S.c_2) rememberValue(anchor, composer);
            if (resolvedAnchor == null) {
                // A null anchor falls back to S.c_2.e, so the placement math below reads that
                // rectangle's fields.
                resolvedAnchor = S.c_2.e;
            }
            Object rememberedValue = composer.N();
            Object empty = A.o_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new androidx.compose.ui.focus.FocusRequester();
                composer.i0(rememberedValue);
            }
            androidx.compose.ui.focus.FocusRequester vibrancy = (androidx.compose.ui.focus.FocusRequester) rememberedValue;
            F0.c_2 density = (F0.c_2) composer.j(l0.k0_2.h);
            A.n1_2 windowInfo = l0.k0_2.t;
            // The packed size keeps one value in the high 32 bits and one in the low 32; for
            // (1080L << 32) | 2400 this yields 2400 here and 1080 for screenWidth below.
            float screenHeight = (int) (((l0.w0_2) (l0.T0_2) composer.j(windowInfo)).a() & 4294967295L);
            float anchorBottom = resolvedAnchor.d;
            // compactMode holds when p(296) plus the anchor's d field still fits, e.g. 888 + 1000
            // <= 2400; it then puts the origin's y at 0 and is passed to MenuPlacement.
            boolean compactMode = density.p(296) + anchorBottom <= screenHeight;
            float screenWidth = (int) (((l0.w0_2) (l0.T0_2) composer.j(windowInfo)).a() >> 32);
            float menuWidthPx = density.p(menuWidth);
            float anchorLeft = resolvedAnchor.a;
            float margin = 24;
            float minLeft = density.p(margin);
            float maxLeft = screenWidth - menuWidthPx - density.p(margin);
            float marginPx = density.p(margin);
            // minLeft and marginPx come from the same margin, so swapping in marginPx when maxLeft
            // is smaller keeps the upper bound at or above the lower one; width 600, menu 750 and
            // margin 72 give maxLeft -222, replaced by 72.
            float left = n.u_2.l(anchorLeft, minLeft, (maxLeft < marginPx) ? marginPx : maxLeft);
            // Transform origin for the scale animation: relative x of the anchor center, bottom or top edge
            long placement = T.q_2.f(n.u_2.l((Float.intBitsToFloat((int) (resolvedAnchor.a() >> 32)) - left) / menuWidthPx, 0.0f, 1.0f), !compactMode ? 1.0f : 0.0f);

            boolean arranged = composer.f(appId) | composer.g(opened);
            int installBits = changed & 1879048192;
            // The screen state restarts from InstallMethod or Main when the appId or opened checks
            // report true, or when startInInstallMethod's slot (bits 28 to 30, mask 1879048192)
            // holds its higher choice, 536870912.
            boolean resetMode = arranged | installBits == 536870912;
            Object screenMode = composer.N();

            if (resetMode || screenMode == empty) {
                screenMode = A.b_2.s(startInInstallMethod ? Screen.InstallMethod : Screen.Main);
                composer.i0(screenMode);
            }
            A.l0_2 mode = (A.l0_2) screenMode;
            FolderEntry activeFolder = app.folder;

            // Takes the first FolderEntry in list order whose getApps() contains the package name;
            // targetFolder stays null for an empty list or no match, and it is kept apart from
            // app.folder.
            Iterator<FolderEntry> it = list.iterator();
            FolderEntry folderEntry = null;

            while (true) {
                if (!it.hasNext()) break;
                FolderEntry next = it.next();
                if (next.getApps().contains(appId)) {
                    folderEntry = next;
                    break;
                }
            }
            FolderEntry targetFolder = folderEntry;

            // The back action is rebuilt when mode's check reports true, the install flag took its
            // higher choice, or onDismiss's slot in changed3 holds 32.
            boolean backChanged = composer.f(mode) | installBits == 536870912 | (changed3 & 112) == 32;
            Object backAction = composer.N();
            if (backChanged || backAction == empty) {
                backAction = new MenuBackAction(2, onDismiss, mode, startInInstallMethod);
                composer.i0(backAction);
            }
            S0.b_2.a(opened, (l3.a_2) backAction, composer, 0);
            Boolean openedKey = opened;
            Screen page = (Screen) mode.getValue();
            boolean openedChanged = composer.g(opened);
            Object focusEffect = composer.N();
            // TaskResumeCoroutine with tag 7 gets opened and the shared FocusRequester; it is
            // rebuilt when opened's check reports true, and A.b_2.h receives it with opened and
            // the current page.
            if (openedChanged || focusEffect == empty) {
                focusEffect = new TaskResumeCoroutine(opened, vibrancy, null, 7);
                composer.i0(focusEffect);
            }
            A.b_2.h(openedKey, page, focusEffect, composer);

            Modifier fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            M.m_2 companion = M.j_2.a;
            // onDismiss is attached through o3.a_2.L only while opened; a closing menu uses the
            // plain companion modifier.
            M.m_2 dismissModifier = opened ? o3.a_2.L(companion, onDismiss) : companion;
            M.m_2 filled = A.k_2.d(fillMaxSize, dismissModifier);
            boolean placementChanged = composer.g(compactMode) | composer.f(resolvedAnchor);
            Object measure = composer.N();
            // MenuPlacement captures compactMode and the anchor, so it is rebuilt when either
            // check reports true.
            if (placementChanged || measure == empty) {
                measure = new MenuPlacement(compactMode, resolvedAnchor);
                composer.i0(measure);
            }
            M.m_2 layoutModifier = androidx.compose.ui.layout.a_2.a(filled, (l3.f_2) measure);
            i0.C_2 measurePolicy = r.k_2.d(M.b_2.h);
            long compositeKey = composer.T;
            // Folds the 64-bit key into an int by xoring its halves; 0x0000000100000002 gives 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            A.B0_2 locals = composer.l();
            M.m_2 materialized = a.a_2.L(composer, layoutModifier);
            k0.w_2 nodeFactory = k0.e_2.b;
            composer.b0();
            // With S_3 true a node is made from nodeFactory, otherwise l0 is called; either way
            // the measure policy, locals, key hash and modifier are then set.
            if (composer.S_3) composer.k(nodeFactory);
            else composer.l0();
            A.b_2.x(composer, measurePolicy, k0.e_2.e);
            A.b_2.x(composer, locals, k0.e_2.d);
            k0.d_2 setKeyHash = k0.e_2.f;
            // keyHash is written only when S_3 is true or the stored value differs from it.
            if (composer.S_3 || !m3.i_2.a(composer.N(), keyHash)) {
                A.k_2.F(keyHash, composer, keyHash, setKeyHash);
            }
            A.b_2.x(composer, materialized, k0.e_2.c);

            l.r_2 easing = AnimationTokens.defaultEasing;
            // Enter joins a 160 fade with k.I_2.c at 0.92 around placement over 220; exit joins a
            // 120 fade with k.I_2.d at 0.96 over 120, so the origin from the anchor math is used
            // both ways.
            androidx.compose.animation.b_2.b(opened, null, k.I_2.a(l.d_2.k(160, 2, easing), 2).a(k.I_2.c(0.92f, placement, l.d_2.k(220, 2, easing))), k.I_2.b(l.d_2.k(120, 2, easing), 2).a(k.I_2.d(0.96f, placement, l.d_2.k(120, 2, easing))), null, I.k_2.e(588653116, new DeviceSettingsPanel(app, activeFolder, onMove, vibrancy, onHide, mode, onUngroup, onRedownload, onInfo, onChangeQuick, onClearQuick, optionFlag, onOutOfFolder, onResetIcon, onUnpin, onBootTarget, onUninstall, onToFolder, list, targetFolder, onSourceDevice, onRenameFolder, onInstallWith), composer), composer, 196608, 18);
            composer.p(true);
        } else composer.T();

        A.H0_2 endRestartGroup = composer.s();
        // Tag 1 here, against tag 0 on the early return above, with the original $changed.
        if (endRestartGroup != null) endRestartGroup.d = new ItemGridLambda(target, anchor, optionFlag, list, onMove, onHide, onInfo, onRedownload, onInstallWith, startInInstallMethod, onClearQuick, onChangeQuick, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 1);
    }

    /**
     * Shows apps in VisibilityContent while opened; TaskResumeCoroutine and VisibilityContent
     * share one FocusRequester, and onDismiss goes to both S0.b_2.a and the content.
     */
    public static final void showUnhideSheet(boolean opened, List<AppEntry> apps, l3.c_2 onUnhide, l3.a_2 onDismiss, A.v_2 composer, int $changed) {
        m3.i_2.e(apps, "apps");
        m3.i_2.e(onUnhide, "onUnhide");
        m3.i_2.e(onDismiss, "onDismiss");
        composer.Z(1221274193);
        int changed = $changed | (composer.g(opened) ? 4 : 2) | (composer.h(apps) ? 32 : 16) | (composer.h(onUnhide) ? 256 : 128) | (composer.h(onDismiss) ? 2048 : 1024);
        if (composer.Q(changed & 1, (changed & 1171) != 1170)) {
            Object rememberedValue = composer.N();
            Object empty = A.o_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new androidx.compose.ui.focus.FocusRequester();
                composer.i0(rememberedValue);
            }
            androidx.compose.ui.focus.FocusRequester vibrancy = (androidx.compose.ui.focus.FocusRequester) rememberedValue;
            int openedBits = changed & 14;
            // (changed >> 6) & 112 moves onDismiss's slot (1024, 2048, 4096) down to 16, 32, 64,
            // next to opened's bits 2, 4, 8 kept in openedBits.
            S0.b_2.a(opened, onDismiss, composer, (changed >> 6) & 112 | openedBits);
            Boolean openedKey = opened;
            Integer count = apps.size();
            Object focusEffect = composer.N();
            // openedBits equals 4 only when opened took its higher choice; the effect is handed
            // over with opened and the app count.
            if (openedBits == 4 || focusEffect == empty) {
                focusEffect = new TaskResumeCoroutine(opened, vibrancy, null, 8);
                composer.i0(focusEffect);
            }
            A.b_2.h(openedKey, count, focusEffect, composer);
            l.r_2 easing = AnimationTokens.defaultEasing;
            k.N_2 fadeIn = k.I_2.a(l.d_2.k(200, 2, easing), 2);
            l.e0_2 scaleSpec = l.d_2.k(300, 2, AnimationTokens.scaleEasing);
            // Enter joins a 200 fade with a 0.94 transform around T.U_2.b on the 300 spec with
            // scaleEasing; exit joins two 150 specs.
            k.N_2 enter = fadeIn.a(k.I_2.c(0.94f, T.U_2.b, scaleSpec));
            k.O_2 exit = k.I_2.b(l.d_2.k(150, 2, easing), 2).a(k.I_2.e(l.d_2.k(150, 2, easing)));
            androidx.compose.animation.b_2.b(opened, androidx.compose.foundation.layout.d_2.c, enter, exit, null, I.k_2.e(-87828183, new VisibilityContent(onDismiss, apps, onUnhide, vibrancy), composer), composer, openedBits | 200112, 16);
        } else composer.T();
        A.H0_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) endRestartGroup.d = new ScreensaverLauncher(opened, apps, onUnhide, onDismiss, $changed);
    }

    /**
     * _default bits 16, 32, 64, 128 and 256 mark colors, addBackground, contentDescription,
     * labelColor and partial as omitted; these become null or false inside the drawing branch, and
     * RowContentLambda gets the same _default.
     */
    public static final void glyphButton(IconGlyph glyph, String text, kotlin.jvm.functions.Function0 onClick, M.m_2 modifier, androidx.compose.ui.focus.FocusRequester colors, boolean addBackground, String contentDescription, T.u_2 labelColor, boolean partial, A.v_2 composer, int $changed, int _default) {
        m3.i_2.e(glyph, "glyph");
        m3.i_2.e(text, "text");
        m3.i_2.e(onClick, "onClick");
        composer.Z(-946573008);
        // glyph is checked by its ordinal, and only when $changed leaves its 6 bits clear; 3072 is
        // always set in modifier's slot.
        int changed = (($changed & 6) == 0 ? (composer.d(glyph.ordinal()) ? 4 : 2) | $changed : $changed) | (composer.f(text) ? 32 : 16) | (composer.h(onClick) ? 256 : 128) | 3072;
        // An omitted argument sets a fixed pattern for its slot instead of a composer check;
        // _default 16 forces 27648 for colors.
        if ((_default & 16) != 0) changed |= 27648;
        else if (($changed & 24576) == 0) changed |= composer.f(colors) ? 16384 : 8192;
        if ((_default & 32) != 0) changed |= 196608;
        else if (($changed & 196608) == 0) changed |= composer.g(addBackground) ? 131072 : 65536;
        if ((_default & 64) != 0) changed |= 1572864;
        else {
            if (($changed & 1572864) == 0) changed |= composer.f(contentDescription) ? 1048576 : 524288;
        }
        if ((_default & 128) != 0) changed |= 12582912;
        else changed |= composer.f(labelColor) ? 8388608 : 4194304;
        if ((_default & 256) != 0) changed |= 100663296;
        else changed |= composer.g(partial) ? 67108864 : 33554432;

        if (composer.Q(changed & 1, (changed & 38347923) != 38347922)) {
            if ((_default & 16) != 0) colors = null;
            if ((_default & 32) != 0) addBackground = false;
            if ((_default & 64) != 0) contentDescription = null;
            if ((_default & 128) != 0) labelColor = null;
            if ((_default & 256) != 0) partial = false;

            M.j_2 companion = M.j_2.a;
            // (changed >> 6) & 14 moves onClick's slot down to 2, 4, 8, and (changed >> 3) & 7168
            // moves colors' slot down to 1024, 2048, 4096 for o3.a_2.i; the button fills width 1.0
            // of the companion modifier.
            o3.a_2.i(onClick, androidx.compose.foundation.layout.d_2.b(companion, 1.0f), false, colors, 1.03f, null, I.k_2.e(739461933, new ClickableCardContent(addBackground, glyph, text, partial, contentDescription, labelColor), composer), composer, (changed >> 6) & 14 | 1597440 | (changed >> 3) & 7168, 36);
            modifier = companion;
        } else composer.T();

        A.H0_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) endRestartGroup.d = new RowContentLambda(glyph, text, onClick, modifier, colors, addBackground, contentDescription, labelColor, partial, $changed, _default);
    }

    public static final void appIconItem(AppEntry app, boolean isMacStyle, M.m_2 modifier, A.v_2 composer, int $changed) {
        m3.i_2.e(app, "app");
        composer.Z(1441423486);
        int changed = (composer.h(app) ? 4 : 2) | $changed | (composer.g(isMacStyle) ? 32 : 16);
        if (composer.Q(changed & 1, (changed & 147) != 146)) {
            float radius = 10;
            // Clips and borders with the same radius 10 shape; mac style uses width 2 with
            // selectedBorder, otherwise width 1 with border.
            M.m_2 bordered = S0.b_2.f(androidx.compose.ui.graphics.a_2.b(modifier, w.e_2.b(radius), 518143), isMacStyle ? (float) 2 : 1, isMacStyle ? ThemeColors.selectedBorder : ThemeColors.border, w.e_2.b(radius));
            boolean appChanged = composer.h(app);
            Object drawIcon = composer.N();
            // The draw lambda A.I0_2 with tag 13 is rebuilt whenever app's check reports true, so
            // a new entry never draws through a lambda holding the old one.
            if (appChanged || drawIcon == A.o_2.a) {
                drawIcon = new A.I0_2(13, app);
                composer.i0(drawIcon);
            }
            S.f_2.a(bordered, (l3.c_2) drawIcon, composer, 0);
        } else composer.T();

        A.H0_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) endRestartGroup.d = new ComposeBridge(app, isMacStyle, modifier, $changed, 2);
    }

    public static final void animatedLabel(String noticeText, M.m_2 modifier, A.v_2 composer, int $changed) {
        composer.Z(-2004709053);

        int cacheValue = (composer.f(noticeText) ? 4 : 2) | $changed | (composer.f(modifier) ? 32 : 16);
        boolean visible = true;

        if (composer.Q(cacheValue & 1, (cacheValue & 19) != 18)) {
            String text = (String) rememberValue(noticeText, composer);

            // Unlike showNotice, this returns early when no label was ever supplied, storing
            // AnimatedLabelUpdate with tag 0; the normal path below uses tag 1.
            if (text == null) {
                A.H0_2 endRestartGroup = composer.s();
                if (endRestartGroup != null) endRestartGroup.d = new AnimatedLabelUpdate(noticeText, modifier, $changed, 0);
                return;
            }
            if (noticeText == null) {
                visible = false;
            }

            l.r_2 easing = AnimationTokens.defaultEasing;
            k.N_2 fadeIn = k.I_2.a(l.d_2.k(200, 2, easing), 2);
            l.e0_2 slideInSpec = l.d_2.k(320, 2, easing);
            Object slideInOffset = composer.N();
            Object empty = A.o_2.a;
            if (slideInOffset == empty) {
                slideInOffset = new OffsetFunction(26);
                composer.i0(slideInOffset);
            }
            k.N_2 enter = fadeIn.a(k.I_2.f(slideInSpec, (l3.c_2) slideInOffset));
            k.O_2 fadeOut = k.I_2.b(l.d_2.k(200, 2, easing), 2);
            l.e0_2 slideOutSpec = l.d_2.k(240, 2, easing);
            Object slideOutOffset = composer.N();
            if (slideOutOffset == empty) {
                slideOutOffset = new OffsetFunction(27);
                composer.i0(slideOutOffset);
            }
            // cacheValue & 112 forwards modifier's slot unchanged, since here it already sits at
            // 16, 32, 64.
            androidx.compose.animation.b_2.b(visible, modifier, enter, fadeOut.a(k.I_2.g(slideOutSpec, (l3.c_2) slideOutOffset)), null, I.k_2.e(-1575674853, new AnimatedVisibilityContent(2, text), composer), composer, cacheValue & 112 | 200064, 16);
        } else composer.T();

        A.H0_2 endRestartGroup2 = composer.s();
        if (endRestartGroup2 != null) endRestartGroup2.d = new AnimatedLabelUpdate(noticeText, modifier, $changed, 1);
    }

    // Keeps the last non-null value across recompositions so exit animations can still show it.
    public static final Object rememberValue(Object value, A.v_2 composer) {
        Object rememberedValue = composer.N();
        if (rememberedValue == A.o_2.a) {
            // A one-element array is stored once and then mutated, so later values are written
            // into it rather than stored again.
            rememberedValue = new Object[1];
            composer.i0(rememberedValue);
        }
        Object[] arr = (Object[]) rememberedValue;
        // A null value leaves the slot untouched, so before any non-null call the result is null,
        // which callers treat as nothing to show.
        if (value != null) arr[0] = value;
        return arr[0];
    }
}
