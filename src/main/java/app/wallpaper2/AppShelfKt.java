/*
 * Renders the launcher home shelf. ShowAppShelf reads the LauncherViewModel and keeps focus, film,
 * preview, screensaver, unlock and scroll state across passes. It starts the effects that drive
 * that state, attaches the key and back handlers, and hands the whole set to PanelContentLambda.
 * ShelfContent takes that same set plus a constraints scope and draws the wallpaper layer,
 * backdrop, caption, clocks, tiles and status row, then every overlay: settings, folder, app menu,
 * hidden-apps sheet, wallpaper screen, pin dialog, toast, banner and the animated panel. Tile
 * focus requesters live in one HashMap that both share, filled on demand by focusRequesterFor.
 */
package app.wallpaper2;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.aerial.settings.AerialSettings;
import app.common.AnimatableValue;
import app.common.FocusRequestEffect;
import app.common.StateAlphaLayer;
import app.diagnostics.InputSourcesKt;
import app.diagnostics.NetworkStatus;
import app.ui.screen.ScreenComposablesKt;
import app.home.AppMenu;
import app.home.Pin;
import app.home.Folder;
import app.home.CollectionActions;
import app.home.HomePageState;
import app.home.ImageLoadEffect;
import app.home.LauncherViewModel;
import app.home.HomeDestination;
import app.home.HiddenApps;
import app.home.ResetAction;
import app.home.SelectionSyncEffect;
import app.home.ControlCenter;
import app.home.Screen;
import app.home.Wallpaper;
import app.home.NavigationAction;
import app.home.InstalledItemsCollector;
import app.icons.AnimationTokens;
import app.icons.MotionLocals;
import app.icons.Typography;
import app.input.ShelfPointerHandler;
import app.installer.AppEntry;
import app.installer.AppIcon;
import app.installer.QuickLaunch;
import app.installer.FolderEntry;
import app.installer.FolderSyncEffect;
import app.installer.UiActionLambda;
import app.installer.PushInstaller;
import app.media.ClipInfo;
import app.media.ItemInfo;
import app.media.ScreensaverMode;
import app.media.ScreensaverSupport;
import app.media.WallpaperRepository;
import app.settings.SettingsPanelKt;
import app.update.AppUpdater;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AppShelfKt {
    /**
     * Layout sizes read by the shelf code. They are set once in the static block below and never
     * reassigned, so every reader sees the same numbers for the life of the process.
     */
    public static final float tinyPadding;
    public static final float smallPadding;
    public static final float mediumPadding;
    public static final float largePadding;
    public static final float cardWidth;
    public static final float rowGap;
    public static final float sectionGap;
    public static final float itemHeight;
    public static final float bannerHeight;

    static {
        // tinyPadding and smallPadding both come from this one local, so both are 30 and editing
        // f1 moves both together.
        float f1 = (float) 30;
        tinyPadding = f1;
        smallPadding = f1;
        mediumPadding = 50f;
        largePadding = 80f;
        cardWidth = 152f;
        rowGap = 28f;
        // sectionGap copies rowGap rather than holding its own literal, so both are 28 and
        // changing rowGap changes sectionGap too.
        sectionGap = rowGap;
        itemHeight = 56f;
        bannerHeight = 72f;
    }

    /**
     * Entry point for the shelf, taking the view model and five callbacks. $changed arrives from
     * the caller, and $dirty adds one bit pair per argument: 4 or 2 for vm, 32 or 16 for onLaunch,
     * 256 or 128, 2048 or 1024, 16384 or 8192, and 131072 or 65536 for onStartScreensaver, each
     * chosen by the per-argument check on $composer. Whether or not the body runs, a
     * ShowAppShelfRestart carrying all arguments is stored at the end.
     */
    public static final void ShowAppShelf(LauncherViewModel vm, l3.e_2 onLaunch, l3.c_2 onOpen, l3.c_2 onAppInfo,
            l3.c_2 onUninstall, l3.a_2 onStartScreensaver, A.v_2 $composer, int $changed) {
        Integer zero = 0;
        m3.i_2.e(vm, "vm");
        m3.i_2.e(onLaunch, "onLaunch");
        m3.i_2.e(onOpen, "onOpen");
        m3.i_2.e(onAppInfo, "onAppInfo");
        m3.i_2.e(onUninstall, "onUninstall");
        m3.i_2.e(onStartScreensaver, "onStartScreensaver");
        $composer.Z(-1192650464);
        int $dirty = $changed | ($composer.h(vm) ? 4 : 2) | ($composer.h(onLaunch) ? 32 : 16)
                | ($composer.h(onOpen) ? 256 : 128) | ($composer.h(onAppInfo) ? 2048 : 1024)
                | ($composer.h(onUninstall) ? 16384 : 8192) | ($composer.h(onStartScreensaver) ? 131072 : 65536);
        // The body runs when the masked bits differ from 74898, the sum of the low bit of every
        // pair (2+16+128+1024+8192+65536). For example, if only onLaunch's check picks 32, bit 16
        // is clear, the masked value becomes 74882 and the body runs. The first argument to Q is
        // bit 1 of $dirty.
        if ($composer.Q($dirty & 1, ($dirty & 0x12493) != 74898)) {
            // Inputs read once per pass and used throughout: the tile list, the current overlay
            // destination, and selectedId, the key of a tile being moved. A null selectedId is
            // what many conditions below treat as nothing being moved.
            List tiles = vm.getTiles();
            HomeDestination overlay = vm.getOverlay();
            String selectedId = (String) vm.getSelectedIdState().getValue();
            boolean reduceMotion = (Boolean) $composer.j(MotionLocals.LocalReduceMotion);
            F0.c_2 density = (F0.c_2) $composer.j(l0.k0_2.h);
            A.l0_2 time = ShelfChromeKt.rememberCurrentTime($composer, 0);
            Object scopeSlot = $composer.N();
            Object empty = A.o_2.a;
            if (scopeSlot == empty) {
                scopeSlot = A.b_2.l($composer);
                $composer.i0(scopeSlot);
            }
            w3.z_2 scope = (w3.z_2) scopeSlot;
            // One map from tile key to FocusRequester, created on the first pass and handed to the
            // effects, the key and back handlers, the status row and the tile loop.
            // focusRequesterFor adds an entry the first time a key is asked for, so every caller
            // that asks with the same key gets the same requester object.
            Object requestersSlot = $composer.N();
            if (requestersSlot == empty) {
                requestersSlot = new HashMap<>();
                $composer.i0(requestersSlot);
            }
            HashMap focusRequesters = (HashMap) requestersSlot;
            // A separate requester for the status bar. It is handed both to OverlayFocusEffect and
            // to StatusBar, so both refer to one object.
            Object statusFocusSlot = $composer.N();
            if (statusFocusSlot == empty) {
                statusFocusSlot = new androidx.compose.ui.focus.FocusRequester();
                $composer.i0(statusFocusSlot);
            }
            androidx.compose.ui.focus.FocusRequester statusFocus = (androidx.compose.ui.focus.FocusRequester) statusFocusSlot;
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            // Decided on the first pass only. It is true when
            // InputSourcesKt.getPinnedSources(context) returns non-null; otherwise it is true only
            // if the package-manager lookup below succeeds. The result goes to KeyEventHandler as
            // hasControlCenter. Because the slot is filled only while empty, a service that
            // appears later is not noticed while this slot is kept.
            Object controlCenterSlot = $composer.N();
            if (controlCenterSlot == empty) {
                boolean available;
                if (InputSourcesKt.getPinnedSources(context) == null) {
                    // Probe for the vendor quick-settings service; a failed lookup means it is missing
                    Object serviceInfo;
                    try {
                        serviceInfo = context.getPackageManager()
                                .getServiceInfo(new ComponentName("com.coocaa.os.ccosservice",
                                "com.coocaa.os.controlcenter.quicksettings.service.FeatureService"), 0);
                    } catch (Throwable error) {
                        serviceInfo = S0.b_2.m(error);
                    }
                    // The lookup result and any caught failure share one variable. An instance of
                    // kotlin.Result.Failure means the lookup did not succeed.
                    if (serviceInfo instanceof kotlin.Result.Failure) {
                        available = false;
                    } else {
                        available = true;
                    }
                } else {
                    available = true;
                }
                controlCenterSlot = available;
                $composer.i0(controlCenterSlot);
            }
            boolean hasControlCenter = (Boolean) controlCenterSlot;
            // Focus bookkeeping kept across passes. focusedPackage and pressedPackage start null,
            // pressedIndex and focusIndex start 0, and focusDetached starts false. The tile focus,
            // click and long-click handlers, OverlayFocusEffect, TileListEffect and the status row
            // all receive these same holders, so they share one record of which tile has focus.
            Object focusedPackageSlot = $composer.N();
            if (focusedPackageSlot == empty) {
                focusedPackageSlot = A.b_2.s(null);
                $composer.i0(focusedPackageSlot);
            }
            A.l0_2 focusedPackage = (A.l0_2) focusedPackageSlot;
            Object pressedPackageSlot = $composer.N();
            if (pressedPackageSlot == empty) {
                pressedPackageSlot = A.b_2.s(null);
                $composer.i0(pressedPackageSlot);
            }
            A.l0_2 pressedPackage = (A.l0_2) pressedPackageSlot;
            Object pressedIndexSlot = $composer.N();
            if (pressedIndexSlot == empty) {
                pressedIndexSlot = A.b_2.s(zero);
                $composer.i0(pressedIndexSlot);
            }
            A.l0_2 pressedIndex = (A.l0_2) pressedIndexSlot;
            Object focusDetachedSlot = $composer.N();
            if (focusDetachedSlot == empty) {
                focusDetachedSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(focusDetachedSlot);
            }
            A.l0_2 focusDetached = (A.l0_2) focusDetachedSlot;
            Object focusIndexSlot = $composer.N();
            if (focusIndexSlot == empty) {
                focusIndexSlot = A.b_2.s(zero);
                $composer.i0(focusIndexSlot);
            }
            A.l0_2 focusIndex = (A.l0_2) focusIndexSlot;
            // Linear search for the focused tile. The loop stops at the first tile whose
            // packageName passes the check against focusedPackage's value and leaves focusedIdx at
            // that position. Running off the end sets it to -1. If the check first passes at the
            // third tile, focusedIdx is 2.
            Iterator iterator = tiles.iterator();
            int focusedIdx = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    focusedIdx = -1;
                    break;
                }
                if (m3.i_2.a(((AppEntry) iterator.next()).packageName, (String) focusedPackage.getValue())) {
                    break;
                }
                focusedIdx++;
            }
            AerialSettings settings = AerialSettings.INSTANCE;
            int columns = AerialSettings.homeColumns.h();
            // Row of the focused tile, counted from 0: focusedIdx / columns, or 0 when focus is
            // detached or no tile matched. With 5 columns, focusedIdx 7 gives row 1 and focusedIdx
            // 4 gives row 0. Row 0 is what lets the aerial film and the preview item start below,
            // and the row drives scroll and lift in ShelfContent.
            int focusedRow = !((Boolean) focusDetached.getValue()).booleanValue() && focusedIdx >= 0
                    ? focusedIdx / columns : 0;
            HomePageState home = HomePageState.INSTANCE;
            // isHome is true only when the overlay passes the check against
            // HomePageState.INSTANCE. ShelfContent uses it to enable dragging, to show hints, and
            // as the tiles' home flag.
            boolean isHome = m3.i_2.a(overlay, home);
            // aerialProgress is a float holder starting at 0.0. A value above 0.5 counts as aerial
            // active below. It is also given to AerialFadeEffect, WallpaperKeyEffect, every
            // wallpaper layer and the backdrop.
            Object aerialProgressSlot = $composer.N();
            if (aerialProgressSlot == empty) {
                aerialProgressSlot = l.d_2.a(0.0F);
                $composer.i0(aerialProgressSlot);
            }
            l.c_2 aerialProgress = (l.c_2) aerialProgressSlot;
            Object filmSlot = $composer.N();
            if (filmSlot == empty) {
                // The OverlayController is created once. An A.I0_2 built from mode 9 and the
                // controller is rebuilt when the check on film returns true, and is passed with
                // the controller to A.b_2.d. ShelfContent later reads the controller's isStopped
                // and getCurrentClip, and wraps it in OverlayHandle for AnimatedPanel.
                filmSlot = new OverlayController();
                $composer.i0(filmSlot);
            }
            OverlayController film = (OverlayController) filmSlot;
            boolean filmChanged = $composer.h(film);
            Object filmDisposeSlot = $composer.N();
            if (filmChanged || filmDisposeSlot == empty) {
                filmDisposeSlot = new A.I0_2(9, film);
                $composer.i0(filmDisposeSlot);
            }
            A.b_2.d(film, (l3.c_2) filmDisposeSlot, $composer);
            // filmDismissed is recreated as false on the first pass and each time the check on
            // vm.isUnlocked() returns true, so a dismissal does not outlive that point. It gates
            // filmRunning and is one of the keys of the dismiss effect below.
            boolean unlockedChanged = $composer.g(vm.isUnlocked());
            Object filmDismissedSlot = $composer.N();
            if (unlockedChanged || filmDismissedSlot == empty) {
                filmDismissedSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(filmDismissedSlot);
            }
            A.l0_2 filmDismissed = (A.l0_2) filmDismissedSlot;
            boolean unlockedChanged2 = $composer.g(vm.isUnlocked());
            Object aerialSlot = $composer.N();
            // aerialActive is computed only on the first pass or when the unlock check returns
            // true; otherwise the stored Boolean is reused. It is true only when unlocked, a
            // catalog video exists, the screensaver mode is Aerial, and either aerialProgress is
            // above 0.5 or focus is on row 0 of home with no tile being moved. A locked shelf
            // always stores false.
            if (unlockedChanged2 || aerialSlot == empty) {
                boolean active;
                if (vm.isUnlocked()) {
                    WallpaperRepository repository = WallpaperRepository.INSTANCE;
                    if (WallpaperRepository.hasCatalogVideo()
                            && WallpaperRepository.getScreensaverMode() == ScreensaverMode.Aerial
                            && (((Number) aerialProgress.d()).floatValue() > 0.5F
                            || focusedRow == 0 && m3.i_2.a(overlay, home) && selectedId == null)) {
                        active = true;
                    } else {
                        active = false;
                    }
                } else {
                    active = false;
                }
                aerialSlot = active;
                $composer.i0(aerialSlot);
            }
            Boolean aerialKey = (Boolean) aerialSlot;
            boolean aerialActive = aerialKey;
            boolean filmRunning;
            // The film runs only while aerial is active and not dismissed. filmRunning feeds
            // filmPending, the wallpaper choice, whether wake reaches the film, and
            // AnimatedPanel's player argument.
            if (aerialActive && !(Boolean) filmDismissed.getValue()) {
                filmRunning = true;
            } else {
                filmRunning = false;
            }
            // AerialFadeEffect is rebuilt when the checks on aerialActive, aerialProgress or
            // filmDismissed return true. It is handed to A.b_2.f keyed by aerialKey, the Boolean
            // stored above.
            boolean aerialEffectChanged = $composer.g(aerialActive) | $composer.h(aerialProgress)
                    | $composer.f(filmDismissed);
            Object aerialEffectSlot = $composer.N();
            if (aerialEffectChanged || aerialEffectSlot == empty) {
                aerialEffectSlot = new AerialFadeEffect(aerialActive, aerialProgress, filmDismissed, null, 0);
                $composer.i0(aerialEffectSlot);
            }
            A.b_2.f($composer, aerialKey, (l3.e_2) aerialEffectSlot);
            // filmStoppedAlpha targets 1.0 when the controller reports stopped and 0.0 otherwise.
            // The duration argument is 250 toward stopped and 900 toward playing, both with
            // AnimationTokens.EASING. ShelfContent wraps it in a FloatValueSupplier for the
            // backdrop.
            A.m1_2 filmStoppedAlpha = l.f_2.b(film.isStopped() ? 1.0F : 0.0F,
                    l.d_2.k(film.isStopped() ? 250 : 900, 2, AnimationTokens.EASING), "film-stopped", $composer, 3072);
            boolean unlockedChanged3 = $composer.g(vm.isUnlocked());
            Object nextItemSlot = $composer.N();
            if (unlockedChanged3 || nextItemSlot == empty) {
                ItemInfo item;
                // The preview item follows the same refresh rule as aerialActive. It is chosen
                // only while unlocked, on row 0 of home with nothing being moved, and only if the
                // repository already has a backdrop image. Then the repository's current non-photo
                // item is used, which may itself be null. Every other case stores null.
                if (vm.isUnlocked() && focusedRow == 0 && m3.i_2.a(overlay, home) && selectedId == null) {
                    WallpaperRepository repository = WallpaperRepository.INSTANCE;
                    if (WallpaperRepository.getBackdropImage() != null) {
                        item = WallpaperRepository.getCurrentNonPhotoItem();
                    } else {
                        item = null;
                    }
                } else {
                    item = null;
                }
                $composer.i0(item);
                nextItemSlot = item;
            }
            ItemInfo nextItem = (ItemInfo) nextItemSlot;
            boolean nextItemChanged = $composer.f(nextItem);
            Object sessionSlot = $composer.N();
            // A new SessionHolder is made whenever the check on nextItem returns true, or null
            // when there is no item. The holder goes to PreviewLoadJob and, while the film is not
            // running, to AnimatedPanel.
            if (nextItemChanged || sessionSlot == empty) {
                SessionHolder created;
                if (nextItem != null) {
                    created = new SessionHolder(nextItem);
                } else {
                    created = null;
                }
                $composer.i0(created);
                sessionSlot = created;
            }
            SessionHolder session = (SessionHolder) sessionSlot;
            // Preview state starts empty: no bitmap, fade 0.0 and scale 0.0. PreviewLoadJob
            // receives all three plus reduceMotion and the session, is rebuilt when any of those
            // checks returns true, and is keyed by nextItem. ShelfContent reads the bitmap through
            // readPreview.
            Object previewBitmapSlot = $composer.N();
            if (previewBitmapSlot == empty) {
                previewBitmapSlot = A.b_2.s(null);
                $composer.i0(previewBitmapSlot);
            }
            A.l0_2 previewBitmap = (A.l0_2) previewBitmapSlot;
            Object previewFadeSlot = $composer.N();
            if (previewFadeSlot == empty) {
                previewFadeSlot = l.d_2.a(0.0F);
                $composer.i0(previewFadeSlot);
            }
            l.c_2 previewFade = (l.c_2) previewFadeSlot;
            Object previewScaleSlot = $composer.N();
            if (previewScaleSlot == empty) {
                previewScaleSlot = l.d_2.a(0.0F);
                $composer.i0(previewScaleSlot);
            }
            l.c_2 previewScale = (l.c_2) previewScaleSlot;
            boolean previewChanged = $composer.f(nextItem) | $composer.h(previewScale) | $composer.g(reduceMotion)
                    | $composer.h(previewFade) | $composer.f(session);
            Object previewSlot = $composer.N();
            if (previewChanged || previewSlot == empty) {
                previewSlot = new PreviewLoadJob(nextItem, previewScale, previewBitmap, reduceMotion, previewFade,
                        session, null);
                $composer.i0(previewSlot);
            }
            A.b_2.f($composer, nextItem, (l3.e_2) previewSlot);
            boolean unlocked = vm.isUnlocked();
            boolean filmPending;
            // filmPending is true while the film runs or a preview item exists; a stopped film
            // with nextItem present still gives true. It is one of the keys for
            // ToggleVisibilityJob.
            if (!filmRunning && nextItem == null) {
                filmPending = false;
            } else {
                filmPending = true;
            }
            Object idleEventsSlot = $composer.N();
            if (idleEventsSlot == empty) {
                // idleEvents comes from z3.v_2.a(1, 5) and is created once. The wake action and
                // AnimatedPanel, which receives it as a Flow, both use this one object.
                idleEventsSlot = z3.v_2.a(1, 5);
                $composer.i0(idleEventsSlot);
            }
            z3.o_2 idleEvents = (z3.o_2) idleEventsSlot;
            // screensaverArmed starts false and is created once. idleTriggered is recreated as
            // false on the first pass and whenever the unlock check returns true. The wallpaper
            // branches in ShelfContent treat an armed screensaver like a running film: it keeps
            // the wallpaper visible after unlock.
            Object armedSlot = $composer.N();
            if (armedSlot == empty) {
                armedSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(armedSlot);
            }
            A.l0_2 screensaverArmed = (A.l0_2) armedSlot;
            boolean unlockedChanged4 = $composer.g(vm.isUnlocked());
            Object idleTriggeredSlot = $composer.N();
            if (unlockedChanged4 || idleTriggeredSlot == empty) {
                idleTriggeredSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(idleTriggeredSlot);
            }
            A.l0_2 idleTriggered = (A.l0_2) idleTriggeredSlot;
            Boolean unlockedKey = vm.isUnlocked();
            Boolean filmPendingKey = filmPending;
            Boolean idleTriggeredKey = (Boolean) idleTriggered.getValue();
            // ToggleVisibilityJob gets vm, filmPending, screensaverArmed and idleTriggered. It is
            // keyed by the unlock flag, filmPending and idleTriggered's current value, and is
            // rebuilt when the checks on vm, filmPending or the idleTriggered holder return true.
            boolean armChanged = $composer.h(vm) | $composer.g(filmPending) | $composer.f(idleTriggered);
            Object armSlot = $composer.N();
            if (armChanged || armSlot == empty) {
                armSlot = new ToggleVisibilityJob(vm, filmPending, screensaverArmed, idleTriggered, null);
                $composer.i0(armSlot);
            }
            A.b_2.g(unlockedKey, filmPendingKey, idleTriggeredKey, (l3.e_2) armSlot, $composer);
            // wake is an A.L0_2 built from idleEvents, mode 7 and idleTriggered. It goes to the
            // dismiss effect here and to the film only while the film is not running. It also goes
            // to the animated wallpaper and to AnimatedPanel.
            boolean wakeChanged = $composer.h(idleEvents) | $composer.f(idleTriggered);
            Object wakeSlot = $composer.N();
            if (wakeChanged || wakeSlot == empty) {
                wakeSlot = new A.L0_2(idleEvents, 7, idleTriggered);
                $composer.i0(wakeSlot);
            }
            l3.a_2 wake = (l3.a_2) wakeSlot;
            Boolean unlockedKey2 = vm.isUnlocked();
            Boolean filmDismissedKey = (Boolean) filmDismissed.getValue();
            // The dismiss effect, A.O0_2 mode 5, gets vm, wake and filmDismissed. It is keyed by
            // the unlock flag and filmDismissed's current value.
            boolean dismissChanged = $composer.h(vm) | $composer.f(filmDismissed) | $composer.f(wake);
            Object dismissSlot = $composer.N();
            if (dismissChanged || dismissSlot == empty) {
                A.O0_2 dismissEffect = new A.O0_2(vm, wake, filmDismissed, null, 5);
                $composer.i0(dismissEffect);
                dismissSlot = dismissEffect;
            }
            A.b_2.h(unlockedKey2, filmDismissedKey, (l3.e_2) dismissSlot, $composer);
            // unlockProgress and unlockSlide both start at 0.0. Each is driven by an
            // UnlockAnimationEffect keyed by unlocked, and the last constructor argument, 0 or 1,
            // is the only difference between the two. ShelfContent reads unlockProgress for the
            // small clocks, the tile fades and the status row offset, and reads unlockSlide for
            // the large clock.
            Object unlockProgressSlot = $composer.N();
            if (unlockProgressSlot == empty) {
                unlockProgressSlot = l.d_2.a(0.0F);
                $composer.i0(unlockProgressSlot);
            }
            l.c_2 unlockProgress = (l.c_2) unlockProgressSlot;
            Boolean unlockedKey3 = unlocked;
            boolean unlockEffectChanged = $composer.g(reduceMotion) | $composer.h(unlockProgress)
                    | $composer.g(unlocked);
            Object unlockEffectSlot = $composer.N();
            if (unlockEffectChanged || unlockEffectSlot == empty) {
                unlockEffectSlot = new UnlockAnimationEffect(reduceMotion, unlockProgress, unlocked, null, 0);
                $composer.i0(unlockEffectSlot);
            }
            A.b_2.f($composer, unlockedKey3, (l3.e_2) unlockEffectSlot);
            Object unlockSlideSlot = $composer.N();
            if (unlockSlideSlot == empty) {
                unlockSlideSlot = l.d_2.a(0.0F);
                $composer.i0(unlockSlideSlot);
            }
            l.c_2 unlockSlide = (l.c_2) unlockSlideSlot;
            Boolean unlockedKey4 = unlocked;
            boolean slideEffectChanged = $composer.g(reduceMotion) | $composer.h(unlockSlide) | $composer.g(unlocked);
            Object slideEffectSlot = $composer.N();
            if (slideEffectChanged || slideEffectSlot == empty) {
                slideEffectSlot = new UnlockAnimationEffect(reduceMotion, unlockSlide, unlocked, null, 1);
                $composer.i0(slideEffectSlot);
            }
            A.b_2.f($composer, unlockedKey4, (l3.e_2) slideEffectSlot);
            // scroll starts at 0.0 and manualScroll starts false. ShelfContent's drag handler,
            // fling handler, ShelfScrollEffect and offset layers share these, and the back, key
            // and ShelfEffect handlers also receive manualScroll.
            Object scrollSlot = $composer.N();
            if (scrollSlot == empty) {
                scrollSlot = l.d_2.a(0.0F);
                $composer.i0(scrollSlot);
            }
            l.c_2 scroll = (l.c_2) scrollSlot;
            Object manualScrollSlot = $composer.N();
            if (manualScrollSlot == empty) {
                manualScrollSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(manualScrollSlot);
            }
            A.l0_2 manualScroll = (A.l0_2) manualScrollSlot;
            // selectedIdState is built from selectedId with A.b_2.w on each pass. The pointer
            // handler in ShelfContent is given this holder rather than the plain String.
            A.l0_2 selectedIdState = A.b_2.w(selectedId, $composer);
            Boolean reloadingKey = vm.isReloading();
            // OverlayFocusEffect receives every focus holder and the status requester. It is
            // rebuilt when the checks on vm, overlay, tiles or the requester map return true, and
            // is keyed by vm.isReloading() and overlay.
            boolean overlayFocusChanged = $composer.h(vm) | $composer.h(overlay) | $composer.h(tiles)
                    | $composer.h(focusRequesters);
            Object overlayFocusSlot = $composer.N();
            if (overlayFocusChanged || overlayFocusSlot == empty) {
                overlayFocusSlot = new OverlayFocusEffect(vm, overlay, tiles, pressedPackage, focusedPackage,
                        focusDetached, statusFocus, pressedIndex, focusIndex, focusRequesters, null);
                $composer.i0(overlayFocusSlot);
            }
            A.b_2.h(reloadingKey, overlay, (l3.e_2) overlayFocusSlot, $composer);
            Map folderContents = vm.getFolders();
            // Two OverlayStateEffect instances exist. This one, mode 1, is keyed by overlay and
            // the folder map from vm.getFolders(). The one at the end of ShelfContent, mode 0, is
            // keyed by AppUpdater's dismissed flag, the unlock flag and overlay.
            boolean overlayStateChanged = $composer.h(overlay) | $composer.h(vm);
            Object overlayStateSlot = $composer.N();
            if (overlayStateChanged || overlayStateSlot == empty) {
                overlayStateSlot = new OverlayStateEffect(overlay, vm, null, 1);
                $composer.i0(overlayStateSlot);
            }
            A.b_2.h(overlay, folderContents, (l3.e_2) overlayStateSlot, $composer);
            // TileListEffect is keyed by the tile list and gets the selected id, focusedPackage,
            // focusIndex and the requester map. FocusRequestEffect, mode 2, is keyed by selectedId
            // alone and gets only the id and the map.
            boolean tileListChanged = $composer.h(tiles) | $composer.h(overlay) | $composer.h(focusRequesters)
                    | $composer.f(selectedId);
            Object tileListSlot = $composer.N();
            if (tileListChanged || tileListSlot == empty) {
                tileListSlot = new TileListEffect(tiles, overlay, selectedId, focusedPackage, focusIndex,
                        focusRequesters, null);
                $composer.i0(tileListSlot);
            }
            A.b_2.f($composer, tiles, (l3.e_2) tileListSlot);
            boolean focusRequestChanged = $composer.f(selectedId) | $composer.h(focusRequesters);
            Object focusRequestSlot = $composer.N();
            if (focusRequestChanged || focusRequestSlot == empty) {
                focusRequestSlot = new FocusRequestEffect(selectedId, focusRequesters, null, 2);
                $composer.i0(focusRequestSlot);
            }
            A.b_2.f($composer, selectedId, (l3.e_2) focusRequestSlot);
            // Window focus is read from field c of the local obtained here. Together with
            // panelVisible and the reload flag it keys ShelfEffect, which also gets manualScroll,
            // tiles and the requester map. A second ShelfEffect constructor is used in
            // ShelfContent for the settings snapshot.
            Boolean windowFocused = (Boolean) ((l0.w0_2) $composer.j(l0.k0_2.t)).c.getValue();
            boolean windowFocusedValue = windowFocused;
            Boolean panelVisible = (Boolean) vm.panelVisible.getValue();
            Boolean reloadingKey2 = vm.isReloading();
            boolean shelfEffectChanged = $composer.g(windowFocusedValue) | $composer.h(vm) | $composer.h(tiles)
                    | $composer.h(focusRequesters);
            Object shelfEffectSlot = $composer.N();
            if (shelfEffectChanged || shelfEffectSlot == empty) {
                shelfEffectSlot = new ShelfEffect(windowFocusedValue, vm, manualScroll, tiles, focusRequesters, null);
                $composer.i0(shelfEffectSlot);
            }
            A.b_2.g(windowFocused, panelVisible, reloadingKey2, (l3.e_2) shelfEffectSlot, $composer);
            // atHome is the first argument handed to S0.b_2.a with the back handler. It is true
            // only when the overlay is home and no tile is being moved.
            boolean atHome = m3.i_2.a(overlay, home) && selectedId == null;
            // The back handler is rebuilt when scroll, focusedRow, tiles, the map, focusedIdx or
            // columns report a change, or when onStartScreensaver's bits equal 131072. The mask
            // 0x70000 covers bits 65536, 131072 and 262144, so the last test holds when the higher
            // bit of that argument's pair is set and the other two are clear.
            boolean backChanged = $composer.h(scroll) | $composer.d(focusedRow) | $composer.h(tiles)
                    | $composer.h(focusRequesters) | $composer.d(focusedIdx) | $composer.d(columns)
                    | ($dirty & 0x70000) == 131072;
            Object backSlot = $composer.N();
            if (backChanged || backSlot == empty) {
                BackPressHandler backHandler = new BackPressHandler(scroll, focusedRow, focusedIdx, columns,
                        onStartScreensaver, manualScroll, tiles, focusRequesters);
                $composer.i0(backHandler);
                backSlot = backHandler;
            }
            S0.b_2.a(atHome, (l3.a_2) backSlot, $composer, 0);
            Modifier fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // KeyEventHandler gets selectedId, vm, columns, overlay, focusedIdx, hasControlCenter,
            // manualScroll and focusDetached. It is rebuilt only when the checks on selectedId,
            // vm, columns, overlay or focusedIdx return true. It is attached to the fillMaxSize
            // modifier value that wraps the content.
            boolean keyChanged = $composer.f(selectedId) | $composer.h(vm) | $composer.d(columns)
                    | $composer.h(overlay) | $composer.d(focusedIdx);
            Object keySlot = $composer.N();
            if (keyChanged || keySlot == empty) {
                KeyEventHandler keyHandler = new KeyEventHandler(selectedId, vm, columns, overlay, focusedIdx,
                        hasControlCenter, manualScroll, focusDetached);
                $composer.i0(keyHandler);
                keySlot = keyHandler;
            }
            // PanelContentLambda's argument list matches ShelfContent's parameters from tiles
            // through statusFocus, in the same order. Adding state for ShelfContent therefore
            // means extending both lists in step.
            n.H_2.c(androidx.compose.ui.input.key.a_2.b(fillMaxSize, (l3.c_2) keySlot), null,
                    I.k_2.e(627292150,
                    new PanelContentLambda(tiles, columns, focusedRow, density, reduceMotion, scroll, overlay,
                    focusedIdx, scope, isHome, selectedIdState, vm, selectedId, onOpen, onLaunch, onAppInfo,
                    context, onUninstall, onStartScreensaver, filmRunning, film, session, idleEvents, wake,
                    manualScroll, aerialProgress, filmStoppedAlpha, unlockProgress, previewFade, previewScale,
                    screensaverArmed, previewBitmap, unlockSlide, time, focusRequesters, focusedPackage,
                    focusIndex, focusDetached, pressedPackage, pressedIndex, statusFocus), $composer),
                    $composer, 3072);
        } else {
            // On a skipped pass only $composer.T() runs, so none of the slots above are read or
            // rebuilt.
            $composer.T();
        }
        // Whether the body ran or not, if $composer.s() returns an object, its field d receives a
        // ShowAppShelfRestart. That object holds the same six arguments and the caller's original
        // $changed, not $dirty.
        A.H0_2 restartScope = $composer.s();
        if (restartScope != null) {
            restartScope.d = new ShowAppShelfRestart(vm, onLaunch, onOpen, onAppInfo, onUninstall,
                    onStartScreensaver, $changed);
        }
    }

    /**
     * Looks up a tile by index and hands its requester to R.t_2.b. The index goes to n.u_2.p with
     * bounds 0 and lastIndex, where lastIndex becomes 0 for an empty list (size 0 would give -1).
     * The tile comes from X2.o_2.o0, and a null tile ends the method. The requester is fetched by
     * packageName, so a map entry is created if none exists.
     */
    public static final void preloadIcon(List tiles, HashMap focusRequesters, int index) {
        int lastIndex = tiles.size() - 1;
        AppEntry tile = (AppEntry) X2.o_2.o0(n.u_2.p(index, 0, lastIndex < 0 ? 0 : lastIndex), tiles);
        if (tile == null) {
            return;
        }
        // Any Throwable from the call is caught and handed to S0.b_2.m, so a caller never sees it
        // and the method returns normally either way.
        try {
            R.t_2.b(focusRequesterFor(tile.packageName, focusRequesters));
            return;
        } catch (Throwable error) {
            S0.b_2.m(error);
            return;
        }
    }

    /**
     * Reads the LocalDateTime held by the time state. The cast throws ClassCastException if the
     * state holds anything else. Every clock, the status row, the settings panel and AnimatedPanel
     * read the time through here.
     */
    public static final LocalDateTime currentTime(A.m1_2 state) {
        return (LocalDateTime) state.getValue();
    }

    /**
     * Draws the shelf inside a box-with-constraints scope from the values ShowAppShelf gathered.
     * Every size comes from one ShelfMetrics built from the scope's width and height. In order, it
     * emits the wallpaper layer (film, static or animated), the backdrop, and a content box with
     * caption, clock and tiles. It then emits the settings snapshot, the frost and veil overlay, a
     * scrim, the status row, each overlay panel, dialog and notice, and finally AnimatedPanel.
     */
    public static final void ShelfContent(List tiles, int columns, int focusedRow, F0.c_2 density,
            boolean reduceMotion, l.c_2 scroll, HomeDestination overlay, int focusedIdx, w3.z_2 scope, boolean isHome,
            A.l0_2 selectedIdState, LauncherViewModel vm, String selectedId, l3.c_2 onOpen, l3.e_2 onLaunch,
            l3.c_2 onAppInfo, Context context, l3.c_2 onUninstall, l3.a_2 onStartScreensaver, boolean filmRunning,
            OverlayController film, SessionHolder session, z3.o_2 idleEvents, l3.a_2 wake, A.l0_2 manualScroll,
            l.c_2 aerialProgress, A.m1_2 filmStoppedAlpha, l.c_2 unlockProgress, l.c_2 previewFade,
            l.c_2 previewScale, A.l0_2 screensaverArmed, A.l0_2 previewBitmap, l.c_2 unlockSlide, A.m1_2 time,
            HashMap focusRequesters, A.l0_2 focusedPackage, A.l0_2 focusIndex, A.l0_2 focusDetached,
            A.l0_2 pressedPackage, A.l0_2 pressedIndex, androidx.compose.ui.focus.FocusRequester statusFocus,
            androidx.compose.foundation.layout.c_2 $this$BoxWithConstraints, A.v_2 $composer, int $changed) {
        M.e_2 topEnd = M.b_2.j;
        m3.i_2.e($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // Bit pair for the scope argument: when the caller left the low three bits clear, 4 or 2
        // is added from the check on the scope. The body then runs unless ($changed & 19) is
        // exactly 18, that is bits 16 and 2 set and bit 1 clear.
        if (($changed & 6) == 0) {
            $changed |= $composer.f($this$BoxWithConstraints) ? 4 : 2;
        }
        if ($composer.Q($changed & 1, ($changed & 0x13) != 18)) {
            // Rows needed to hold every tile
            int rowCount = (tiles.size() + columns - 1) / columns;
            AerialSettings settings = AerialSettings.INSTANCE;
            boolean wholeList;
            // wholeList is true when the one-row-home setting is on or the tiles fit in one row.
            // For example, 11 tiles in 5 columns give (11 + 4) / 5 = 3 rows, so with oneRowHome
            // off wholeList is false, while 4 tiles give 1 row and wholeList true.
            if (!(Boolean) AerialSettings.oneRowHome.getValue() && rowCount > 1) {
                wholeList = false;
            } else {
                wholeList = true;
            }
            boolean scrolledDown;
            // scrolledDown starts earlier in whole-list mode: from row 1 when wholeList is true,
            // from row 2 otherwise. With wholeList false, focus on row 1 keeps the shelf at the
            // top and lifts it instead (see lift below); row 2 scrolls it.
            if (focusedRow >= (wholeList ? 1 : 2)) {
                scrolledDown = true;
            } else {
                scrolledDown = false;
            }
            Object fadeSlot = $composer.N();
            Object empty = A.o_2.a;
            // fadeOffscreen is read from the "system" shared preferences, key
            // saver_fade_offscreen, default false, on the first pass only. Later changes to that
            // preference are not seen while the slot is kept. Every tile's ProgressFadeLayer
            // receives it.
            if (fadeSlot == empty) {
                m3.i_2.e(context, "context");
                fadeSlot = context.getSharedPreferences("system", 0).getBoolean("saver_fade_offscreen", false);
                $composer.i0(fadeSlot);
            }
            boolean fadeOffscreen = (Boolean) fadeSlot;
            boolean dimRows;
            // dimRows needs both peekNextRow and homePlate, and with it every tile is passed
            // dimmed = true. expandRows mirrors showAllNames and feeds both ShelfMetrics and
            // fadeFrom.
            if ((Boolean) AerialSettings.peekNextRow.getValue()
                    && (Boolean) AerialSettings.homePlate.getValue()) {
                dimRows = true;
            } else {
                dimRows = false;
            }
            boolean expandRows = (Boolean) AerialSettings.showAllNames.getValue();
            A.v0_2 showPanelState = AerialSettings.homePlate;
            boolean showPanel = (Boolean) showPanelState.getValue();
            A.v0_2 largeClockState = AerialSettings.largeClock;
            boolean largeClock = (Boolean) largeClockState.getValue();
            boolean clockOnRight = AerialSettings.getClockRight();
            float maxWidth = $this$BoxWithConstraints.c();
            float maxHeight = $this$BoxWithConstraints.b();
            // ShelfMetrics is rebuilt when width, height, columns or any of the six layout flags
            // report a change. The threshold, row scroll, lift, panel edges, tile positions and
            // sizes, and clock top all come from this one object.
            boolean metricsChanged = $composer.c(maxWidth) | $composer.c(maxHeight) | $composer.d(columns)
                    | $composer.g(wholeList) | $composer.g(dimRows) | $composer.g(expandRows)
                    | $composer.g(showPanel) | $composer.g(largeClock) | $composer.g(clockOnRight);
            Object metricsSlot = $composer.N();
            if (metricsChanged || metricsSlot == empty) {
                float width = $this$BoxWithConstraints.c();
                float height = $this$BoxWithConstraints.b();
                ShelfMetrics created = new ShelfMetrics(width, height, columns, wholeList, dimRows, expandRows,
                        showPanel, largeClock, clockOnRight);
                $composer.i0(created);
                metricsSlot = created;
            }
            ShelfMetrics metrics = (ShelfMetrics) metricsSlot;
            float thresholdDp = metrics.getScrollThreshold();
            float headerHeight = metrics.headerHeight;
            float shelfTop = metrics.shelfTop;
            int visibleRows = metrics.visibleRows;
            // scrollThreshold and targetScroll are ShelfMetrics values passed through density.p.
            // targetScroll aims at the row that makes the focused row the last in view. With 2
            // visible rows and focus on row 3, getRowScroll gets 3 - (2 - 1) = 2; when not
            // scrolled down it gets 0.
            float scrollThreshold = density.p(thresholdDp);
            float targetScroll = density.p(metrics.getRowScroll(scrolledDown ? focusedRow - (visibleRows - 1) : 0,
                    rowCount));
            // lift is non-zero only for focus on row 1 with wholeList false; in whole-list mode
            // any row above 0 already counts as scrolledDown. It animates under the label
            // shelf-lift with l.J_2 under reduceMotion, or with l.d_2.j(1.0F, 280.0F, null, 4)
            // otherwise.
            float lift = focusedRow > 0 && !scrolledDown ? density.p(metrics.getLiftOffset()) : 0.0F;
            l.w_2 liftSpec;
            if (reduceMotion) {
                liftSpec = new l.J_2();
            } else {
                liftSpec = l.d_2.j(1.0F, 280.0F, null, 4);
            }
            A.m1_2 liftOffset = l.f_2.b(lift, liftSpec, "shelf-lift", $composer, 3072);
            // maxScroll is the scroll for the last row, clamped at 0 so a shelf whose rows all fit
            // never gets a negative bound. AnimateBoundsSuspend is keyed by this bound and rebuilt
            // when it changes.
            float maxScroll = density.p(metrics.getRowScroll(rowCount - 1, rowCount));
            if (maxScroll < 0.0F) {
                maxScroll = 0.0F;
            }
            Float maxScrollKey = maxScroll;
            boolean boundsChanged = $composer.h(scroll) | $composer.c(maxScroll);
            Object boundsSlot = $composer.N();
            if (boundsChanged || boundsSlot == empty) {
                boundsSlot = new AnimateBoundsSuspend(scroll, maxScroll, null);
                $composer.i0(boundsSlot);
            }
            A.b_2.f($composer, maxScrollKey, (l3.e_2) boundsSlot);
            // pastThreshold comes from A.b_2.n over a ThresholdExceeded(scroll, scrollThreshold)
            // and is rebuilt only when the threshold changes. It blocks atRest, and after a manual
            // scroll it replaces scrolledDown for the status row.
            boolean thresholdChanged = $composer.c(scrollThreshold);
            Object thresholdSlot = $composer.N();
            if (thresholdChanged || thresholdSlot == empty) {
                thresholdSlot = A.b_2.n(new ThresholdExceeded(scroll, scrollThreshold));
                $composer.i0(thresholdSlot);
            }
            A.m1_2 pastThreshold = (A.m1_2) thresholdSlot;
            l.t_2 decay = k.a0_2.a($composer);
            Float targetScrollKey = targetScroll;
            Boolean manualScrollKey = (Boolean) manualScroll.getValue();
            // ShelfScrollEffect is keyed by targetScroll and manualScroll's value and also
            // receives the manualScroll holder itself. decay from k.a0_2.a goes only to the fling
            // handler.
            boolean scrollChanged = $composer.g(reduceMotion) | $composer.h(scroll) | $composer.c(targetScroll);
            Object scrollEffectSlot = $composer.N();
            if (scrollChanged || scrollEffectSlot == empty) {
                ShelfScrollEffect scrollEffect = new ShelfScrollEffect(reduceMotion, scroll, targetScroll,
                        manualScroll, null);
                $composer.i0(scrollEffect);
                scrollEffectSlot = scrollEffect;
            }
            A.b_2.h(targetScrollKey, manualScrollKey, (l3.e_2) scrollEffectSlot, $composer);
            boolean isFolder = overlay instanceof Folder;
            Folder folderOverlay;
            if (isFolder) {
                folderOverlay = (Folder) overlay;
            } else {
                folderOverlay = null;
            }
            // openFolderId is the open folder's id, or for an app menu the folder the menu was
            // opened from (AppMenu.inFolder), or null. A Folder overlay with a null id also ends
            // at null, because the overlay is then not an AppMenu.
            String openFolderId;
            if (folderOverlay == null || (openFolderId = folderOverlay.getId()) == null) {
                AppMenu parentMenu;
                if (overlay instanceof AppMenu) {
                    parentMenu = (AppMenu) overlay;
                } else {
                    parentMenu = null;
                }
                if (parentMenu != null) {
                    openFolderId = parentMenu.inFolder;
                } else {
                    openFolderId = null;
                }
            }
            boolean isPicker = overlay instanceof HiddenApps;
            // frosted is 1 when the hidden-apps picker is open or any folder id applies, including
            // an app menu opened inside a folder, and frostAlpha moves toward 1.0 or 0.0 to match.
            // veilAlpha does the same for the control center overlay. Both use duration 320 with
            // AnimationTokens.easing().
            int frosted = !isPicker && openFolderId == null ? 0 : 1;
            boolean isSettings = overlay instanceof ControlCenter;
            float frostTarget = frosted != 0 ? 1.0F : 0.0F;
            A.m1_2 frostAlpha = l.f_2.b(frostTarget, l.d_2.k(320, 2, AnimationTokens.easing()), "backdrop-frost",
                    $composer, 3120);
            float veilTarget = isSettings ? 1.0F : 0.0F;
            A.m1_2 veilAlpha = l.f_2.b(veilTarget, l.d_2.k(320, 2, AnimationTokens.easing()), "backdrop-veil",
                    $composer, 3120);
            // snapshot starts null. The ShelfEffect built with isSettings, snapshot and layer is
            // keyed by isSettings. The same isSettings and layer drive ConditionalDrawLambda mode
            // 0 on the outer modifier, and a stored image is drawn full size after the tiles
            // through readSnapshot.
            W.c_2 layer = T.C_2.a($composer);
            Object snapshotSlot = $composer.N();
            if (snapshotSlot == empty) {
                snapshotSlot = A.b_2.s(null);
                $composer.i0(snapshotSlot);
            }
            A.l0_2 snapshot = (A.l0_2) snapshotSlot;
            Boolean isSettingsKey = isSettings;
            boolean snapshotChanged = $composer.g(isSettings) | $composer.h(layer);
            Object snapshotEffectSlot = $composer.N();
            if (snapshotChanged || snapshotEffectSlot == empty) {
                snapshotEffectSlot = new ShelfEffect(isSettings, snapshot, layer, null);
                $composer.i0(snapshotEffectSlot);
            }
            A.b_2.f($composer, isSettingsKey, (l3.e_2) snapshotEffectSlot);
            // focusedTile is the tile at focusedIdx, or X2.o_2.n0(tiles) when that lookup gives
            // null, as with focusedIdx -1. It supplies the fallback backdrop art and the caption
            // label.
            AppEntry tileAtFocus = (AppEntry) X2.o_2.o0(focusedIdx, tiles);
            AppEntry focusedTile = tileAtFocus == null ? (AppEntry) X2.o_2.n0(tiles) : tileAtFocus;
            // Drag wiring: UiActionLambda mode 6 gets scope, manualScroll and scroll, and
            // ShelfFlingHandler gets reduceMotion, scroll and decay. Dragging is enabled only on
            // home with more than one row, so 5 tiles in 5 columns give one row and no drag.
            boolean dragChanged = $composer.h(scope) | $composer.h(scroll);
            Object dragSlot = $composer.N();
            if (dragChanged || dragSlot == empty) {
                dragSlot = new UiActionLambda(scope, manualScroll, scroll, 6);
                $composer.i0(dragSlot);
            }
            o.i_2 dragState = o.D_2.b((l3.c_2) dragSlot, $composer);
            M.m_2 fillModifier = androidx.compose.foundation.layout.d_2.a();
            boolean dragEnabled = isHome && rowCount > 1;
            boolean flingChanged = $composer.g(reduceMotion) | $composer.h(scroll) | $composer.h(decay);
            Object flingSlot = $composer.N();
            if (flingChanged || flingSlot == empty) {
                flingSlot = new ShelfFlingHandler(reduceMotion, scroll, decay, null);
                $composer.i0(flingSlot);
            }
            M.m_2 draggable = o.D_2.a(fillModifier, dragState, dragEnabled, (l3.f_2) flingSlot);
            // ShelfPointerHandler mode 1 gets vm and selectedIdState and is installed with key
            // W2.o_2.a on top of the draggable modifier. The frost layer (A.K0_2 mode 6 with
            // frostAlpha and snapshot) and then the conditional layer draw are added on top, in
            // that order.
            boolean pointerChanged = $composer.f(selectedIdState) | $composer.h(vm);
            Object pointerSlot = $composer.N();
            if (pointerChanged || pointerSlot == empty) {
                pointerSlot = new ShelfPointerHandler(vm, selectedIdState, 1);
                $composer.i0(pointerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerSlot;
            M.m_2 pointerModifier = e0.z_2.a(draggable, W2.o_2.a, handler);
            boolean frostChanged = $composer.f(frostAlpha);
            Object frostSlot = $composer.N();
            if (frostChanged || frostSlot == empty) {
                frostSlot = new A.K0_2(frostAlpha, 6, snapshot);
                $composer.i0(frostSlot);
            }
            M.m_2 frostModifier = androidx.compose.ui.graphics.a_2.a(pointerModifier, (l3.c_2) frostSlot);
            boolean layerChanged = $composer.g(isSettings) | $composer.h(layer);
            Object layerSlot = $composer.N();
            if (layerChanged || layerSlot == empty) {
                layerSlot = new ConditionalDrawLambda(isSettings, layer, 0);
                $composer.i0(layerSlot);
            }
            M.m_2 outerModifier = androidx.compose.ui.draw.a_2.c(frostModifier, (l3.c_2) layerSlot);
            // Outer node setup: the policy from r.k_2.d(topStart), the locals and the materialized
            // modifier are written in through A.b_2.x, and A.k_2.F runs when the node is new or
            // the stored hash differs. The content box and the status row repeat this sequence,
            // and each node is closed later by $composer.q().
            M.e_2 topStart = M.b_2.h;
            i0.C_2 outerPolicy = r.k_2.d(topStart);
            int outerHash = A.k_2.u(A.b_2.o($composer));
            A.B0_2 outerLocals = $composer.y();
            M.m_2 outerMaterialized = a.a_2.L($composer, outerModifier);
            k0.w_2 outerFactory = k0.e_2.a();
            // If A.k_2.K rejects the value from $composer.x(), A.b_2.q() runs and the method ends
            // with a thrown NullPointerException.
            if (!A.k_2.K($composer.x())) {
                A.b_2.q();
                throw null;
            }
            $composer.b0();
            if ($composer.B()) {
                $composer.k(outerFactory);
            } else {
                $composer.l0();
            }
            A.b_2.x($composer, outerPolicy, k0.e_2.c());
            A.b_2.x($composer, outerLocals, k0.e_2.e());
            k0.d_2 outerSetHash = k0.e_2.b();
            if ($composer.B() || !m3.i_2.a($composer.N(), outerHash)) {
                A.k_2.F(outerHash, $composer, outerHash, outerSetHash);
            }
            A.b_2.x($composer, outerMaterialized, k0.e_2.d());
            S.c_2 panelRect;
            // panelRect is built only when there are tiles and homePlate is on. Left is startX -
            // PANEL_INSET_X and top is shelfTop - PANEL_INSET_Y. Right adds (columns - 1) strides
            // and one tileWidth to startX, plus the inset. Bottom is shelfTop + tileHeight + inset
            // + headerHeight, plus getExtraRowsHeight() when more than one row is visible. With 5
            // columns, the right edge lies 4 strides and one tile past startX.
            if (!tiles.isEmpty() && (Boolean) showPanelState.getValue()) {
                float extraRows = visibleRows > 1 ? metrics.getExtraRowsHeight() : 0;
                float startX = metrics.getStartX();
                float insetX = ShelfChromeKt.PANEL_INSET_X;
                float left = density.p(startX - insetX);
                float insetY = ShelfChromeKt.PANEL_INSET_Y;
                float top = density.p(shelfTop - insetY);
                float rowStartX = metrics.getStartX();
                float stride = metrics.getColumnStride();
                float right = density.p(metrics.tileWidth + (stride * (columns - 1) + rowStartX) + insetX);
                float bottom = density.p(metrics.tileHeight + shelfTop + insetY + headerHeight + extraRows);
                panelRect = new S.c_2(left, top, right, bottom);
            } else {
                panelRect = null;
            }
            boolean inForeground = vm.isInForeground();
            A.l0_2 selectableItems = A.l0_2.of(vm.getFolderListState());
            A.t0_2 idleSince = vm.changeCounter;
            HomePageState home = HomePageState.INSTANCE;
            boolean atRest;
            // atRest needs the shelf in the foreground, on home, still locked, not past the
            // threshold, not scrolled down, and nothing moving. It is the first argument to both
            // showFilm and AnimatedWallpaper.
            if (inForeground && m3.i_2.a(overlay, home) && !vm.isUnlocked() && !(Boolean) pastThreshold.getValue()
                    && !scrolledDown && selectedId == null) {
                atRest = true;
            } else {
                atRest = false;
            }
            WallpaperRepository repository = WallpaperRepository.INSTANCE;
            String staticUrl = WallpaperRepository.getStaticWallpaperUrl();
            // Exactly one wallpaper layer is chosen. A catalog video gives the film. Otherwise, if
            // the wallpaper is neither gradient nor animated, the static layer is drawn when a
            // static URL exists and nothing is drawn when it is null. Gradient or animated
            // wallpapers go to AnimatedWallpaper, whose group is keyed by the wallpaper key.
            if (WallpaperRepository.hasCatalogVideo()) {
                $composer.Y(1091392347);
                // For the film, visible needs the foreground and either locked, film running or
                // screensaver armed. playing needs the film or an armed screensaver plus the
                // foreground. since is the change counter's current value.
                boolean visible = vm.isInForeground()
                        && (!vm.isUnlocked() || filmRunning || (Boolean) screensaverArmed.getValue());
                long since = idleSince.h();
                boolean playing = (filmRunning || (Boolean) screensaverArmed.getValue()) && vm.isInForeground();
                boolean onHome;
                // onHome covers home, the control center and the wallpaper screen. unrestricted
                // needs unlocked, film not running, Aerial mode and
                // ScreensaverSupport.isRestricted(context) false. wake reaches showFilm only while
                // the film is not running, and null is passed otherwise.
                if (!m3.i_2.a(overlay, home) && !isSettings && !(overlay instanceof Wallpaper)) {
                    onHome = false;
                } else {
                    onHome = true;
                }
                boolean unrestricted;
                if (vm.isUnlocked() && !filmRunning && (WallpaperRepository.getScreensaverMode() == ScreensaverMode.Aerial
                        && !ScreensaverSupport.isRestricted(context))) {
                    unrestricted = true;
                } else {
                    unrestricted = false;
                }
                WallpaperFilmKt.showFilm(atRest, visible, since, aerialProgress, playing, onHome,
                        unrestricted, film, filmRunning ? null : wake, $composer, 4096);
                $composer.r();
            } else if (!WallpaperRepository.isGradientWallpaper() && !WallpaperRepository.isAnimatedWallpaper()) {
                if (staticUrl != null) {
                    $composer.Y(1091453114);
                    WallpaperLayersKt.StaticWallpaper(staticUrl,
                            vm.isInForeground() && (!vm.isUnlocked() || (Boolean) screensaverArmed.getValue()),
                            aerialProgress, $composer, 512);
                } else {
                    $composer.Y(-561656666);
                }
                $composer.r();
            } else {
                $composer.Y(-561656666);
                $composer.W(1091437415, WallpaperRepository.getWallpaperKey());
                WallpaperLayersKt.AnimatedWallpaper(atRest,
                        vm.isInForeground() && (!vm.isUnlocked() || (Boolean) screensaverArmed.getValue()),
                        idleSince.h(), aerialProgress, (Boolean) screensaverArmed.getValue() && vm.isInForeground(),
                        wake, $composer, 4096);
                $composer.p(false);
                $composer.r();
            }
            // WallpaperKeyEffect, mode 0 with aerialProgress, is keyed by the wallpaper key
            // string. It is rebuilt only when the check on aerialProgress returns true.
            String wallpaperKey = WallpaperRepository.getWallpaperKey();
            boolean aerialProgressChanged = $composer.h(aerialProgress);
            Object wallpaperKeySlot = $composer.N();
            if (aerialProgressChanged || wallpaperKeySlot == empty) {
                wallpaperKeySlot = new WallpaperKeyEffect(aerialProgress, null, 0);
                $composer.i0(wallpaperKeySlot);
            }
            A.b_2.f($composer, wallpaperKey, (l3.e_2) wallpaperKeySlot);
            // imageKey starts as the first element of the backdrop source pair and is recomputed
            // only when the backdrop image check returns true. With a catalog video, the current
            // clip's poster URL replaces it when both exist; without one, imageKey is null.
            // ImageLoadEffect mode 1 is keyed by the final value.
            boolean backdropChanged = $composer.f(WallpaperRepository.getBackdropImage());
            Object sourceSlot = $composer.N();
            if (backdropChanged || sourceSlot == empty) {
                kotlin.Pair source = WallpaperRepository.getBackdropSource();
                String sourceKey;
                if (source != null) {
                    sourceKey = (String) source.getFirst();
                } else {
                    sourceKey = null;
                }
                $composer.i0(sourceKey);
                sourceSlot = sourceKey;
            }
            String imageKey = (String) sourceSlot;
            if (WallpaperRepository.hasCatalogVideo()) {
                ClipInfo clip = film.getCurrentClip();
                if (clip != null) {
                    String posterUrl = clip.getPosterUrl();
                    if (posterUrl != null) {
                        imageKey = posterUrl;
                    }
                }
            } else {
                imageKey = null;
            }
            boolean imageKeyChanged = $composer.f(imageKey);
            Object imageLoadSlot = $composer.N();
            if (imageKeyChanged || imageLoadSlot == empty) {
                imageLoadSlot = new ImageLoadEffect(imageKey, null, 1);
                $composer.i0(imageLoadSlot);
            }
            A.b_2.f($composer, imageKey, (l3.e_2) imageLoadSlot);
            // loadedImage is taken from the loaded pair only when its first element passes the
            // check against the current imageKey. When it fails, the pair is discarded and
            // loadedImage stays null, so an image loaded for another key is not shown.
            kotlin.Pair loaded = (kotlin.Pair) WallpaperRepository.loadedBackdrop.getValue();
            T.h_2 loadedImage;
            if (loaded != null) {
                if (!m3.i_2.a(loaded.getFirst(), imageKey)) {
                    loaded = null;
                }
                if (loaded != null) {
                    loadedImage = (T.h_2) loaded.getSecond();
                } else {
                    loadedImage = null;
                }
            } else {
                loadedImage = null;
            }
            // Backdrop fallback order: the repository's backdrop image, then the focused tile's
            // art bitmap, else null. blurredBackdrop is passed only when the repository has a
            // backdrop image, even when the fallback art is used.
            T.h_2 backdrop = WallpaperRepository.getBackdropImage();
            if (backdrop == null) {
                if (focusedTile != null) {
                    AppIcon banner = focusedTile.art;
                    if (banner != null) {
                        backdrop = banner.getBitmap();
                    } else {
                        backdrop = null;
                    }
                } else {
                    backdrop = null;
                }
            }
            T.h_2 blurred = WallpaperRepository.getBlurredBackdrop();
            T.h_2 blurredBackdrop = WallpaperRepository.getBackdropImage() != null ? blurred : null;
            boolean scrollValueChanged = $composer.h(scroll);
            Object scrollValueSlot = $composer.N();
            if (scrollValueChanged || scrollValueSlot == empty) {
                scrollValueSlot = new AnimatableValue(scroll, 4);
                $composer.i0(scrollValueSlot);
            }
            l3.a_2 scrollValue = (l3.a_2) scrollValueSlot;
            boolean aerialValueChanged = $composer.h(aerialProgress);
            Object aerialValueSlot = $composer.N();
            if (aerialValueChanged || aerialValueSlot == empty) {
                aerialValueSlot = new AnimatableValue(aerialProgress, 5);
                $composer.i0(aerialValueSlot);
            }
            l3.a_2 aerialValue = (l3.a_2) aerialValueSlot;
            // hasWallpaper is true with a repository wallpaper or a static URL. The suppliers
            // built next wrap scroll (AnimatableValue mode 4), aerialProgress (5), unlockProgress
            // (6), previewFade (7), previewScale (8), filmStoppedAlpha (FloatValueSupplier mode 2)
            // and liftOffset (3). Each is rebuilt only when its source's check returns true.
            boolean hasWallpaper = WallpaperRepository.hasWallpaper() || staticUrl != null;
            boolean filmStoppedChanged = $composer.f(filmStoppedAlpha);
            Object filmStoppedSlot = $composer.N();
            if (filmStoppedChanged || filmStoppedSlot == empty) {
                filmStoppedSlot = new FloatValueSupplier(filmStoppedAlpha, 2);
                $composer.i0(filmStoppedSlot);
            }
            l3.a_2 filmStoppedValue = (l3.a_2) filmStoppedSlot;
            boolean unlockValueChanged = $composer.h(unlockProgress);
            Object unlockValueSlot = $composer.N();
            if (unlockValueChanged || unlockValueSlot == empty) {
                unlockValueSlot = new AnimatableValue(unlockProgress, 6);
                $composer.i0(unlockValueSlot);
            }
            l3.a_2 unlockValue = (l3.a_2) unlockValueSlot;
            // transition is passed only when the repository reports transitions enabled and a
            // backdrop image exists. It prefers transitionBackdrop's value and falls back to the
            // blurred backdrop.
            T.h_2 transitionValue = (T.h_2) WallpaperRepository.transitionBackdrop.getValue();
            T.h_2 transitionImage = transitionValue == null ? WallpaperRepository.getBlurredBackdrop()
                    : transitionValue;
            T.h_2 transition = WallpaperRepository.isTransitionEnabled(repository)
                    && WallpaperRepository.getBackdropImage() != null ? transitionImage : null;
            T.h_2 preview = readPreview(previewBitmap);
            boolean previewFadeChanged = $composer.h(previewFade);
            Object previewFadeSlot = $composer.N();
            if (previewFadeChanged || previewFadeSlot == empty) {
                previewFadeSlot = new AnimatableValue(previewFade, 7);
                $composer.i0(previewFadeSlot);
            }
            l3.a_2 previewFadeValue = (l3.a_2) previewFadeSlot;
            boolean previewScaleChanged = $composer.h(previewScale);
            Object previewScaleSlot = $composer.N();
            if (previewScaleChanged || previewScaleSlot == empty) {
                previewScaleSlot = new AnimatableValue(previewScale, 8);
                $composer.i0(previewScaleSlot);
            }
            l3.a_2 previewScaleValue = (l3.a_2) previewScaleSlot;
            boolean liftChanged = $composer.f(liftOffset);
            Object liftSlot = $composer.N();
            if (liftChanged || liftSlot == empty) {
                liftSlot = new FloatValueSupplier(liftOffset, 3);
                $composer.i0(liftSlot);
            }
            // The boolean before loadedImage is true when a catalog video exists but no image
            // matched imageKey yet. A stale load therefore counts the same as no load.
            ShelfChromeKt.Backdrop(backdrop, blurredBackdrop, panelRect, scrollValue, scrollThreshold, aerialValue,
                    hasWallpaper, filmStoppedValue, unlockValue, transition, preview, previewFadeValue,
                    previewScaleValue, (l3.a_2) liftSlot, WallpaperRepository.getWallpaperKey(),
                    WallpaperRepository.hasCatalogVideo() && loadedImage == null, loadedImage, $composer, 0, 0);
            // legacyBlur is 1 only below API 24 with blur enabled. Then veilAlpha is also applied
            // as a StateAlphaLayer (mode 3) on the content box, on top of the BackdropOverlay that
            // always receives it; otherwise the plain modifier is used.
            int legacyBlur = Build.VERSION.SDK_INT < 24 && AerialSettings.isBlurEnabled() ? 1 : 0;
            M.m_2 contentFill = androidx.compose.foundation.layout.d_2.a();
            boolean contentOffsetChanged = $composer.h(scroll);
            Object contentOffsetSlot = $composer.N();
            if (contentOffsetChanged || contentOffsetSlot == empty) {
                contentOffsetSlot = new GraphicsLayerOffsetAction(scroll, 1);
                $composer.i0(contentOffsetSlot);
            }
            // The content box is offset by GraphicsLayerOffsetAction mode 1 from scroll, and the
            // veil modifier is chained after that offset.
            M.m_2 scrolled = androidx.compose.foundation.layout.a_2.c(contentFill, (l3.c_2) contentOffsetSlot);
            M.j_2 base = M.j_2.a;
            M.m_2 veilModifier;
            if (legacyBlur != 0) {
                $composer.Y(1091548079);
                boolean veilChanged = $composer.f(veilAlpha);
                Object veilSlot = $composer.N();
                if (veilChanged || veilSlot == empty) {
                    veilSlot = new StateAlphaLayer(veilAlpha, 3);
                    $composer.i0(veilSlot);
                }
                veilModifier = androidx.compose.ui.graphics.a_2.a(base, (l3.c_2) veilSlot);
                $composer.r();
            } else {
                $composer.Y(1091553828);
                $composer.r();
                veilModifier = base;
            }
            M.m_2 contentModifier = scrolled.d(veilModifier);
            i0.C_2 contentPolicy = r.k_2.d(topStart);
            int contentHash = A.k_2.u(A.b_2.o($composer));
            A.B0_2 contentLocals = $composer.y();
            M.m_2 contentMaterialized = a.a_2.L($composer, contentModifier);
            k0.w_2 contentFactory = k0.e_2.a();
            if (!A.k_2.K($composer.x())) {
                A.b_2.q();
                throw null;
            }
            $composer.b0();
            if ($composer.B()) {
                $composer.k(contentFactory);
            } else {
                $composer.l0();
            }
            A.b_2.x($composer, contentPolicy, k0.e_2.c());
            A.b_2.x($composer, contentLocals, k0.e_2.e());
            k0.d_2 contentSetHash = k0.e_2.b();
            if ($composer.B() || !m3.i_2.a($composer.N(), contentHash)) {
                A.k_2.F(contentHash, $composer, contentHash, contentSetHash);
            }
            A.b_2.x($composer, contentMaterialized, k0.e_2.d());
            String caption;
            // The caption shows the focused tile's label only when a label and a panel exist,
            // focus is on row 0, the overlay is home and the shelf is still locked. Any other case
            // leaves caption null, and nothing is drawn.
            if (focusedTile == null || (caption = focusedTile.label) == null || panelRect == null || focusedRow != 0
                    || !m3.i_2.a(overlay, home) || vm.isUnlocked()) {
                caption = null;
            }
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            if (caption != null) {
                $composer.Y(-2107623037);
                androidx.compose.ui.text.TextStyle captionStyle = Typography.caption;
                long fontSize = u0.L_2.fontSize(captionStyle);
                a.a_2.n(fontSize);
                // The caption style keeps the caption typography but rebuilds its size from twice
                // the value F0.n_2.c reads from fontSize, keeping the bits of the original under
                // 0xff00000000.
                long doubledSize = a.a_2.M(F0.n_2.c(fontSize) * 2, fontSize & 0xff00000000L);
                androidx.compose.ui.text.TextStyle style = u0.L_2.a(captionStyle, T.u_2.c(0.95F, T.u_2.c), doubledSize, null, 0L,
                        new T.P_2(T.u_2.c(0.55F, T.u_2.b), 6.0F, 2), 0, 16769020);
                M.m_2 aligned = boxScope.a(topStart);
                // The caption sits 72 above the panel's top inset (shelfTop - PANEL_INSET_Y - 72)
                // and 14 in from the panel's left edge, so it moves with the panel when the
                // metrics change.
                float captionTop = shelfTop - ShelfChromeKt.PANEL_INSET_Y - 72;
                M.m_2 captionModifier = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.a_2.i(aligned,
                        metrics.getStartX() - ShelfChromeKt.PANEL_INSET_X + 14, captionTop, 0.0F, 0.0F, 12), 0.55F);
                // Every scroll-driven fade uses ScrollFadeLayer with scroll and scrollThreshold.
                // Mode 0 is the caption, 1 the large clock, 2 the small left clock, 3 the tile
                // fade, 4 the scrim and 5 the small right clock.
                boolean captionFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
                Object captionFadeSlot = $composer.N();
                if (captionFadeChanged || captionFadeSlot == empty) {
                    captionFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 0);
                    $composer.i0(captionFadeSlot);
                }
                n.H_2.b(caption, androidx.compose.ui.graphics.a_2.a(captionModifier, (l3.c_2) captionFadeSlot),
                        style, 2, false, 1, 0, $composer, 1597440, 936);
            } else {
                $composer.Y(2146842976);
            }
            $composer.r();
            boolean clockRight = AerialSettings.getClockRight();
            // Clock placement: a large clock goes on the side clockRight picks and slides with
            // unlockSlide. A small left clock is drawn here at startX, 28 from the top, and
            // follows unlockProgress. A small right clock is not drawn here; the status row draws
            // it further down.
            if ((Boolean) largeClockState.getValue()) {
                $composer.Y(-2106197626);
                LocalDateTime now = currentTime(time);
                M.m_2 clockModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.a_2.g(boxScope.a(clockRight ? topEnd : topStart),
                        metrics.getStartX()), 0.0F, metrics.getClockTop(), 0.0F, 0.0F, 13);
                boolean clockFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
                Object clockFadeSlot = $composer.N();
                if (clockFadeChanged || clockFadeSlot == empty) {
                    clockFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 1);
                    $composer.i0(clockFadeSlot);
                }
                M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (l3.c_2) clockFadeSlot);
                boolean unlockedFirst = vm.isUnlocked();
                boolean unlockedSecond = vm.isUnlocked();
                boolean slideChanged = $composer.h(unlockSlide);
                Object slideSlot = $composer.N();
                if (slideChanged || slideSlot == empty) {
                    slideSlot = new AnimatableValue(unlockSlide, 1);
                    $composer.i0(slideSlot);
                }
                ShelfChromeKt.LargeClock(now, fadedClock, clockRight, (l3.a_2) slideSlot, unlockedFirst,
                        unlockedSecond, $composer, 0, 0);
                $composer.r();
            } else {
                if (!clockRight) {
                    $composer.Y(-2105490113);
                    LocalDateTime now = currentTime(time);
                    M.m_2 clockModifier = androidx.compose.foundation.layout.a_2.i(base, metrics.getStartX(), 28,
                            0.0F, 0.0F, 12);
                    boolean clockFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
                    Object clockFadeSlot = $composer.N();
                    if (clockFadeChanged || clockFadeSlot == empty) {
                        clockFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 2);
                        $composer.i0(clockFadeSlot);
                    }
                    M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (l3.c_2) clockFadeSlot);
                    boolean clockUnlockChanged = $composer.h(unlockProgress);
                    Object clockUnlockSlot = $composer.N();
                    if (clockUnlockChanged || clockUnlockSlot == empty) {
                        clockUnlockSlot = new AnimatableValue(unlockProgress, 2);
                        $composer.i0(clockUnlockSlot);
                    }
                    ShelfChromeKt.SmallClock(now, fadedClock, (l3.a_2) clockUnlockSlot, vm.isUnlocked(), $composer, 0);
                } else {
                    $composer.Y(2146842976);
                }
                $composer.r();
            }
            // Tiles from this index on fade in as the shelf scrolls
            int fadeFrom = !wholeList ? columns * 2 : !expandRows ? columns : Integer.MAX_VALUE;
            $composer.Y(-1176264956);
            // fadeFrom with 5 columns: wholeList false gives 10, so tiles from row 2 onward fade.
            // wholeList true without expanded names gives 5. wholeList true with expanded names
            // gives Integer.MAX_VALUE, so no tile fades.
            Iterator iterator = tiles.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after int overflow. In that case S.f_2.b0() runs and
                // the loop ends with a thrown exception.
                if (index < 0) {
                    S.f_2.b0();
                    throw null;
                }
                AppEntry tile = (AppEntry) next;
                // Each tile's group is keyed by tile.getKey(), and the $composer.p(false) at the
                // end of the iteration closes it. Every path through the body must reach that
                // call.
                $composer.W(1861728005, tile.getKey());
                // The position from getTilePosition(index, !scrolledDown) is packed into one long,
                // with x in the upper 32 bits and y in the lower 32. The 0xffffffff mask stops a
                // negative y from filling the upper half, so x 3 and y -1 pack to
                // 0x00000003FFFFFFFF.
                W2.h_2 position = metrics.getTilePosition(index, !scrolledDown);
                float x = ((F0.f_2) position.h).h;
                float y = ((F0.f_2) position.i).h;
                long packed = (long) density.C(x) << 32 | density.C(y) & 0xffffffffL;
                l.w_2 moveSpec;
                // With no tile moving and F0.f_2.a(headerHeight, 0) true, tiles use l.J_2.
                // Otherwise they animate with l.d_2.j(0.86F, 400.0F, null, 4).
                if (selectedId == null && F0.f_2.a(headerHeight, 0)) {
                    moveSpec = new l.J_2();
                } else {
                    moveSpec = l.d_2.j(0.86F, 400.0F, null, 4);
                }
                A.m1_2 offset = l.f_2.c(packed, moveSpec, $composer);
                float tileWidth = metrics.tileWidth;
                float tileHeight = metrics.tileHeight;
                androidx.compose.ui.focus.FocusRequester requester = focusRequesterFor(tile.getKey(), focusRequesters);
                boolean moving = m3.i_2.a(selectedId, tile.getKey());
                // The delay grows by 28 per index before passing through n.u_2.j: tile 0 gives 0
                // and tile 3 gives 84. moving is true for the tile whose key passes the check
                // against selectedId.
                Integer delay = n.u_2.j(index * 28);
                boolean tileFocusChanged = $composer.h(tile) | $composer.d(index);
                Object tileFocusSlot = $composer.N();
                if (tileFocusChanged || tileFocusSlot == empty) {
                    // Per-tile handlers: StateSetterAction2 gets the tile, index and three focus
                    // holders. NavItemClickHandler and SelectFolderHandler also get pressedPackage
                    // and pressedIndex. Each is rebuilt only when the checks on its listed inputs
                    // return true.
                    tileFocusSlot = new StateSetterAction2(tile, index, focusedPackage, focusIndex, focusDetached);
                    $composer.i0(tileFocusSlot);
                }
                l3.a_2 onTileFocus = (l3.a_2) tileFocusSlot;
                boolean tileClickChanged = $composer.f(selectedId) | $composer.h(tile) | $composer.f(onLaunch)
                        | $composer.d(index) | $composer.h(vm) | $composer.h(tiles) | $composer.h(focusRequesters);
                Object tileClickSlot = $composer.N();
                if (tileClickChanged || tileClickSlot == empty) {
                    tileClickSlot = new NavItemClickHandler(selectedId, tile, onLaunch, index, vm, tiles, pressedPackage,
                            pressedIndex, focusRequesters);
                    $composer.i0(tileClickSlot);
                }
                l3.c_2 onTileClick = (l3.c_2) tileClickSlot;
                boolean tileLongClickChanged = $composer.f(selectedId) | $composer.h(tile) | $composer.d(index)
                        | $composer.h(vm);
                Object tileLongClickSlot = $composer.N();
                if (tileLongClickChanged || tileLongClickSlot == empty) {
                    SelectFolderHandler longClickHandler = new SelectFolderHandler(selectedId, tile, index, vm,
                            pressedPackage, pressedIndex);
                    $composer.i0(longClickHandler);
                    tileLongClickSlot = longClickHandler;
                }
                l3.c_2 onTileLongClick = (l3.c_2) tileLongClickSlot;
                boolean tileOffsetChanged = $composer.f(offset) | $composer.f(liftOffset);
                Object tileOffsetSlot = $composer.N();
                if (tileOffsetChanged || tileOffsetSlot == empty) {
                    // A.K0_2 mode 5 combines the tile's animated offset and liftOffset into one
                    // offset modifier.
                    tileOffsetSlot = new A.K0_2(offset, 5, liftOffset);
                    $composer.i0(tileOffsetSlot);
                }
                M.m_2 positioned = androidx.compose.foundation.layout.a_2.c(base, (l3.c_2) tileOffsetSlot);
                M.m_2 rowFade;
                // Tiles at or past fadeFrom get ScrollFadeLayer mode 3, and the others use the
                // plain modifier. ProgressFadeLayer then adds a per-tile layer from
                // unlockProgress, index, columns and fadeOffscreen.
                if (index >= fadeFrom) {
                    $composer.Y(1861850188);
                    boolean rowFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
                    Object rowFadeSlot = $composer.N();
                    if (rowFadeChanged || rowFadeSlot == empty) {
                        rowFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 3);
                        $composer.i0(rowFadeSlot);
                    }
                    rowFade = androidx.compose.ui.graphics.a_2.a(base, (l3.c_2) rowFadeSlot);
                    $composer.r();
                } else {
                    $composer.Y(1861861424);
                    $composer.r();
                    rowFade = base;
                }
                M.m_2 faded = positioned.d(rowFade);
                boolean rowLayerChanged = $composer.h(unlockProgress) | $composer.d(index) | $composer.d(columns);
                Object rowLayerSlot = $composer.N();
                if (rowLayerChanged || rowLayerSlot == empty) {
                    rowLayerSlot = new ProgressFadeLayer(unlockProgress, index, columns, fadeOffscreen);
                    $composer.i0(rowLayerSlot);
                }
                M.m_2 tileModifier = androidx.compose.ui.graphics.a_2.a(faded, (l3.c_2) rowLayerSlot);
                boolean lastInRow;
                // lastInRow holds when index % columns equals columns - 1, or when index equals
                // S.f_2.A(tiles). With 5 columns, indexes 4 and 9 qualify by the first test.
                if (index % columns != columns - 1 && index != S.f_2.A(tiles)) {
                    lastInRow = false;
                } else {
                    lastInRow = true;
                }
                // Tiles inside the first visibleRows * columns sit on the panel when a panel
                // exists, so 2 visible rows and 5 columns put indexes 0 to 9 on it. Tiles past
                // that, or every tile when there is no panel or dimRows is set, are passed dimmed.
                boolean dimmed = panelRect == null || index >= visibleRows * columns || dimRows;
                boolean onPanel;
                if (panelRect != null && index < visibleRows * columns) {
                    onPanel = true;
                } else {
                    onPanel = false;
                }
                TileKt.tile(tile, tileWidth, tileHeight, requester, isHome, moving, delay, onTileFocus, onTileClick,
                        onTileLongClick, tileModifier, lastInRow, dimmed, onPanel, $composer, 0, 0);
                $composer.p(false);
                index = nextIndex;
            }
            $composer.r();
            // These two closings end the content box and then the outer box. The snapshot,
            // overlay, scrim and status row below are emitted after both.
            $composer.q();
            $composer.q();
            // When ShelfEffect has stored a snapshot image, it is drawn over the full area with
            // CanvasDrawLambda mode 1. Otherwise only an empty group is emitted.
            T.h_2 snapshotImage = readSnapshot(snapshot);
            if (snapshotImage == null) {
                $composer.Y(279603465);
                $composer.r();
            } else {
                $composer.Y(279603466);
                M.m_2 snapshotFill = androidx.compose.foundation.layout.d_2.a();
                boolean snapshotImageChanged = $composer.h(snapshotImage);
                Object drawSlot = $composer.N();
                if (snapshotImageChanged || drawSlot == empty) {
                    drawSlot = new CanvasDrawLambda(snapshotImage, 1);
                    $composer.i0(drawSlot);
                }
                S.f_2.a(snapshotFill, (l3.c_2) drawSlot, $composer, 6);
                $composer.r();
            }
            WallpaperRepository repositoryInstance = WallpaperRepository.INSTANCE;
            // BackdropOverlay gets the blurred backdrop only if a backdrop image exists. It also
            // gets frostAlpha and veilAlpha as suppliers (FloatValueSupplier modes 0 and 1).
            T.h_2 overlayBackdrop = WallpaperRepository.getBlurredBackdrop();
            if (WallpaperRepository.getBackdropImage() == null) {
                overlayBackdrop = null;
            }
            boolean frostValueChanged = $composer.f(frostAlpha);
            Object frostValueSlot = $composer.N();
            if (frostValueChanged || frostValueSlot == empty) {
                frostValueSlot = new FloatValueSupplier(frostAlpha, 0);
                $composer.i0(frostValueSlot);
            }
            l3.a_2 frostValue = (l3.a_2) frostValueSlot;
            boolean veilValueChanged = $composer.f(veilAlpha);
            Object veilValueSlot = $composer.N();
            if (veilValueChanged || veilValueSlot == empty) {
                veilValueSlot = new FloatValueSupplier(veilAlpha, 1);
                $composer.i0(veilValueSlot);
            }
            ShelfChromeKt.BackdropOverlay(overlayBackdrop, frostValue, (l3.a_2) veilValueSlot, $composer, 0);
            // A scrim of height 120 fades with scroll (ScrollFadeLayer mode 4) and is drawn by
            // CollectionActions mode 22.
            M.m_2 scrim = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base), 120);
            boolean scrimFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
            Object scrimFadeSlot = $composer.N();
            if (scrimFadeChanged || scrimFadeSlot == empty) {
                scrimFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 4);
                $composer.i0(scrimFadeSlot);
            }
            M.m_2 fadedScrim = androidx.compose.ui.graphics.a_2.a(scrim, (l3.c_2) scrimFadeSlot);
            Object scrimDrawSlot = $composer.N();
            if (scrimDrawSlot == empty) {
                scrimDrawSlot = new CollectionActions(22);
                $composer.i0(scrimDrawSlot);
            }
            S.f_2.a(fadedScrim, (l3.c_2) scrimDrawSlot, $composer, 48);
            // The status row anchors at the top end, 28 from the top and startX - 14 from the end.
            // A.I0_2 mode 10 with overlay adds a layer on it, and its children are centred
            // vertically.
            M.m_2 statusAnchor = $this$BoxWithConstraints.a(topEnd);
            float statusStartX = metrics.getStartX();
            float gap = 14;
            float edge = 28;
            M.m_2 statusPadding = androidx.compose.foundation.layout.a_2.i(statusAnchor, 0.0F, edge,
                    statusStartX - gap, 0.0F, 9);
            boolean statusOverlayChanged = $composer.h(overlay);
            Object statusLayerSlot = $composer.N();
            if (statusOverlayChanged || statusLayerSlot == empty) {
                statusLayerSlot = new A.I0_2(10, overlay);
                $composer.i0(statusLayerSlot);
            }
            M.m_2 statusRowModifier = androidx.compose.ui.graphics.a_2.a(statusPadding, (l3.c_2) statusLayerSlot);
            M.d_2 centerVertically = M.b_2.r;
            r.D_2 rowPolicy = r.C_2.a(r.f_2.a, centerVertically, $composer, 48);
            int rowHash = A.k_2.u(A.b_2.o($composer));
            A.B0_2 rowLocals = $composer.y();
            M.m_2 rowMaterialized = a.a_2.L($composer, statusRowModifier);
            k0.w_2 rowFactory = k0.e_2.a();
            if (!A.k_2.K($composer.x())) {
                A.b_2.q();
                throw null;
            }
            $composer.b0();
            if ($composer.B()) {
                $composer.k(rowFactory);
            } else {
                $composer.l0();
            }
            A.b_2.x($composer, rowPolicy, k0.e_2.c());
            A.b_2.x($composer, rowLocals, k0.e_2.e());
            k0.d_2 rowSetHash = k0.e_2.b();
            if ($composer.B() || !m3.i_2.a($composer.N(), rowHash)) {
                A.k_2.F(rowHash, $composer, rowHash, rowSetHash);
            }
            A.b_2.x($composer, rowMaterialized, k0.e_2.d());
            AerialSettings settingsInstance = AerialSettings.INSTANCE;
            // The small right clock appears only without a large clock and with clockRight set.
            // That is the case the content box skipped above, so exactly one small clock is drawn.
            if (!(Boolean) AerialSettings.largeClock.getValue() && AerialSettings.getClockRight()) {
                $composer.Y(-1988649949);
                LocalDateTime now = currentTime(time);
                M.m_2 clockPadding = androidx.compose.foundation.layout.a_2.i(base, 0.0F, 0.0F, gap, 0.0F, 11);
                boolean clockFadeChanged = $composer.h(scroll) | $composer.c(scrollThreshold);
                Object clockFadeSlot = $composer.N();
                if (clockFadeChanged || clockFadeSlot == empty) {
                    clockFadeSlot = new ScrollFadeLayer(scroll, scrollThreshold, 5);
                    $composer.i0(clockFadeSlot);
                }
                M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockPadding, (l3.c_2) clockFadeSlot);
                boolean clockUnlockChanged = $composer.h(unlockProgress);
                Object clockUnlockSlot = $composer.N();
                if (clockUnlockChanged || clockUnlockSlot == empty) {
                    clockUnlockSlot = new AnimatableValue(unlockProgress, 3);
                    $composer.i0(clockUnlockSlot);
                }
                ShelfChromeKt.SmallClock(now, fadedClock, (l3.a_2) clockUnlockSlot, vm.isUnlocked(), $composer, 0);
            } else {
                $composer.Y(-2039066520);
            }
            $composer.r();
            LocalDateTime now = currentTime(time);
            NetworkStatus networkStatus = (NetworkStatus) vm.getNetworkState().getValue();
            // Order matters here: scrolledDown is replaced by pastThreshold only after the tiles,
            // targetScroll and lift have used it. After a manual scroll, only the status row sees
            // the threshold-based value.
            if ((Boolean) manualScroll.getValue()) {
                scrolledDown = (Boolean) pastThreshold.getValue();
            }
            // Hints show on home with nothing moving, and updateAvailable reflects AppUpdater.
            // A.M_2 gives the status row focus properties from tiles, columns, focusedPackage and
            // the requester map. GraphicsLayerOffsetAction mode 2 offsets the row with
            // unlockProgress.
            boolean showHints = isHome && selectedId == null;
            boolean updateAvailable = AppUpdater.getAvailableUpdate() != null;
            boolean focusPropsChanged = $composer.d(columns) | $composer.h(tiles) | $composer.h(focusRequesters);
            Object focusPropsSlot = $composer.N();
            if (focusPropsChanged || focusPropsSlot == empty) {
                focusPropsSlot = new A.M_2(tiles, columns, focusedPackage, focusRequesters);
                $composer.i0(focusPropsSlot);
            }
            M.m_2 focusModifier = androidx.compose.ui.focus.a_2.a(base, (l3.c_2) focusPropsSlot);
            boolean statusOffsetChanged = $composer.h(unlockProgress);
            Object statusOffsetSlot = $composer.N();
            if (statusOffsetChanged || statusOffsetSlot == empty) {
                statusOffsetSlot = new GraphicsLayerOffsetAction(unlockProgress, 2);
                $composer.i0(statusOffsetSlot);
            }
            M.m_2 statusBarModifier = androidx.compose.ui.graphics.a_2.a(focusModifier, (l3.c_2) statusOffsetSlot);
            boolean statusKeyChanged = $composer.h(tiles) | $composer.h(focusRequesters);
            Object statusKeySlot = $composer.N();
            if (statusKeyChanged || statusKeySlot == empty) {
                // MultiStepLambda, built from tiles, focusedPackage, the map and focusDetached, is
                // StatusBar's sixth argument. A.L0_2 mode 6 with vm and focusDetached is its
                // seventh.
                statusKeySlot = new MultiStepLambda(tiles, focusedPackage, focusRequesters, focusDetached);
                $composer.i0(statusKeySlot);
            }
            l3.c_2 onStatusKey = (l3.c_2) statusKeySlot;
            boolean statusVmChanged = $composer.h(vm);
            Object statusActionSlot = $composer.N();
            if (statusVmChanged || statusActionSlot == empty) {
                statusActionSlot = new A.L0_2(vm, 6, focusDetached);
                $composer.i0(statusActionSlot);
            }
            ShelfChromeKt.StatusBar(now, networkStatus, scrolledDown, showHints, statusFocus, onStatusKey,
                    (l3.a_2) statusActionSlot, statusBarModifier, updateAvailable, $composer, 24576);
            $composer.q();
            // The move hint shows while a tile is being moved. Enter fades over 200 and slides
            // over 260, and exit fades and slides over 150, with slide offsets from
            // CollectionActions modes 23 and 24.
            boolean moveActive = selectedId != null;
            k.N_2 fadeIn = k.I_2.a(l.d_2.k(200, 2, AnimationTokens.easing()), 2);
            l.e0_2 slideInSpec = l.d_2.k(260, 2, AnimationTokens.easing());
            Object slideInSlot = $composer.N();
            if (slideInSlot == empty) {
                slideInSlot = new CollectionActions(23);
                $composer.i0(slideInSlot);
            }
            k.N_2 enter = fadeIn.a(k.I_2.f(slideInSpec, (l3.c_2) slideInSlot));
            k.O_2 fadeOut = k.I_2.b(l.d_2.k(150, 2, AnimationTokens.easing()), 2);
            l.e0_2 slideOutSpec = l.d_2.k(150, 2, AnimationTokens.easing());
            Object slideOutSlot = $composer.N();
            if (slideOutSlot == empty) {
                slideOutSlot = new CollectionActions(24);
                $composer.i0(slideOutSlot);
            }
            k.O_2 exit = fadeOut.a(k.I_2.g(slideOutSpec, (l3.c_2) slideOutSlot));
            androidx.compose.animation.b_2.b(moveActive,
                    androidx.compose.foundation.layout.a_2.i($this$BoxWithConstraints.a(M.b_2.o), 0.0F, 0.0F, 0.0F,
                    edge, 7), enter, exit, null, WallpaperLayersKt.moveHintContent, $composer, 200064, 16);
            // panelShown starts false and is given to PanelVisibilityEffect, which is keyed by the
            // reload flag. isVisible(panelShown) is what SettingsPanel receives as its last value
            // argument.
            Object panelShownSlot = $composer.N();
            if (panelShownSlot == empty) {
                panelShownSlot = A.b_2.s(Boolean.FALSE);
                $composer.i0(panelShownSlot);
            }
            A.l0_2 panelShown = (A.l0_2) panelShownSlot;
            Boolean reloadingKey = vm.isReloading();
            boolean panelVmChanged = $composer.h(vm);
            Object panelEffectSlot = $composer.N();
            if (panelVmChanged || panelEffectSlot == empty) {
                panelEffectSlot = new PanelVisibilityEffect(vm, panelShown, null);
                $composer.i0(panelEffectSlot);
            }
            A.b_2.f($composer, reloadingKey, (l3.e_2) panelEffectSlot);
            ControlCenter settingsOverlay;
            if (isSettings) {
                settingsOverlay = (ControlCenter) overlay;
            } else {
                settingsOverlay = null;
            }
            Screen page;
            // The settings page comes from the ControlCenter overlay and defaults to Screen.Main
            // when there is no control center or it has no page. SettingsPanel is composed on
            // every pass, with isSettings as its first argument.
            if (settingsOverlay == null || (page = settingsOverlay.getPage()) == null) {
                page = Screen.Main;
            }
            LocalDateTime settingsTime = currentTime(time);
            boolean settingsOpenChanged = $composer.h(vm) | $composer.f(onOpen);
            Object settingsOpenSlot = $composer.N();
            if (settingsOpenChanged || settingsOpenSlot == empty) {
                settingsOpenSlot = new A.K0_2(vm, 7, onOpen);
                $composer.i0(settingsOpenSlot);
            }
            l3.c_2 onSettingsOpen = (l3.c_2) settingsOpenSlot;
            boolean settingsCloseChanged = $composer.h(overlay) | $composer.h(vm);
            Object settingsCloseSlot = $composer.N();
            if (settingsCloseChanged || settingsCloseSlot == empty) {
                settingsCloseSlot = new A.L0_2(overlay, 8, vm);
                $composer.i0(settingsCloseSlot);
            }
            SettingsPanelKt.SettingsPanel(isSettings, page, vm, settingsTime, onSettingsOpen,
                    (l3.a_2) settingsCloseSlot, isVisible(panelShown), $composer, 0);
            String folderTitle;
            if (openFolderId == null) {
                $composer.Y(285686471);
                $composer.r();
                folderTitle = null;
            } else {
                $composer.Y(285686472);
                // The quick-pick folder always takes a fixed string title. The quick folder uses the
                // matching folder tile's label and fall back to a string when no tile matches.
                // Other folders take the tile label, which may be null.
                if (!QuickLaunch.isQuickPick(openFolderId)) {
                    if (QuickLaunch.isQuick(openFolderId)) {
                        $composer.Y(578603398);
                        // Finds the first tile whose folder id passes the check against
                        // openFolderId. Tiles without a folder give a null id, and this branch
                        // runs only with a non-null openFolderId.
                        Iterator folderIterator = tiles.iterator();
                        Object candidate;
                        FolderEntry folderRef;
                        do {
                            if (!folderIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = folderIterator.next();
                            folderRef = ((AppEntry) candidate).folder;
                        } while (!m3.i_2.a(folderRef != null ? folderRef.getId() : null, openFolderId));
                        AppEntry folderTile = (AppEntry) candidate;
                        if (folderTile != null) {
                            folderTitle = folderTile.label;
                        } else {
                            folderTitle = null;
                        }
                        if (folderTitle == null) {
                            $composer.Y(-1782448243);
                            folderTitle = n.H_2.N(2131493056, $composer);
                            $composer.r();
                        } else {
                            $composer.Y(-1782450692);
                            $composer.r();
                        }
                        $composer.r();
                    } else {
                        $composer.Y(578785461);
                        $composer.r();
                        Iterator folderIterator = tiles.iterator();
                        Object candidate;
                        FolderEntry folderRef;
                        do {
                            if (!folderIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = folderIterator.next();
                            folderRef = ((AppEntry) candidate).folder;
                        } while (!m3.i_2.a(folderRef != null ? folderRef.getId() : null, openFolderId));
                        AppEntry folderTile = (AppEntry) candidate;
                        if (folderTile != null) {
                            folderTitle = folderTile.label;
                        } else {
                            folderTitle = null;
                        }
                    }
                } else {
                    $composer.Y(-1782454965);
                    folderTitle = n.H_2.N(2131493058, $composer);
                    $composer.r();
                }
                $composer.r();
            }
            List folderItems;
            // folderItems comes from vm.getFolders() for the open folder, with X2.v_2.h used when
            // none is open or the id is unknown. folderOpen is true for a folder or a menu opened
            // inside one, while isFolder is true only for the Folder overlay itself.
            if (openFolderId != null) {
                folderItems = (List) vm.getFolders().get(openFolderId);
            } else {
                folderItems = null;
            }
            List folderList = folderItems == null ? X2.v_2.h : folderItems;
            boolean folderOpen = openFolderId != null;
            float folderTileWidth = metrics.tileWidth;
            float folderTileHeight = metrics.tileHeight;
            float columnGap = metrics.getColumnGap();
            boolean folderMoveChanged = $composer.f(openFolderId) | $composer.h(vm);
            Object folderMoveSlot = $composer.N();
            if (folderMoveChanged || folderMoveSlot == empty) {
                // A.y_2 mode 2 and A.L0_2 mode 9, both built from openFolderId and vm, become
                // FolderPanel's move and close callbacks.
                folderMoveSlot = new A.y_2(openFolderId, 2, vm);
                $composer.i0(folderMoveSlot);
            }
            l3.e_2 onFolderMove = (l3.e_2) folderMoveSlot;
            boolean folderCloseChanged = $composer.f(openFolderId) | $composer.h(vm);
            Object folderCloseSlot = $composer.N();
            if (folderCloseChanged || folderCloseSlot == empty) {
                folderCloseSlot = new A.L0_2(openFolderId, 9, vm);
                $composer.i0(folderCloseSlot);
            }
            WallpaperLayersKt.FolderPanel(folderTitle, folderList, folderOpen, isFolder, folderTileWidth,
                    folderTileHeight, columnGap, columns, onLaunch, onFolderMove, (l3.a_2) folderCloseSlot,
                    $composer, 0, 0);
            // App menu inputs are read from an AppMenu overlay and are null or false otherwise.
            // They are the tile from vm.findEntry on the menu key, the anchor rect, whether the
            // menu was opened inside a folder, and removable from getInstallMethods().
            AppMenu menu;
            if (overlay instanceof AppMenu) {
                menu = (AppMenu) overlay;
            } else {
                menu = null;
            }
            AppEntry menuTile;
            if (menu != null) {
                menuTile = vm.findEntry(menu.getKey());
            } else {
                menuTile = null;
            }
            S.c_2 menuAnchor;
            if (menu != null) {
                menuAnchor = menu.getAnchor();
            } else {
                menuAnchor = null;
            }
            boolean inFolder = (menu != null ? menu.inFolder : null) != null;
            ArrayList folderTargets = vm.getFolderList();
            boolean removable = menu != null && menu.getInstallMethods();
            boolean folderChosenChanged = $composer.h(vm);
            Object folderChosenSlot = $composer.N();
            if (folderChosenChanged || folderChosenSlot == empty) {
                // The menu callbacks all share vm and menu. PlayerEventHandler modes 0 to 7 fill
                // the locals onMenuPin, Move, Hide, Rename, Reset, Sort, Reorder and Done.
                // MenuPairAction modes 0 and 1 fill onMenuPair and onMenuSwap, and
                // MenuCallbackAction wraps onAppInfo (0) and onUninstall (1).
                folderChosenSlot = new InstalledItemsCollector(vm, 1);
                $composer.i0(folderChosenSlot);
            }
            l3.c_2 onFolderChosen = (l3.c_2) folderChosenSlot;
            boolean menuPinChanged = $composer.h(vm) | $composer.f(menu);
            Object menuPinSlot = $composer.N();
            if (menuPinChanged || menuPinSlot == empty) {
                menuPinSlot = new PlayerEventHandler(vm, menu, 0);
                $composer.i0(menuPinSlot);
            }
            l3.c_2 onMenuPin = (l3.c_2) menuPinSlot;
            boolean menuInfoChanged = $composer.h(vm) | $composer.f(menu) | $composer.f(onAppInfo);
            Object menuInfoSlot = $composer.N();
            if (menuInfoChanged || menuInfoSlot == empty) {
                menuInfoSlot = new MenuCallbackAction(onAppInfo, vm, menu, 0);
                $composer.i0(menuInfoSlot);
            }
            l3.c_2 onMenuInfo = (l3.c_2) menuInfoSlot;
            boolean menuContextChanged = $composer.f(menu) | $composer.h(vm) | $composer.h(context);
            Object menuContextSlot = $composer.N();
            if (menuContextChanged || menuContextSlot == empty) {
                menuContextSlot = new UiActionLambda(menu, vm, context, 7);
                $composer.i0(menuContextSlot);
            }
            l3.c_2 onMenuContext = (l3.c_2) menuContextSlot;
            boolean menuContextLaunchChanged = $composer.f(menu) | $composer.h(context);
            Object menuContextLaunchSlot = $composer.N();
            if (menuContextLaunchChanged || menuContextLaunchSlot == empty) {
                menuContextLaunchSlot = new A.y_2(menu, 3, context);
                $composer.i0(menuContextLaunchSlot);
            }
            l3.e_2 onMenuContextLaunch = (l3.e_2) menuContextLaunchSlot;
            boolean menuMoveChanged = $composer.h(vm) | $composer.f(menu);
            Object menuMoveSlot = $composer.N();
            if (menuMoveChanged || menuMoveSlot == empty) {
                menuMoveSlot = new PlayerEventHandler(vm, menu, 1);
                $composer.i0(menuMoveSlot);
            }
            l3.c_2 onMenuMove = (l3.c_2) menuMoveSlot;
            boolean menuHideChanged = $composer.h(vm) | $composer.f(menu);
            Object menuHideSlot = $composer.N();
            if (menuHideChanged || menuHideSlot == empty) {
                menuHideSlot = new PlayerEventHandler(vm, menu, 2);
                $composer.i0(menuHideSlot);
            }
            l3.c_2 onMenuHide = (l3.c_2) menuHideSlot;
            boolean menuUninstallChanged = $composer.h(vm) | $composer.f(menu) | $composer.f(onUninstall);
            Object menuUninstallSlot = $composer.N();
            if (menuUninstallChanged || menuUninstallSlot == empty) {
                menuUninstallSlot = new MenuCallbackAction(onUninstall, vm, menu, 1);
                $composer.i0(menuUninstallSlot);
            }
            l3.c_2 onMenuUninstall = (l3.c_2) menuUninstallSlot;
            boolean menuRenameChanged = $composer.h(vm) | $composer.f(menu);
            Object menuRenameSlot = $composer.N();
            if (menuRenameChanged || menuRenameSlot == empty) {
                menuRenameSlot = new PlayerEventHandler(vm, menu, 3);
                $composer.i0(menuRenameSlot);
            }
            l3.c_2 onMenuRename = (l3.c_2) menuRenameSlot;
            boolean menuResetChanged = $composer.h(vm) | $composer.f(menu);
            Object menuResetSlot = $composer.N();
            if (menuResetChanged || menuResetSlot == empty) {
                menuResetSlot = new PlayerEventHandler(vm, menu, 4);
                $composer.i0(menuResetSlot);
            }
            l3.c_2 onMenuReset = (l3.c_2) menuResetSlot;
            boolean menuSortChanged = $composer.h(vm) | $composer.f(menu);
            Object menuSortSlot = $composer.N();
            if (menuSortChanged || menuSortSlot == empty) {
                menuSortSlot = new PlayerEventHandler(vm, menu, 5);
                $composer.i0(menuSortSlot);
            }
            l3.c_2 onMenuSort = (l3.c_2) menuSortSlot;
            boolean menuPairChanged = $composer.h(vm) | $composer.f(menu);
            Object menuPairSlot = $composer.N();
            if (menuPairChanged || menuPairSlot == empty) {
                menuPairSlot = new MenuPairAction(vm, menu, 0);
                $composer.i0(menuPairSlot);
            }
            l3.e_2 onMenuPair = (l3.e_2) menuPairSlot;
            boolean menuPressChanged = $composer.h(vm) | $composer.f(menu);
            Object menuPressSlot = $composer.N();
            if (menuPressChanged || menuPressSlot == empty) {
                // MenuStateAction mode 1 is the only menu callback that also gets pressedPackage.
                // A.L0_2 mode 10 with vm and menu is the close callback.
                menuPressSlot = new MenuStateAction(vm, menu, pressedPackage, 1);
                $composer.i0(menuPressSlot);
            }
            l3.e_2 onMenuPress = (l3.e_2) menuPressSlot;
            boolean menuReorderChanged = $composer.h(vm) | $composer.f(menu);
            Object menuReorderSlot = $composer.N();
            if (menuReorderChanged || menuReorderSlot == empty) {
                menuReorderSlot = new PlayerEventHandler(vm, menu, 6);
                $composer.i0(menuReorderSlot);
            }
            l3.c_2 onMenuReorder = (l3.c_2) menuReorderSlot;
            boolean menuSwapChanged = $composer.h(vm) | $composer.f(menu);
            Object menuSwapSlot = $composer.N();
            if (menuSwapChanged || menuSwapSlot == empty) {
                menuSwapSlot = new MenuPairAction(vm, menu, 1);
                $composer.i0(menuSwapSlot);
            }
            l3.e_2 onMenuSwap = (l3.e_2) menuSwapSlot;
            boolean menuDoneChanged = $composer.h(vm) | $composer.f(menu);
            Object menuDoneSlot = $composer.N();
            if (menuDoneChanged || menuDoneSlot == empty) {
                menuDoneSlot = new PlayerEventHandler(vm, menu, 7);
                $composer.i0(menuDoneSlot);
            }
            l3.c_2 onMenuDone = (l3.c_2) menuDoneSlot;
            boolean menuCloseChanged = $composer.h(vm) | $composer.f(menu);
            Object menuCloseSlot = $composer.N();
            if (menuCloseChanged || menuCloseSlot == empty) {
                menuCloseSlot = new A.L0_2(vm, 10, menu);
                $composer.i0(menuCloseSlot);
            }
            AppMenus.showAppActions(menuTile, menuAnchor, inFolder, folderTargets, onFolderChosen, onMenuPin, onMenuInfo,
                    onMenuContext, onMenuContextLaunch, removable, onMenuMove, onMenuHide, onMenuUninstall,
                    onMenuRename, onMenuReset, onMenuSort, onMenuPair, onMenuPress, onMenuReorder, onMenuSwap,
                    onMenuDone, (l3.a_2) menuCloseSlot, $composer, 0);
            // Two effects take PushInstaller values. SelectionSyncEffect is keyed by the revision
            // number, and FolderSyncEffect mode 3 is keyed by the status message; both also get
            // vm.
            A.s0_2 selectionState = PushInstaller.revision;
            int selectedIndex = PushInstaller.revision.h();
            Integer selectedIndexKey = selectedIndex;
            boolean selectionChanged = $composer.d(selectedIndex) | $composer.h(vm);
            Object selectionSlot = $composer.N();
            if (selectionChanged || selectionSlot == empty) {
                selectionSlot = new SelectionSyncEffect(selectedIndex, vm, null);
                $composer.i0(selectionSlot);
            }
            A.b_2.f($composer, selectedIndexKey, (l3.e_2) selectionSlot);
            String selectedFolder = PushInstaller.getStatusMessage();
            boolean selectedFolderChanged = $composer.f(selectedFolder) | $composer.h(vm);
            Object selectedFolderSlot = $composer.N();
            if (selectedFolderChanged || selectedFolderSlot == empty) {
                selectedFolderSlot = new FolderSyncEffect(selectedFolder, vm, null, 3);
                $composer.i0(selectedFolderSlot);
            }
            A.b_2.f($composer, selectedFolder, (l3.e_2) selectedFolderSlot);
            Wallpaper sortOverlay;
            if (overlay instanceof Wallpaper) {
                sortOverlay = (Wallpaper) overlay;
            } else {
                sortOverlay = null;
            }
            HiddenApps picker;
            if (isPicker) {
                picker = (HiddenApps) overlay;
            } else {
                picker = null;
            }
            boolean busy;
            // Set when the open wallpaper screen or hidden apps list was opened from the control center.
            if (sortOverlay != null && sortOverlay.fromControlCenter || picker != null && picker.fromControlCenter) {
                busy = true;
            } else {
                busy = false;
            }
            // The hidden-apps sheet is open only for a HiddenApps overlay and lists the
            // folder-list state's items. A.K0_2 mode 8 and A.L0_2 mode 11, both with vm and
            // picker, are its pick and dismiss callbacks.
            boolean pickerOpen = picker != null;
            List items = (List) selectableItems.getValue();
            boolean pickChanged = $composer.h(vm) | $composer.f(picker);
            Object pickSlot = $composer.N();
            if (pickChanged || pickSlot == empty) {
                pickSlot = new A.K0_2(vm, 8, picker);
                $composer.i0(pickSlot);
            }
            l3.c_2 onPick = (l3.c_2) pickSlot;
            boolean pickerDismissChanged = $composer.h(vm) | $composer.f(picker);
            Object pickerDismissSlot = $composer.N();
            if (pickerDismissChanged || pickerDismissSlot == empty) {
                pickerDismissSlot = new A.L0_2(vm, 11, picker);
                $composer.i0(pickerDismissSlot);
            }
            AppMenus.showUnhideSheet(pickerOpen, items, onPick, (l3.a_2) pickerDismissSlot, $composer, 0);
            // SettingsOverlay is open for the Wallpaper overlay, with StateSetterAction modes 0
            // and 1 as confirm and cancel. itemCount is the size of the same list the sheet shows,
            // ResetAction mode 1 wraps onStartScreensaver, and ConditionalDrawLambda mode 1
            // carries busy.
            boolean sortOpen = sortOverlay != null;
            boolean sortConfirmChanged = $composer.h(vm) | $composer.f(sortOverlay);
            Object sortConfirmSlot = $composer.N();
            if (sortConfirmChanged || sortConfirmSlot == empty) {
                sortConfirmSlot = new StateSetterAction(vm, sortOverlay, 0);
                $composer.i0(sortConfirmSlot);
            }
            l3.a_2 onSortConfirm = (l3.a_2) sortConfirmSlot;
            int itemCount = ((List) selectableItems.getValue()).size();
            boolean sortCancelChanged = $composer.h(vm) | $composer.f(sortOverlay);
            Object sortCancelSlot = $composer.N();
            if (sortCancelChanged || sortCancelSlot == empty) {
                sortCancelSlot = new StateSetterAction(vm, sortOverlay, 1);
                $composer.i0(sortCancelSlot);
            }
            l3.a_2 onSortCancel = (l3.a_2) sortCancelSlot;
            boolean screensaverChanged = $composer.h(vm) | $composer.f(onStartScreensaver);
            Object screensaverSlot = $composer.N();
            if (screensaverChanged || screensaverSlot == empty) {
                screensaverSlot = new ResetAction(vm, onStartScreensaver, 1);
                $composer.i0(screensaverSlot);
            }
            l3.a_2 onScreensaver = (l3.a_2) screensaverSlot;
            boolean busyChanged = $composer.g(busy) | $composer.h(vm);
            Object busySlot = $composer.N();
            if (busyChanged || busySlot == empty) {
                busySlot = new ConditionalDrawLambda(busy, vm, 1);
                $composer.i0(busySlot);
            }
            ScreenComposablesKt.SettingsOverlay(sortOpen, onSortConfirm, itemCount, onSortCancel, onScreensaver,
                    (l3.c_2) busySlot, $composer, 0);
            // The pin dialog opens for a Pin overlay with its LockMode. A.J0_2 mode 9 with the
            // overlay is the action, and NavigationAction mode 14 is the dismissal.
            Pin dialogOverlay;
            if (overlay instanceof Pin) {
                dialogOverlay = (Pin) overlay;
            } else {
                dialogOverlay = null;
            }
            boolean dialogOpen = dialogOverlay != null;
            LockMode dialog = dialogOverlay != null ? dialogOverlay.getMode() : null;
            boolean dialogChanged = $composer.f(dialogOverlay);
            Object dialogActionSlot = $composer.N();
            if (dialogChanged || dialogActionSlot == empty) {
                dialogActionSlot = new A.J0_2(9, dialogOverlay);
                $composer.i0(dialogActionSlot);
            }
            l3.a_2 onDialogAction = (l3.a_2) dialogActionSlot;
            boolean dialogDismissChanged = $composer.h(vm);
            Object dialogDismissSlot = $composer.N();
            if (dialogDismissChanged || dialogDismissSlot == empty) {
                dialogDismissSlot = new NavigationAction(vm, 14);
                $composer.i0(dialogDismissSlot);
            }
            PinScreens.pinDialog(dialogOpen, dialog, onDialogAction, (l3.a_2) dialogDismissSlot, $composer, 0);
            // The toast label sits 24 below the top centre. The error banner uses the same spot
            // but is composed only while the shelf is locked, with NavigationAction mode 15 as its
            // dismissal.
            String toast = (String) vm.getToastState().getValue();
            M.e_2 topCenter = M.b_2.i;
            M.m_2 toastAnchor = $this$BoxWithConstraints.a(topCenter);
            float toastTop = 24;
            AppMenus.animatedLabel(toast, androidx.compose.foundation.layout.a_2.i(toastAnchor, 0.0F, toastTop, 0.0F, 0.0F,
                    13), $composer, 0);
            if (!vm.isUnlocked()) {
                $composer.Y(294298768);
                String banner = (String) vm.errorState.getValue();
                boolean bannerChanged = $composer.h(vm);
                Object bannerDismissSlot = $composer.N();
                if (bannerChanged || bannerDismissSlot == empty) {
                    bannerDismissSlot = new NavigationAction(vm, 15);
                    $composer.i0(bannerDismissSlot);
                }
                AppMenus.showNotice(banner, (l3.a_2) bannerDismissSlot,
                        androidx.compose.foundation.layout.a_2.i($this$BoxWithConstraints.a(topCenter), 0.0F, toastTop,
                        0.0F, 0.0F, 13), $composer, 0);
            } else {
                $composer.Y(230463692);
            }
            $composer.r();
            // This OverlayStateEffect, mode 0, is keyed by AppUpdater's dismissed flag, the unlock
            // flag and overlay. It is rebuilt when the checks on overlay or vm return true.
            Boolean dismissedKey = (Boolean) AppUpdater.dismissed.getValue();
            Boolean unlockedKey = vm.isUnlocked();
            boolean overlayEffectChanged = $composer.h(overlay) | $composer.h(vm);
            Object overlayEffectSlot = $composer.N();
            if (overlayEffectChanged || overlayEffectSlot == empty) {
                overlayEffectSlot = new OverlayStateEffect(overlay, vm, null, 0);
                $composer.i0(overlayEffectSlot);
            }
            A.b_2.g(dismissedKey, unlockedKey, overlay, (l3.e_2) overlayEffectSlot, $composer);
            // AnimatedPanel gets the unlock flag, tiles, the time and interactions. As player it
            // gets the film wrapped in OverlayHandle while the film runs, otherwise the session,
            // which may be null. idleEvents is passed as a Flow with 15000L, and wake as a
            // Function0.
            ClockScreenKt.AnimatedPanel(vm.isUnlocked(), tiles, currentTime(time), vm.interactions,
                    filmRunning ? new OverlayHandle(film) : session != null ? session : null, (kotlinx.coroutines.flow.Flow) idleEvents, 15000L,
                    (kotlin.jvm.functions.Function0) wake,
                    $composer, 1572864, 0);
            return;
        }
        // Skipped pass of ShelfContent: only $composer.T() runs, so nothing above is read or
        // rebuilt.
        $composer.T();
    }

    /**
     * Clears the push status message first, so no message stays after the menu closes.
     */
    public static final void updateSelection(LauncherViewModel vm, AppMenu menu, boolean resetAnchor) {
        A.s0_2 selectionState = PushInstaller.revision;
        PushInstaller.setStatusMessage(null);
        // With resetAnchor true, lastSource is also set to S.c_2.e; false leaves the last anchor
        // in place.
        if (resetAnchor) {
            S.c_2 zeroRect = S.c_2.e;
            PushInstaller.lastSource.setValue(zeroRect);
        }
        // The overlay goes back to where the menu came from. A menu opened inside a folder gives
        // new Folder(inFolder), while a null menu or one with no folder gives
        // HomePageState.INSTANCE.
        String parentFolderId;
        HomeDestination nextOverlay;
        if (menu != null && (parentFolderId = menu.inFolder) != null) {
            nextOverlay = new Folder(parentFolderId);
        } else {
            nextOverlay = HomePageState.INSTANCE;
        }
        vm.overlayState.setValue(nextOverlay);
    }

    /**
     * Unchecked cast of the state value. A stored null throws NullPointerException on unboxing,
     * and a non-Boolean value throws ClassCastException.
     */
    public static final boolean isVisible(A.l0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * readSnapshot and readPreview return the stored image or null. They cast without checking, so
     * any other stored type throws ClassCastException.
     */
    public static final T.h_2 readSnapshot(A.l0_2 state) {
        return (T.h_2) state.getValue();
    }

    public static final T.h_2 readPreview(A.l0_2 state) {
        return (T.h_2) state.getValue();
    }

    /**
     * Per-key requester cache. The first call for a key creates and stores a FocusRequester, and
     * later calls return that same object. A null key is stored like any other, since HashMap
     * accepts one null key.
     */
    public static final androidx.compose.ui.focus.FocusRequester focusRequesterFor(String key, HashMap focusRequesters) {
        Object requester = focusRequesters.get(key);
        if (requester == null) {
            requester = new androidx.compose.ui.focus.FocusRequester();
            focusRequesters.put(key, requester);
        }
        return (androidx.compose.ui.focus.FocusRequester) requester;
    }
}
