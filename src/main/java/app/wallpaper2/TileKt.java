/*
 * Builds one entry's tile as a composable, plus static helpers for its ring, rim and shadow
 * results, paths, paints and scaling. tile() creates animated values once per slot: scale, lift,
 * contrast ring, ring fade, alpha, x/y offsets, a pointer offset and an optional wobble. It shares
 * them among the shadow, content, ring and label layers so that all of them move together. Focus,
 * key and pointer handlers write the shared focused, pressed and key flags that pick those
 * targets. The drawn content sits in an inner box with an install badge and progress overlay. The
 * other helpers build their results through BitmapBlur.getOrCompute with keyed arrays, or turn the
 * 1.0 to 1.15 scale into per-axis factors.
 */
package app.wallpaper2;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aerial.settings.AerialSettings;
import app.aerial.settings.FocusMode;
import app.display.DisplayModeHelper;
import app.icons.AnimationTokens;
import app.icons.DensityHelper;
import app.icons.Palette;
import app.icons.Typography;
import app.installer.AppEntry;
import app.installer.InstallState2;
import app.installer.PushInstaller;
import app.task.BitmapBlur;
import app.task.GlassDrawLambda;
import app.task.GraphicsLayerLambda;
import app.task.ShadowLambda;
import app.wallpaper.SuspendAction;

/**
 * Only static members; the float fields are shared geometry read by tile(), the cached-result
 * helpers and other callers.
 */
public abstract class TileKt {
    /**
     * Passed as the third argument of l.d_2.k when building the wobble tween in tile().
     */
    public static final DisplayModeHelper ringSpec = new DisplayModeHelper(13);
    /**
     * These five floats are assigned in the static block, not at declaration, so they are not
     * compile-time constants. defaultShape, ringInset and ringGap are declared after the block and
     * read its values, so Java's textual initialization order must keep them below it.
     */
    public static final float TILE_CORNER_RADIUS;
    public static final float RING_GAP;
    public static final float RING_RADIUS;
    public static final float SHADOW_RADIUS;
    public static final float ringWidth;

    static {
        TILE_CORNER_RADIUS = 12;
        RING_GAP = 5;
        RING_RADIUS = 14;
        // The shadow uses the same radius as the tile corners, 12, so the shadow outline follows
        // the tile outline.
        SHADOW_RADIUS = TILE_CORNER_RADIUS;
        ringWidth = 3;
    }

    /** The tile's rounded outline (UiActionLambda kind 2 reads it). */
    public static final shapes.TileShape defaultShape = new shapes.TileShape(TILE_CORNER_RADIUS);

    /** The focus ring's names in its callers (cachedRing's padding and stroke, the label's drop below the ring). */
    public static final float ringInset = RING_RADIUS;
    /**
     * Mirrors RING_GAP, giving 5.
     */
    public static final float ringGap = RING_GAP;

    /**
     * Emits the tile's nodes and returns nothing. Each parameter gets a change code in dirty or
     * extraDirty. Defaulted parameters are resolved before use, and the resolved values are handed
     * to a ComposableInvoker at the end.
     */
    public static final void tile(AppEntry entry, float width, float height, androidx.compose.ui.focus.FocusRequester focusRequester, boolean enabled,
            boolean highlighted, Integer enterIndex, l3.a_2 onFocused, l3.c_2 onClick, l3.c_2 onLongPress,
            M.m_2 modifier, boolean skipFocus, boolean showLabel, boolean labelPinned, A.v_2 composer, int changed,
            int defaults) {
        // A null pushBadge means no install status, which selects the null string and the default
        // color further down.
        InstallState2 installState = entry.pushBadge;
        m3.i_2.e(onFocused, "onFocused");
        m3.i_2.e(onClick, "onClick");
        m3.i_2.e(onLongPress, "onLongPress");
        composer.Z(-339886661);
        // Each parameter owns a 3-bit group in dirty: the higher bit when its check reports a
        // change, the lower bit otherwise. For example, an entry that changed sets 4 and an
        // unchanged width sets 16, giving dirtyHead = changed | 4 | 16.
        int dirtyHead = changed | (composer.h(entry) ? 4 : 2) | (composer.c(width) ? 32 : 16);
        boolean heightChanged = composer.c(height);
        int unchanged128 = 128;
        int dirtyWithHeight = dirtyHead | (heightChanged ? 256 : 128);
        boolean requesterChanged = composer.f(focusRequester);
        int unchanged1024 = 1024;
        int dirtyMid = dirtyWithHeight | (requesterChanged ? 2048 : 1024) | (composer.g(enabled) ? 16384 : 8192);
        // highlighted and enterIndex are checked only when the caller left their groups (0x30000
        // and 0x180000) empty in changed; otherwise the caller's bits stand as given.
        if ((changed & 0x30000) == 0) {
            dirtyMid |= composer.g(highlighted) ? 131072 : 65536;
        }
        int dirty = ((changed & 0x180000) == 0 ? dirtyMid | (composer.f(enterIndex) ? 1048576 : 524288) : dirtyMid)
                | (composer.h(onFocused) ? 8388608 : 4194304)
                | (composer.h(onClick) ? 67108864 : 33554432) | (composer.h(onLongPress) ? 536870912 : 268435456);
        // Bits 0x400, 0x800, 0x1000 and 0x2000 of defaults mark modifier, skipFocus, showLabel and
        // labelPinned as omitted. An omitted parameter gets both bits of its extraDirty group (6,
        // 0x30, 0x180, 0xc00), which include that group's "unchanged" bit.
        int modifierDefault = defaults & 0x400;
        M.m_2 tileModifier = modifier;
        int extraBase;
        if (modifierDefault != 0) {
            extraBase = 6;
        } else if (composer.f(modifier)) {
            extraBase = 4;
        } else {
            extraBase = 2;
        }
        int skipFocusDefault = defaults & 0x800;
        int extraSkip;
        if (skipFocusDefault != 0) {
            extraSkip = extraBase | 0x30;
        } else {
            extraSkip = extraBase | (composer.g(skipFocus) ? 32 : 16);
        }
        int showLabelDefault = defaults & 0x1000;
        int extraLabel;
        if (showLabelDefault != 0) {
            extraLabel = extraSkip | 0x180;
        } else {
            extraLabel = extraSkip | (composer.g(showLabel) ? 256 : unchanged128);
        }
        int labelPinnedDefault = defaults & 0x2000;
        int extraDirty;
        if (labelPinnedDefault != 0) {
            extraDirty = extraLabel | 0xc00;
        } else {
            extraDirty = extraLabel | (composer.g(labelPinned) ? 2048 : unchanged1024);
        }
        boolean finalLabelPinned;
        boolean finalSkipFocus;
        // The masks test bit 0 plus the low bit of every group. 0x12492492 is exactly the set of
        // "unchanged" bits 2, 16, 128 … 268435456, and 0x492 is 2, 16, 128, 1024 for the extra
        // group. The condition is false only if no group flagged a change and bit 0 is clear, and
        // that case takes the else branch.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (extraDirty & 0x493) != 1170)) {
            M.j_2 companion = M.j_2.a;
            if (modifierDefault != 0) {
                tileModifier = companion;
            }
            // Resolves the defaults: companion modifier, skipFocus false, showLabel true,
            // labelPinned false.
            boolean skipFocusValue = skipFocusDefault != 0 ? false : skipFocus;
            if (showLabelDefault != 0) {
                showLabel = true;
            }
            if (labelPinnedDefault != 0) {
                labelPinned = false;
            }
            // Reduced motion pins targetScale to 1.0, disables the wobble and starts alpha at 1.
            boolean reducedMotion = (Boolean) composer.j(DensityHelper.localReducedMotion);
            // Every slot below follows one rule. The object read from N is replaced by a new one,
            // which is passed to i0, only when it equals the marker held in empty, or when the
            // listed inputs changed.
            Object scopeSlot = composer.N();
            Object empty = A.o_2.a;
            if (scopeSlot == empty) {
                scopeSlot = A.b_2.l(composer);
                composer.i0(scopeSlot);
            }
            w3.z_2 coroutineScope = (w3.z_2) scopeSlot;
            R.j_2 focusManager = (R.j_2) composer.j(l0.k0_2.i);
            F0.c_2 density = (F0.c_2) composer.j(l0.k0_2.h);
            Object focusedSlot = composer.N();
            if (focusedSlot == empty) {
                focusedSlot = A.b_2.s(Boolean.FALSE);
                composer.i0(focusedSlot);
            }
            A.l0_2 focusedState = (A.l0_2) focusedSlot;
            Object flagSlot = composer.N();
            if (flagSlot == empty) {
                // A plain one-element array rather than one of the A.b_2.s holders used for the
                // other flags. The same instance is given to TileDrawer.of.
                boolean[] created = {false};
                composer.i0(created);
                flagSlot = created;
            }
            boolean[] drawFlag = (boolean[]) flagSlot;
            Object pressedSlot = composer.N();
            if (pressedSlot == empty) {
                pressedSlot = A.b_2.s(Boolean.FALSE);
                composer.i0(pressedSlot);
            }
            A.l0_2 pressedState = (A.l0_2) pressedSlot;
            Object tickSlot = composer.N();
            if (tickSlot == empty) {
                tickSlot = new A.s0_2(0);
                composer.i0(tickSlot);
            }
            A.s0_2 focusTick = (A.s0_2) tickSlot;
            Object boundsSlot = composer.N();
            if (boundsSlot == empty) {
                boundsSlot = new StateHolder();
                composer.i0(boundsSlot);
            }
            StateHolder bounds = (StateHolder) boundsSlot;
            Object lastEventSlot = composer.N();
            if (lastEventSlot == empty) {
                lastEventSlot = A.b_2.s(null);
                composer.i0(lastEventSlot);
            }
            A.l0_2 lastFocusEvent = (A.l0_2) lastEventSlot;
            Object longPressSlot = composer.N();
            if (longPressSlot == empty) {
                longPressSlot = A.b_2.s(Boolean.FALSE);
                composer.i0(longPressSlot);
            }
            A.l0_2 longPressFired = (A.l0_2) longPressSlot;
            Object keyDownSlot = composer.N();
            if (keyDownSlot == empty) {
                keyDownSlot = A.b_2.s(Boolean.FALSE);
                composer.i0(keyDownSlot);
            }
            A.l0_2 keyDown = (A.l0_2) keyDownSlot;
            // The pointer handler receives these wrapped callbacks, while the key handler receives
            // the raw onClick and onLongPress. Because of this, the key handler's rebuild check
            // tests the onClick and onLongPress groups in dirty directly.
            A.l0_2 currentOnClick = A.b_2.w(onClick, composer);
            A.l0_2 currentOnLongPress = A.b_2.w(onLongPress, composer);
            A.l0_2 currentFocusInfo = A.b_2.w(entry.art, composer);
            Object offsetXSlot = composer.N();
            // The starting alpha used when an enterIndex is present and motion is not reduced.
            float hiddenAlpha = 0.0F;
            if (offsetXSlot == empty) {
                offsetXSlot = l.d_2.a(0.0F);
                composer.i0(offsetXSlot);
            }
            l.c_2 offsetX = (l.c_2) offsetXSlot;
            Object offsetYSlot = composer.N();
            if (offsetYSlot == empty) {
                offsetYSlot = l.d_2.a(0.0F);
                composer.i0(offsetYSlot);
            }
            l.c_2 offsetY = (l.c_2) offsetYSlot;
            Object pointerOffsetSlot = composer.N();
            if (pointerOffsetSlot == empty) {
                pointerOffsetSlot = new l.c_2(new S.b_2(0L), l.d_2.o, null, 12);
                composer.i0(pointerOffsetSlot);
            }
            l.c_2 pointerOffset = (l.c_2) pointerOffsetSlot;
            // Precedence runs pressed, then focused or highlighted, then rest. A pressed and
            // focused tile targets 1.05, not 1.15. Reduced motion yields 1.0 in every case.
            float targetScale;
            if (!reducedMotion) {
                if (isPressed(pressedState)) {
                    targetScale = 1.05F;
                } else if (isFocused(focusedState) || highlighted) {
                    targetScale = 1.15F;
                } else {
                    targetScale = 1.0F;
                }
            } else {
                targetScale = 1.0F;
            }
            // While pressed, the scale uses the k spec with 110 and the standard easing. Otherwise
            // it uses the j spec with 1.0 and 520.
            l.w_2 scaleSpec;
            if (isPressed(pressedState)) {
                scaleSpec = l.d_2.k(110, 2, AnimationTokens.standardEasing);
            } else {
                scaleSpec = l.d_2.j(1.0F, 520.0F, null, 4);
            }
            A.m1_2 scale = l.f_2.b(targetScale, scaleSpec, "tile-scale", composer, 3072);
            // Lift targets 1 whenever the tile is focused or highlighted, and 0 otherwise. The
            // shadow layer and label read it.
            A.m1_2 lift = l.f_2.b(!isFocused(focusedState) && !highlighted ? 0.0F : 1.0F,
                    l.d_2.j(1.0F, 380.0F, null, 4), "tile-lift", composer, 3120);
            AerialSettings settings = AerialSettings.INSTANCE;
            // Targets 1 only when AerialSettings.focusStyle is HighContrast; the ring below is
            // drawn only while this value exceeds 0.01.
            A.m1_2 contrastRing = l.f_2.b(
                    (FocusMode) AerialSettings.focusStyle.getValue() == FocusMode.HighContrast ? 1.0F : 0.0F,
                    l.d_2.k(200, 2, AnimationTokens.standardEasing), "tile-ring", composer, 3120);
            // Leaving focus uses 2400 as the j spec's second argument and entering uses 700, so
            // the fade-out and fade-in run with different settings.
            float ringTarget = !((Boolean) focusedState.getValue()).booleanValue() && !highlighted ? 0.0F : 1.0F;
            float ringStiffness;
            if (!(Boolean) focusedState.getValue() && !highlighted) {
                ringStiffness = 2400.0F;
            } else {
                ringStiffness = 700.0F;
            }
            A.m1_2 ringIn = l.f_2.b(ringTarget, l.d_2.j(1.0F, ringStiffness, null, 4), "tile-ring-in", composer, 3072);
            l.B_2 wobble;
            // The wobble runs only on highlighted tiles without reduced motion, swinging between
            // -1.3 and 1.3 with a 130 tween built from ringSpec. In the other branch wobble is
            // null, and every layer lambda below accepts that null.
            if (highlighted && !reducedMotion) {
                composer.Y(1973268213);
                Object transitionSlot = composer.N();
                if (transitionSlot == empty) {
                    transitionSlot = new l.D_2();
                    composer.i0(transitionSlot);
                }
                l.D_2 transition = (l.D_2) transitionSlot;
                transition.a(0, composer);
                l.e0_2 wobbleTween = l.d_2.k(130, 2, ringSpec);
                l.A_2 wobbleRepeat = new l.A_2(wobbleTween, 0);
                Float wobbleFrom = -1.3F;
                Float wobbleTo = 1.3F;
                Object wobbleSlot = composer.N();
                if (wobbleSlot == empty) {
                    wobbleSlot = new l.B_2(transition, wobbleFrom, wobbleTo, wobbleRepeat);
                    composer.i0(wobbleSlot);
                }
                wobble = (l.B_2) wobbleSlot;
                boolean wobbleChanged = composer.h(wobbleFrom) | composer.h(wobbleRepeat);
                Object updateSlot = composer.N();
                // The update action is rebuilt when the wobble's start value or repeat spec
                // changes, and the dispose action when the transition changes.
                if (wobbleChanged || updateSlot == empty) {
                    updateSlot = new WobbleUpdate(wobbleFrom, wobble, wobbleTo, wobbleRepeat);
                    composer.i0(updateSlot);
                }
                A.b_2.i((l3.a_2) updateSlot, composer);
                boolean transitionChanged = composer.h(transition);
                Object disposeSlot = composer.N();
                if (transitionChanged || disposeSlot == empty) {
                    disposeSlot = new A.K0_2(transition, 12, wobble);
                    composer.i0(disposeSlot);
                }
                A.b_2.d(wobble, (l3.c_2) disposeSlot, composer);
                composer.p(false);
            } else {
                composer.Y(1973629858);
                composer.p(false);
                wobble = null;
            }
            Object alphaSlot = composer.N();
            if (alphaSlot == empty) {
                // Built only once per slot, so a later change to enterIndex or reducedMotion does
                // not reset the starting alpha. Only the effect below is rebuilt.
                alphaSlot = l.d_2.a(reducedMotion || enterIndex == null ? 1.0F : hiddenAlpha);
                composer.i0(alphaSlot);
            }
            l.c_2 alpha = (l.c_2) alphaSlot;
            // The effect is recreated when alpha changes or when enterIndex's group reads 1048576,
            // meaning the enterIndex check reported a change.
            boolean alphaChanged = composer.h(alpha) | (dirty & 0x380000) == 1048576;
            Object alphaEffectSlot = composer.N();
            if (alphaChanged || alphaEffectSlot == empty) {
                alphaEffectSlot = new SuspendAction(alpha, enterIndex, null, 4);
                composer.i0(alphaEffectSlot);
            }
            l3.e_2 alphaEffect = (l3.e_2) alphaEffectSlot;
            A.b_2.f(composer, W2.o_2.a, alphaEffect);
            // The outer box is width by height and carries the alpha layer, so the shadow,
            // content, ring and label all fade together.
            M.m_2 sized = androidx.compose.foundation.layout.d_2.h(tileModifier, width, height);
            boolean alphaLayerChanged = composer.h(alpha);
            Object alphaLayerSlot = composer.N();
            if (alphaLayerChanged || alphaLayerSlot == empty) {
                alphaLayerSlot = new GraphicsLayerOffsetAction(alpha, 0);
                composer.i0(alphaLayerSlot);
            }
            M.m_2 outerModifier = androidx.compose.ui.graphics.a_2.a(sized, (l3.c_2) alphaLayerSlot);
            M.e_2 boxAlignment = M.b_2.h;
            i0.C_2 outerPolicy = r.k_2.d(boxAlignment);
            long outerKey = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            A.B0_2 outerLocals = composer.l();
            M.m_2 outerMaterialized = a.a_2.L(composer, outerModifier);
            k0.f_2.d.getClass();
            k0.w_2 nodeFactory = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            k0.d_2 setMeasurePolicy = k0.e_2.e;
            A.b_2.x(composer, outerPolicy, setMeasurePolicy);
            k0.d_2 setLocals = k0.e_2.d;
            A.b_2.x(composer, outerLocals, setLocals);
            k0.d_2 setHash = k0.e_2.f;
            if (composer.S_3 || !m3.i_2.a(composer.N(), outerHash)) {
                A.k_2.F(outerHash, composer, outerHash, setHash);
            }
            k0.d_2 setModifier = k0.e_2.c;
            A.b_2.x(composer, outerMaterialized, setModifier);
            // The shadow is composed only while lift exceeds 0.01 and shadows are enabled, so an
            // unfocused, unhighlighted tile draws no shadow once lift settles at 0.
            if (((Number) lift.getValue()).floatValue() > 0.01F && !AerialSettings.shadowsDisabled()) {
                composer.Y(1036256234);
                M.m_2 shadowSize = androidx.compose.foundation.layout.d_2.h(companion, width, height);
                // The shadow layer reads the same scale, offsets, wobble and pointer offset as the
                // content layer, plus lift. It is rebuilt when any of those holders change.
                boolean shadowChanged = composer.f(scale) | composer.h(offsetX) | composer.h(offsetY)
                        | composer.f(wobble) | composer.h(pointerOffset) | composer.f(lift);
                Object shadowLayerSlot = composer.N();
                if (shadowChanged || shadowLayerSlot == empty) {
                    shadowLayerSlot = new GraphicsLayerBlock((androidx.compose.animation.core.Animatable) offsetX.real,
                            (androidx.compose.animation.core.Animatable) offsetY.real, (androidx.compose.runtime.State) wobble,
                            (androidx.compose.animation.core.Animatable) pointerOffset.real, (androidx.compose.runtime.State) scale,
                            (androidx.compose.runtime.State) lift);
                    composer.i0(shadowLayerSlot);
                }
                M.m_2 shadowModifier = androidx.compose.ui.graphics.a_2.a(shadowSize, (l3.c_2) shadowLayerSlot);
                Object shadowDrawSlot = composer.N();
                if (shadowDrawSlot == empty) {
                    shadowDrawSlot = new app.home.CollectionActions(19);
                    composer.i0(shadowDrawSlot);
                }
                S.f_2.a(shadowModifier, (kotlin.jvm.functions.Function1) shadowDrawSlot, composer, 48);
                composer.p(false);
            } else {
                composer.Y(1024180525);
                composer.p(false);
            }
            M.m_2 contentSize = androidx.compose.foundation.layout.d_2.h(companion, width, height);
            boolean boundsChanged = composer.h(bounds);
            Object positionedSlot = composer.N();
            if (boundsChanged || positionedSlot == empty) {
                positionedSlot = new A.I0_2(8, bounds);
                composer.i0(positionedSlot);
            }
            // The lambda built with A.I0_2 and 8 takes bounds as its argument, and the key and
            // pointer handlers below take the same StateHolder.
            M.m_2 positioned = androidx.compose.ui.layout.a_2.b(contentSize, (l3.c_2) positionedSlot);
            boolean tileLayerChanged = composer.f(scale) | composer.h(offsetX) | composer.h(offsetY)
                    | composer.f(wobble) | composer.h(pointerOffset);
            Object tileLayerSlot = composer.N();
            if (tileLayerChanged || tileLayerSlot == empty) {
                tileLayerSlot = new FilmOverlayLambda(offsetX, offsetY, wobble, pointerOffset, scale);
                composer.i0(tileLayerSlot);
            }
            M.m_2 withRequester = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(positioned, (l3.c_2) tileLayerSlot), focusRequester);
            // The focus handler is rebuilt when onFocused's group reads 8388608, width's reads 32
            // or height's reads 256, or when currentFocusInfo, density or the coroutine scope
            // changes.
            boolean focusHandlerChanged = (dirty & 0x1c00000) == 8388608 | composer.f(currentFocusInfo)
                    | composer.f(density) | (dirty & 0x70) == 32;
            int heightDirty = dirty & 0x380;
            boolean focusChanged = focusHandlerChanged | heightDirty == 256 | composer.h(coroutineScope);
            Object focusHandlerSlot = composer.N();
            if (focusChanged || focusHandlerSlot == empty) {
                focusHandlerSlot = new PlaybackEffectLambda(onFocused, density, coroutineScope, focusedState,
                        currentFocusInfo, width, height, focusTick, pressedState, lastFocusEvent);
                composer.i0(focusHandlerSlot);
            }
            M.m_2 withFocusHandler = androidx.compose.ui.focus.a_2.c(withRequester, (l3.c_2) focusHandlerSlot);
            // The key handler is rebuilt when onLongPress (536870912) or onClick (67108864)
            // changed, or when any shared holder it writes changes.
            boolean keyHandlerChanged = composer.h(focusManager) | composer.g(reducedMotion)
                    | composer.h(coroutineScope) | composer.h(pointerOffset) | composer.h(offsetX)
                    | composer.h(offsetY) | (dirty & 0x70000000) == 536870912 | composer.h(bounds)
                    | (dirty & 0xe000000) == 67108864;
            Object keyHandlerSlot = composer.N();
            if (keyHandlerChanged || keyHandlerSlot == empty) {
                keyHandlerSlot = new FocusKeyHandler(focusManager, onLongPress, bounds, coroutineScope, onClick,
                        reducedMotion, pointerOffset, offsetX, offsetY, keyDown, pressedState, longPressFired,
                        lastFocusEvent);
                composer.i0(keyHandlerSlot);
            }
            M.m_2 withKeys = androidx.compose.ui.input.key.a_2.a(withFocusHandler, (l3.c_2) keyHandlerSlot);
            Boolean enabledKey = enabled;
            // The pointer handler depends on enabled (16384) and focusRequester (2048); the
            // callbacks reach it through the wrapped holders.
            boolean pointerChanged = (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048
                    | composer.f(currentOnLongPress) | composer.h(bounds) | composer.f(currentOnClick);
            Object pointerSlot = composer.N();
            if (pointerChanged || pointerSlot == empty) {
                ConditionalPointerHandler pointerHandler = new ConditionalPointerHandler(enabled, bounds, pressedState,
                        focusRequester, currentOnLongPress, currentOnClick);
                composer.i0(pointerHandler);
                pointerSlot = pointerHandler;
            }
            M.m_2 withPointer = e0.z_2.a(withKeys, enabledKey, (PointerInputEventHandler) pointerSlot);
            // skipFocus's extra group reads 32 only when its check reported a change; a defaulted
            // skipFocus sets 0x30, which never equals 32.
            boolean skipFocusChanged = (extraDirty & 0x70) == 32;
            Object focusPropertiesSlot = composer.N();
            finalSkipFocus = skipFocusValue;
            if (skipFocusChanged || focusPropertiesSlot == empty) {
                focusPropertiesSlot = new FocusPropertiesLambda(skipFocusValue);
                composer.i0(focusPropertiesSlot);
            }
            // The inner box applies focus properties, the pointer handler and enabled; the
            // content, badge and install overlay are composed inside it.
            M.m_2 innerModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.ui.focus.a_2.a(withPointer, (l3.c_2) focusPropertiesSlot), enabled, 2);
            i0.C_2 innerPolicy = r.k_2.d(boxAlignment);
            long innerKey = composer.T;
            int innerHash = (int) (innerKey ^ innerKey >>> 32);
            A.B0_2 innerLocals = composer.l();
            M.m_2 innerMaterialized = a.a_2.L(composer, innerModifier);
            composer.b0();
            if (composer.S_3) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            A.b_2.x(composer, innerPolicy, setMeasurePolicy);
            A.b_2.x(composer, innerLocals, setLocals);
            if (composer.S_3 || !m3.i_2.a(composer.N(), innerHash)) {
                A.k_2.F(innerHash, composer, innerHash, setHash);
            }
            A.b_2.x(composer, innerMaterialized, setModifier);
            Modifier fillMax = androidx.compose.foundation.layout.d_2.c;
            // The drawer is rebuilt on changes to entry, scale, the draw flag, lift, offsets,
            // density, width or height.
            boolean drawerChanged = composer.h(entry) | composer.f(scale) | composer.h(drawFlag) | composer.f(lift)
                    | composer.h(offsetX) | composer.h(offsetY) | composer.f(density) | (dirty & 0x70) == 32
                    | heightDirty == 256;
            Object drawerSlot = composer.N();
            if (drawerChanged || drawerSlot == empty) {
                drawerSlot = TileDrawer.of(entry, offsetX, scale, focusTick, drawFlag, focusedState, lift, offsetY, density, width, height);
                composer.i0(drawerSlot);
            }
            n.H_2.h(composer, androidx.compose.ui.draw.a_2.b(fillMax, (l3.c_2) drawerSlot));
            String status;
            if (installState == null) {
                composer.Y(-527984702);
                composer.p(false);
                status = null;
            } else {
                composer.Y(-527984701);
                int ordinal = installState.ordinal();
                int statusRes;
                // Install state ordinals 0 to 3 each select one string resource. Any other ordinal
                // throws W2.d_2.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new W2.d_2(0);
                            }
                            statusRes = 2131493031;
                        } else {
                            statusRes = 2131493030;
                        }
                    } else {
                        statusRes = 2131493029;
                    }
                } else {
                    statusRes = 2131493028;
                }
                status = n.H_2.N(statusRes, composer);
                composer.p(false);
            }
            // An install status always wins. Otherwise quickBadge is shown only if it is non-null
            // and either badges are enabled or the entry has a quick slot.
            if (status == null) {
                status = entry.quickBadge;
                if (status == null || !(Boolean) AerialSettings.showQuickBadges.getValue() && entry.quickSlotIndex == null) {
                    status = null;
                }
            }
            // TileWhenMappings.installStateIndex converts the ordinal to 1 to 4, and null maps to
            // -1. A value outside that set throws, and -1 keeps the default color.
            int colorIndex;
            if (installState == null) {
                colorIndex = -1;
            } else {
                colorIndex = TileWhenMappings.installStateIndex[installState.ordinal()];
            }
            long statusColor;
            if (colorIndex != -1) {
                if (colorIndex != 1) {
                    if (colorIndex != 2) {
                        if (colorIndex != 3) {
                            if (colorIndex != 4) {
                                throw new W2.d_2(0);
                            }
                            statusColor = T.q_2.c(4294948685L);
                        } else {
                            statusColor = T.q_2.c(4286695300L);
                        }
                    } else {
                        statusColor = T.q_2.c(4283289825L);
                    }
                } else {
                    statusColor = T.q_2.c(4284790262L);
                }
            } else {
                statusColor = T.u_2.c;
            }
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // A non-null empty string shows no badge, the same as null.
            if (status != null && status.length() != 0) {
                composer.Y(-527057088);
                androidx.compose.ui.text.TextStyle badgeStyle = u0.L_2.a(Typography.badgeFont, statusColor, a.a_2.E(11), null, 0L,
                        new T.P_2(T.u_2.c(0.45F, T.u_2.b), 4.0F, 2), 0, 16769020);
                n.H_2.b(status,
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.a_2.e(boxScope.a(M.b_2.j), 6),
                                Palette.badgeBackground, w.e_2.b(8)), 7, 3),
                        badgeStyle, 2, false, 1, 0, composer, 1597440, 936);
            } else {
                composer.Y(-553548045);
            }
            composer.p(false);
            A.s0_2 installerState = PushInstaller.revision;
            // The overlay appears only for the entry whose packageName matches
            // PushInstaller.pendingKey. progress stays -1 for every other tile.
            boolean installing = m3.i_2.a((String) PushInstaller.pendingKey.getValue(), entry.packageName);
            int progress;
            if (installing) {
                progress = PushInstaller.pendingStatus.h();
            } else {
                progress = -1;
            }
            if (installing) {
                composer.Y(-525839160);
                M.m_2 overlayModifier = androidx.compose.foundation.a_2.a(fillMax, T.u_2.c(0.45F, T.u_2.b), T.q_2.a);
                i0.C_2 overlayPolicy = r.k_2.d(M.b_2.l);
                long overlayKey = composer.T;
                int overlayHash = (int) (overlayKey ^ overlayKey >>> 32);
                A.B0_2 overlayLocals = composer.l();
                M.m_2 overlayMaterialized = a.a_2.L(composer, overlayModifier);
                composer.b0();
                if (composer.S_3) {
                    composer.k(nodeFactory);
                } else {
                    composer.l0();
                }
                A.b_2.x(composer, overlayPolicy, setMeasurePolicy);
                A.b_2.x(composer, overlayLocals, setLocals);
                if (composer.S_3 || !m3.i_2.a(composer.N(), overlayHash)) {
                    A.k_2.F(overlayHash, composer, overlayHash, setHash);
                }
                A.b_2.x(composer, overlayMaterialized, setModifier);
                // Values 0 to 100 print as a percentage, for example 42 becomes "42%". Any other
                // value, such as -1 or 101, shows a horizontal ellipsis.
                n.H_2.b(progress >= 0 && progress < 101 ? progress + "%" : "\u2026", null,
                        u0.L_2.a(Typography.badgeFont, T.u_2.c, a.a_2.E(16), null, 0L, null, 0, 16777212), 0, false,
                        0, 0, composer, 0, 1018);
                composer.p(true);
            } else {
                composer.Y(-553548045);
            }
            composer.p(false);
            composer.p(true);
            // The ring needs both values above 0.01, so it appears only in high-contrast mode and
            // disappears as either value decays.
            if (((Number) contrastRing.getValue()).floatValue() > 0.01F
                    && ((Number) ringIn.getValue()).floatValue() > 0.01F) {
                composer.Y(1052468521);
                M.m_2 ringSize = androidx.compose.foundation.layout.d_2.h(companion, width, height);
                boolean ringLayerChanged = composer.f(scale) | composer.h(offsetX) | composer.h(offsetY)
                        | composer.f(wobble) | composer.h(pointerOffset) | composer.f(contrastRing)
                        | composer.f(ringIn);
                Object ringLayerSlot = composer.N();
                if (ringLayerChanged || ringLayerSlot == empty) {
                    // The ring layer takes the same motion holders as the content layer, plus the
                    // two ring values, so the ring tracks the tile's scale, offsets and wobble.
                    ringLayerSlot = new GraphicsLayerUpdater(offsetX, offsetY, wobble, pointerOffset, scale, contrastRing, ringIn);
                    composer.i0(ringLayerSlot);
                }
                M.m_2 ringModifier = androidx.compose.ui.graphics.a_2.a(ringSize, (l3.c_2) ringLayerSlot);
                boolean ringInChanged = composer.f(ringIn);
                Object ringDrawSlot = composer.N();
                if (ringInChanged || ringDrawSlot == empty) {
                    ringDrawSlot = new GraphicsLayerLambda(ringIn, 1);
                    composer.i0(ringDrawSlot);
                }
                S.f_2.a(ringModifier, (l3.c_2) ringDrawSlot, composer, 0);
                composer.r();
            } else {
                composer.Y(1024180525);
                composer.r();
            }
            // The label box is width + 36 wide and 24 tall, with a y argument of height + 10. A
            // 120 by 80 tile gives a 156 by 24 box at 90.
            if (showLabel) {
                composer.Y(1054131640);
                String label = entry.label;
                androidx.compose.ui.text.TextStyle labelStyle = u0.L_2.a(Typography.labelFont, 0L, 0L, null, 0L,
                        new T.P_2(T.u_2.c(0.6F, T.u_2.b), 8.0F, 2), 3, 16736255);
                M.m_2 labelModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a_2.d(boxScope.a(M.b_2.i), 0, 10 + height), 36 + width, 24);
                // The label layer is rebuilt when height (256) or labelPinned (2048 in extraDirty)
                // changed, or when lift, scale or either ring value changes.
                boolean labelLayerChanged = composer.f(lift) | heightDirty == 256 | composer.f(scale)
                        | (extraDirty & 0x1c00) == 2048 | composer.f(contrastRing) | composer.f(ringIn);
                Object labelLayerSlot = composer.N();
                finalLabelPinned = labelPinned;
                if (labelLayerChanged || labelLayerSlot == empty) {
                    GlassDrawLambda labelLayer = new GlassDrawLambda(height, labelPinned, lift, scale,
                            contrastRing, ringIn);
                    composer.i0(labelLayer);
                    labelLayerSlot = labelLayer;
                }
                n.H_2.b(label, androidx.compose.ui.graphics.a_2.a(labelModifier, (l3.c_2) labelLayerSlot), labelStyle,
                        2, false, 1, 0, composer, 1597440, 936);
            } else {
                finalLabelPinned = labelPinned;
                composer.Y(1024180525);
            }
            composer.r();
            composer.q();
        } else {
            // Taken when the check above found nothing changed. The incoming values are passed on
            // to the recompose scope as they arrived.
            composer.T();
            finalLabelPinned = labelPinned;
            finalSkipFocus = skipFocus;
        }
        // When a scope exists, it receives a ComposableInvoker holding the resolved modifier,
        // skipFocus, showLabel and labelPinned, together with the original changed and defaults.
        A.H0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposableInvoker(entry, width, height, focusRequester, enabled, highlighted,
                    enterIndex, onFocused, onClick, onLongPress, tileModifier, finalSkipFocus, showLabel,
                    finalLabelPinned, changed, defaults);
        }
    }

    /**
     * Unboxes the state's Boolean; a null value throws on unboxing.
     */
    public static final boolean isFocused(A.l0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Same unboxing as isFocused, named for the pressed flag.
     */
    public static final boolean isPressed(A.l0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * When skip is true nothing starts. Otherwise three separate actions go to w3.B_2.q on the
     * same scope: one moves offset toward (x, y), and the others move offsetX toward x and offsetY
     * toward y.
     */
    public static final void animateRing(boolean skip, w3.z_2 scope, l.c_2 offset, l.c_2 offsetX,
            l.c_2 offsetY, float x, float y) {
        if (skip) {
            return;
        }
        w3.B_2.q(scope, null, new DualTargetAnimation(offset, x, y, null, 0), 3);
        w3.B_2.q(scope, null, new FloatAnimation(offsetX, x, null, 0), 3);
        w3.B_2.q(scope, null, new FloatAnimation(offsetY, y, null, 1), 3);
    }

    // Size after the focused scale-up, rounded so that the growth is an even number of pixels.
    public static final int scaledEvenSize(float size) {
        int rounded = o3.a_2.m0(size);
        // 0.14999998F is 1.15F - 1.0F in float arithmetic, the focused growth from targetScale.
        // The amount added to the first m0 result is a value times 2, so the growth is even.
        return o3.a_2.m0(rounded * 0.14999998F / 2.0F) * 2 + rounded;
    }

    /**
     * The key array's order differs from the parameter order, but it lists every parameter. A
     * change to any of them produces a different key, and the factory receives the same values.
     */
    public static final IndicatorStyle cachedRing(float cornerRadius, float strokeWidth, float inset,
            float glow, int width, int height) {
        // The key array starts with "ring", unlike the arrays in tileRim ("tile-rim") and
        // tileShadow ("shadow"). Equal numbers passed to different helpers therefore never build
        // identical arrays.
        return (IndicatorStyle) BitmapBlur.getOrCompute(
                X2.n_2.J(new Object[]{"ring", width, height, cornerRadius, strokeWidth, inset, glow}),
                new ShadowBitmapFactory(strokeWidth, inset, glow, cornerRadius, width, height));
    }

    public static final Path roundRectPath(float cornerRadius, int width, int height, float outset) {
        // Grows the rectangle by outset on every side and the corner radius by the same amount.
        // With outset 2, width 100 and radius 12, the rectangle spans -2 to 102 with radius 14.
        float start = -outset;
        return BitmapBlur.roundRect(new S.c_2(start, start, width + outset, height + outset), cornerRadius + outset,
                0.0F, 12).path;
    }

    public static final Paint strokePaint(float strokeWidth, long color) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the stroked edges are anti-aliased.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(T.q_2.r(color));
        return paint;
    }

    public static final T.h_2 tileRim(int width, int height, float radius, float thickness, float intensity) {
        // Every argument is part of the key, so, for example, a different intensity yields a
        // separate entry rather than reusing the old result.
        return (T.h_2) BitmapBlur.getOrCompute(
                X2.n_2.J(new Object[]{"tile-rim", width, height, radius, thickness, intensity}),
                new RoundedMaskBitmap(width, height, radius, thickness, intensity));
    }

    public static final WeightedSpacing tileShadow(float radius, int width, int height, float spread) {
        // The key lists width and height before radius and spread, while ShadowLambda takes spread
        // first. Both orders must be kept when editing either side.
        return (WeightedSpacing) BitmapBlur.getOrCompute(
                X2.n_2.J(new Object[]{"shadow", width, height, radius, spread}),
                new ShadowLambda(spread, width, height, radius));
    }

    // Scales the layer so that at full focus its size matches scaledEvenSize.
    public static final void applyScale(T.N_2 layer, float scale) {
        // Maps the animated scale to progress 0 at 1.0 and 1 at 1.15F. At 1.075, for example,
        // progress is about 0.5, halfway to the even-size factor.
        float progress = (scale - 1.0F) / 0.14999998F;
        // layer.x packs the width as float bits in its high 32 bits and the height in its low 32
        // bits. Each axis gets factor (scaledEvenSize(size)/size - 1) * progress + 1, which is 1
        // at progress 0; n receives the width factor and q the height factor.
        layer.n((scaledEvenSize(Float.intBitsToFloat((int) (layer.x >> 32))) / Float.intBitsToFloat((int) (layer.x >> 32))
                - 1.0F) * progress + 1.0F);
        layer.q((scaledEvenSize(Float.intBitsToFloat((int) (layer.x & 0xffffffffL)))
                / Float.intBitsToFloat((int) (0xffffffffL & layer.x)) - 1.0F) * progress + 1.0F);
    }
}
