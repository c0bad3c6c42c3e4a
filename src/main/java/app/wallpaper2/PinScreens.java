/*
 * Builds a four-digit PIN prompt from composable functions. pinDialog shows an animated overlay
 * with back handling, and PinDialogContent renders inside it. pinScreen keeps five remembered
 * states: the typed digits, a first-entry string, an optional message id, the input style and the
 * focus requesters. onDigitEntered applies one digit to states of the same shapes and, once four
 * digits are typed, checks or stores the PIN. keyButton is the shared focusable card used for the
 * choice buttons, digit keys and backspace. Each composable compares its arguments through change
 * flags, skips its body when nothing changed, and leaves a restart block so it can be rerun alone.
 */
package app.wallpaper2;

import android.os.SystemClock;
import app.aerial.settings.AerialSettings;
import app.aerial2.AerialPanel;
import app.animation.AnimationSpecs;
import app.animation.Easing;
import app.canvas.BasicShape;
import app.canvas.ColorConverter;
import app.canvas.ColorUtils;
import app.canvas.Motion;
import app.collections.ArrayHelper;
import app.collections.MapsKt;
import app.core.BadStateException;
import app.core.Pair2;
import app.effects.Failures;
import androidx.compose.ui.focus.FocusRequester;
import app.functions.Action;
import app.functions.Callback;
import kotlin.jvm.functions.Function2;
import app.icons.AnimationTokens;
import app.icons.ColorTokens;
import app.icons.TextStyles;
import app.intrinsics.Intrinsics;
import app.lambdas.ContentLambda;
import app.lambdas.IdGenerator;
import app.layouts.Arrangement;
import app.layouts.Boxes;
import app.layouts.ColumnPolicies;
import app.layouts.ColumnPolicy;
import app.layouts.LayoutPolicy;
import app.layouts.Layouts;
import app.layouts.Spacing;
import app.main.ComposeHelper;
import app.main.ComposeHelperKt;
import app.main.ComposeNode;
import app.main.Composer;
import app.main.ComposerConstants;
import app.main.MutableState;
import app.main.RecomposeScope;
import app.main.ScreensaverCoroutine;
import app.materialize.ModifierMaterializer;
import app.measure.MeasurePolicy;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.Updaters;
import app.shapes.Shape;
import app.shapes.Shapes;
import app.task.GlassUtils;
import app.text.TextStyle;
import app.transitions.EnterTransition;
import app.transitions.ExitTransition;
import app.transitions.Transitions;
import app.ui.Alignment;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierDefaults;
import app.widgets.ViewTagHelper;

public abstract class PinScreens {

    // D-pad key codes (up, down, left, right) mapped to the letters of a directional PIN.
    public static final Object keyMap =
            MapsKt.mapOf(
                    new Pair2(19, 'U'),
                    new Pair2(20, 'D'),
                    new Pair2(21, 'L'),
                    new Pair2(22, 'R')
            );


    /**
     * Draws one clickable card, scaled to 1.08, whose content is a remembered KeyContent built
     * from f5 and content. i5 carries the caller's change flags. In i6, bit 2 marks the focus
     * requester as defaulted (it becomes null) and bit 4 marks f5 as defaulted (it becomes 64).
     * For example, digit keys pass i6 = 4 and backspace passes i6 = 6.
     */
    public static final void keyButton(Action action, FocusRequester colors, float f5, ContentLambda content, Composer composer, final int i5, int i6) {
        FocusRequester colorsC;
        int i7;
        composer.startRestartGroup(-2092579596);
        // Each argument owns a three-bit field: 4 means changed and 2 means unchanged. When the
        // caller already filled the action field (i5 & 6 non-zero), that answer is kept instead of
        // being asked again.
        if ((i5 & 6) == 0) {
            i7 = (composer.changedInstance(action) ? 4 : 2) | i5;
        } else {
            i7 = i5;
        }
        if ((i6 & 2) != 0) {
            // A defaulted argument gets the whole field (48 here, 384 for f5). Both values contain
            // the unchanged bit (16 or 128), so the skip test below treats them as unchanged.
            i7 |= 48;
        } else if ((i5 & 48) == 0) {
            i7 |= composer.changed(colors) ? 32 : 16;
        }
        int i11 = i7;
        if ((i6 & 4) != 0) {
            i11 |= 384;
        } else if ((i5 & 384) == 0) {
            i11 |= composer.changed(f5) ? 256 : 128;
        }
        // 1171 selects bit 0 plus the unchanged bit of each of the four fields (2, 16, 128, 1024).
        // The body is skipped only when the masked value is exactly 1170, meaning all four are
        // unchanged and bit 0 is clear. Digit keys pass i5 = 3072, whose content field already
        // holds 1024.
        if (!composer.shouldExecute(i11 & 1, (i11 & 1171) != 1170)) {
            composer.skipToGroupEnd();
            // When the body is skipped, the focus requester is kept exactly as passed, so the
            // restart block captures it unchanged.
            colorsC = colors;
        } else {
            // Defaults are resolved only when the body runs, so the restart block gets the
            // resolved focus requester and f5 together with the original i6.
            colorsC = (i6 & 2) != 0 ? null : colors;
            if ((i6 & 4) != 0) {
                f5 = 64.0f;
            }
            // (i11 << 6) & 7168 moves the focus-requester field from bits 4–6 to bits 10–12, which
            // is its fourth-argument position on the card. i11 & 14 passes the action field
            // through unchanged. f5 and content reach the card only inside the remembered lambda.
            AerialPanel.ClickableCard(action, null, false, colorsC, 1.08f, null, IdGenerator.rememberComposableLambda(826898071, new KeyContent(f5, content), composer), composer, ((i11 << 6) & 7168) | 1597440 | (i11 & 14), 38);
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block is installed only when a scope comes back, and it holds every
            // argument needed to repeat this call.
            recomposeScopeEndRestartGroup.block = new KeyButtonLambda(action, colorsC, f5, content, i5, i6);
        }
    }


    /**
     * z4 is the visibility flag. pinMode may be null here, unlike in pinScreen, and the change
     * check compares its ordinal, using -1 for null. Both actions must be non-null.
     */
    public static final void pinDialog(final boolean z4, final LockMode pinMode, final Action action, final Action action2, Composer composer, final int i5) {
        Intrinsics.checkNotNullParameter(action, "onDone");
        Intrinsics.checkNotNullParameter(action2, "onCancel");
        composer.startRestartGroup(1042222804);
        // Fields: z4 in bits 1–3, the mode in 4–6, action in 7–9 and action2 in 10–12. The skip
        // test uses the same 1171 and 1170 pattern as keyButton.
        int i8 = i5 | (composer.changed(z4) ? 4 : 2) | (composer.changed(pinMode == null ? -1 : pinMode.ordinal()) ? 32 : 16)
                | (composer.changedInstance(action) ? 256 : 128) | (composer.changedInstance(action2) ? 2048 : 1024);
        if (!composer.shouldExecute(i8 & 1, (i8 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            int i9 = i8 & 14;
            // ((i8 >> 6) & 112) moves action2's field from bits 10–12 down to 4–6, its position as
            // BackHandler's second argument. i9 keeps z4's field in bits 1–3.
            Failures.BackHandler(z4, action2, composer, ((i8 >> 6) & 112) | i9);
            // The mode state is created once from the first mode passed. It is then overwritten
            // only by non-null modes, so a later null leaves the last mode in place for
            // PinDialogContent.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == ComposerConstants.Empty) {
                objRememberedValue = ComposeHelper.rememberState(pinMode);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            if (pinMode != null) {
                mutableState.setValue(pinMode);
            }
            Easing easingInOut = AnimationTokens.easeInOut;
            // Enter is a 200 ms fade plus a 300 ms scale from 94% around the center. Exit is a 150
            // ms fade plus a 150 ms scale.
            EnterTransition enterTransitionA = Transitions.fadeIn(AnimationSpecs.tween(200, 2, easingInOut), 2).plus(Transitions.scaleIn(0.94f, Motion.center, AnimationSpecs.tween(300, 2, AnimationTokens.scaleEasing)));
            ExitTransition exitTransitionA = Transitions.fadeOut(AnimationSpecs.tween(150, 2, easingInOut), 2).plus(Transitions.scaleOut(AnimationSpecs.tween(150, 2, easingInOut)));
            // Shows PinDialogContent with those transitions while z4 is true. i9 forwards z4's
            // change field.
            androidx.compose.animation.b_2.b(
                    z4,
                    androidx.compose.foundation.layout.d_2.c,
                    enterTransitionA,
                    exitTransitionA,
                    null,
                    IdGenerator.rememberComposableLambda(1824527788, new PinDialogContent(mutableState, action, action2), composer),
                    composer,
                    200112 | i9,
                    16
            );
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block keeps the raw pinMode, which may be null, along with i5.
            recomposeScopeEndRestartGroup.block = new ScreensaverLauncher(z4, pinMode, action, action2, i5);
        }
    }

    /**
     * pinMode must be non-null because its ordinal is read at once. action goes to the key and
     * digit handlers, and action2 is wired to a click on the dimmed backdrop.
     */
    public static final void pinScreen(final LockMode pinMode, final Action action, final Action action2, Composer composer, final int i5) {
        BasicShape rectangle = ColorConverter.rectangle;
        Alignment centerVertically = ModifierDefaults.centerVertically;

        composer.startRestartGroup(-244909665);
        // Fields: pinMode in bits 1–3, action in 4–6 and action2 in 7–9. 147 is bit 0 plus the
        // three unchanged bits, so 146 means nothing changed.
        int i8 = i5 | (composer.changed(pinMode.ordinal()) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16)
                | (composer.changedInstance(action2) ? 256 : 128);
        if (!composer.shouldExecute(i8 & 1, (i8 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // The digits typed so far. This state starts empty, the dots read its length, and
            // digit and backspace handlers hold it.
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker = ComposerConstants.Empty;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = ComposeHelper.rememberState("");
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            // A String state. Outside Unlock mode, whether it is null picks between two titles.
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = ComposeHelper.rememberState(null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue2;
            // An optional string-resource id. When set, it replaces the subtitle and switches its
            // color to the error token.
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = ComposeHelper.rememberState(null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState mutableState3 = (MutableState) objRememberedValue3;
            // The input style. It is null until chosen, which shows the two choice buttons instead
            // of dots. TRUE hides the keypad and FALSE shows it. In Unlock mode it starts from
            // AerialSettings.pinArrows; in any other mode it starts null.
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == emptyMarker) {
                objRememberedValue4 = ComposeHelper.rememberState(pinMode == LockMode.Unlock ? (Boolean) AerialSettings.pinArrows.getValue() : null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState mutableState4 = (MutableState) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new FocusRequester();
                composer.updateRememberedValue(objRememberedValue5);
            }
            // colors goes to the '1' key, colors2 to the first choice button, and colors3 to the
            // dot row in the TRUE style. All three are also handed to ScreensaverCoroutine.
            FocusRequester colors = (FocusRequester) objRememberedValue5;
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new FocusRequester();
                composer.updateRememberedValue(objRememberedValue6);
            }
            FocusRequester colors2 = (FocusRequester) objRememberedValue6;
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = new FocusRequester();
                composer.updateRememberedValue(objRememberedValue7);
            }
            FocusRequester colors3 = (FocusRequester) objRememberedValue7;
            Boolean directional = (Boolean) mutableState4.getValue();
            Object objRememberedValueEffect = composer.rememberedValue();
            if (objRememberedValueEffect == emptyMarker) {
                // The coroutine object is built once, with the three focus requesters and the
                // style state.
                objRememberedValueEffect = new ScreensaverCoroutine(colors2, colors3, colors, mutableState4, null, 3);
                composer.updateRememberedValue(objRememberedValueEffect);
            }
            // The current style value is passed to the effect as its key.
            ComposeHelper.effect(composer, directional, (Function2) objRememberedValueEffect);
            // Unlock always gets one title. Any other mode shows one title while the String state
            // is null and another once it is set.
            int resId = pinMode == LockMode.Unlock ? 2131493021 : (String) mutableState2.getValue() == null ? 2131493019 : 2131493018;
            // A null style gives one subtitle. TRUE and FALSE each give one id for Create and
            // another for every other mode, so there are four more ids.
            int resId2 = (Boolean) mutableState4.getValue() == null ? 2131493025 : Intrinsics.areEqual((Boolean) mutableState4.getValue(), Boolean.TRUE) ? pinMode == LockMode.Create ? 2131493016 : 2131493017 : pinMode == LockMode.Create ? 2131493020 : 2131493022;
            // Dims the screen with 45% black on a rectangle and routes a click there to action2.
            Modifier modifierA = androidx.compose.foundation.a_2.a(AerialPanel.withDismissClick(androidx.compose.foundation.layout.d_2.c, action2), ColorUtils.withAlpha(0.45f, ColorUtils.black), rectangle);
            int i18 = i8 & 14;
            int i19 = i8 & 112;
            // i18 == 4 or i19 == 32 means pinMode or action was flagged as changed. Only then is
            // the key handler rebuilt, because the states it captures are the same remembered
            // objects on every pass.
            int keyChanged = (i18 == 4 ? 1 : 0) | (i19 == 32 ? 1 : 0);
            Object objRememberedValue8 = composer.rememberedValue();
            if (keyChanged != 0 || objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = new KeyHandler(mutableState4, mutableState, pinMode, action, mutableState3, mutableState2);
                composer.updateRememberedValue(objRememberedValue8);
            }
            // The key handler is attached to the backdrop modifier, so it sees key events from the
            // whole screen.
            Modifier modifierB = androidx.compose.ui.input.key.a_2.b(modifierA, (Callback) objRememberedValue8);
            MeasurePolicy measurePolicyD = Boxes.measurePolicy(ModifierDefaults.center);
            long j = composer.compositeKeyHash;
            // The 64-bit composite key is folded to an int by XOR-ing its two halves. Below, it is
            // written to the node only while inserting or when it differs from the remembered
            // value. The same emit sequence repeats for each layout node in this method.
            int i9 = (int) ((j >>> 32) ^ j);
            ComposeNode composeNodeCurrentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier modifierA2 = ModifierMaterializer.materialize(composer, modifierB);
            NodeFactory nodeFactory = Updaters.factory;
            // Every startNode here needs a matching end(true) later in the same order. A new node
            // is created only while inserting; otherwise the existing node is reused.
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = Updaters.setMeasurePolicy;
            ComposeHelper.updateNode(composer, measurePolicyD, nodeSetter);
            NodeSetter nodeSetter2 = Updaters.setLocalMap;
            ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope, nodeSetter2);
            NodeSetter nodeSetter3 = Updaters.setCompositeKeyHash;
            if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i9))) {
                ComposeHelperKt.reconcileNode(i9, composer, i9, nodeSetter3);
            }
            NodeSetter nodeSetter4 = Updaters.setModifier;
            ComposeHelper.updateNode(composer, modifierA2, nodeSetter4);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            M.m_2 modifierWithSwipeInput = AerialPanel.withSwipeInput(emptyModifier);
            float f5 = 28;
            // Gives the card swipe input and the glass effect with 28, then applies 36 and 28
            // through the layout call.
            Modifier modifierF = androidx.compose.foundation.layout.a_2.f(GlassUtils.applyLiquidGlass(modifierWithSwipeInput, f5), 36, f5);
            HorizontalAlignment centerHorizontally = ModifierDefaults.centerHorizontally;
            // The card lays out its children from the top, centered horizontally.
            LayoutPolicy measurePolicyA = Layouts.measurePolicy(Arrangement.top, centerHorizontally, composer, 48);
            long j5 = composer.compositeKeyHash;
            int i10 = (int) ((j5 >>> 32) ^ j5);
            ComposeNode composeNodeCurrentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier modifierL = ModifierMaterializer.materialize(composer, modifierF);
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.updateNode(composer, measurePolicyA, nodeSetter);
            ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope2, nodeSetter2);
            if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i10))) {
                ComposeHelperKt.reconcileNode(i10, composer, i10, nodeSetter3);
            }
            ComposeHelper.updateNode(composer, modifierL, nodeSetter4);
            // This group is closed inside whichever branch below runs, not at this level.
            composer.startReplaceGroup(426203253);
            ViewTagHelper.text(ViewTagHelper.stringResource(resId, composer), null, TextStyles.title, 0, false, 0, 0, composer, 384, 1018);
            ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, 6));
            Integer num = (Integer) mutableState3.getValue();
            // A set message id takes priority over resId2.
            String strN = ViewTagHelper.stringResource(num != null ? num.intValue() : resId2, composer);
            androidx.compose.ui.text.TextStyle textStyleA = TextStyle.copy(TextStyles.body, (Integer) mutableState3.getValue() != null ? ColorTokens.error : ColorTokens.subtitle, 0L, null, 0L, null, 3, 16744446);
            ViewTagHelper.text(strN, androidx.compose.foundation.layout.d_2.j(0.0f, 340, 1), textStyleA, 0, false, 0, 0, composer, 48, 1016);
            // No style chosen yet, so two choice buttons are shown in place of dots and keypad.
            if ((Boolean) mutableState4.getValue() == null) {
                composer.startReplaceGroup(426546112);
                ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, 22));
                ColumnPolicy measurePolicyB = ColumnPolicies.measurePolicy(Arrangement.spacedBy(12), centerVertically, composer, 6);
                long j6 = composer.compositeKeyHash;
                int i11 = (int) ((j6 >>> 32) ^ j6);
                ComposeNode composeNodeCurrentCompositionLocalScope3 = composer.currentCompositionLocalScope();
                Modifier modifierL2 = ModifierMaterializer.materialize(composer, emptyModifier);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelper.updateNode(composer, measurePolicyB, nodeSetter);
                ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope3, nodeSetter2);
                if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i11))) {
                    ComposeHelperKt.reconcileNode(i11, composer, i11, nodeSetter3);
                }
                ComposeHelper.updateNode(composer, modifierL2, nodeSetter4);
                Object objRememberedValue9 = composer.rememberedValue();
                if (objRememberedValue9 == emptyMarker) {
                    // Both choice actions are remembered once. Each is a StateAction holding the
                    // style state, built with a different kind: 8 here and 9 below.
                    objRememberedValue9 = new StateAction(mutableState4, 8);
                    composer.updateRememberedValue(objRememberedValue9);
                }
                float f2 = 150;
                // The 150 passed as f5 is kept because i6 = 0. The second button passes i6 = 2, so
                // its focus requester becomes null.
                keyButton((Action) objRememberedValue9, colors2, f2, KeyLabels.firstOptionLabel, composer, 3510, 0);
                Object objRememberedValue10 = composer.rememberedValue();
                if (objRememberedValue10 == emptyMarker) {
                    objRememberedValue10 = new StateAction(mutableState4, 9);
                    composer.updateRememberedValue(objRememberedValue10);
                }
                keyButton((Action) objRememberedValue10, null, f2, KeyLabels.secondOptionLabel, composer, 3462, 2);
                // Closes, in order, the button row node, this branch's group, and the group opened
                // before the title.
                composer.end(true);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(418923367);
                composer.end(false);
                ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, 18));
                Spacing spacingG = Arrangement.spacedBy(16);
                // Only the TRUE style ties colors3 to the dot row. In the FALSE style, colors sits
                // on the '1' key instead.
                Modifier modifierC = Intrinsics.areEqual((Boolean) mutableState4.getValue(), Boolean.TRUE)
                        ? androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.b(emptyModifier, colors3), false, 3) : emptyModifier;

                ColumnPolicy measurePolicyB2 = ColumnPolicies.measurePolicy(spacingG, centerVertically, composer, 6);
                long j7 = composer.compositeKeyHash;
                int i12 = (int) ((j7 >>> 32) ^ j7);
                ComposeNode composeNodeCurrentCompositionLocalScope4 = composer.currentCompositionLocalScope();
                Modifier modifierL3 = ModifierMaterializer.materialize(composer, modifierC);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelper.updateNode(composer, measurePolicyB2, nodeSetter);
                ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope4, nodeSetter2);
                if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i12))) {
                    ComposeHelperKt.reconcileNode(i12, composer, i12, nodeSetter3);
                }
                ComposeHelper.updateNode(composer, modifierL3, nodeSetter4);
                composer.startReplaceGroup(-1451417401);
                // One dot per PIN digit, filled for digits already entered.
                for (int i13 = 0; i13 < 4; i13++) {
                    Modifier modifierG = androidx.compose.foundation.layout.d_2.g(emptyModifier, 14);
                    Shape shape = Shapes.circle;
                    // For example, with "12" typed, dots 0 and 1 fill with the accent color and
                    // dots 2 and 3 stay transparent. All four keep a 1.5 accent border on a
                    // 14-sized circle.
                    Boxes.box(Failures.border(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(modifierG, shape,
                            518143), i13 < ((String) mutableState.getValue()).length() ? ColorTokens.accent : ColorUtils.transparent, rectangle), 1.5f,
                            ColorTokens.accent, shape), composer, 0);
                }
                composer.end(false);
                composer.end(true);
                if (Intrinsics.areEqual((Boolean) mutableState4.getValue(), Boolean.TRUE)) {
                    // In the TRUE style this closes the group opened before the title, and no
                    // keypad follows.
                    composer.end(false);
                } else {
                    ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, 22));
                    // Keypad rows; a space leaves a gap and '<' is the backspace key.
                    Iterable listListOf = ArrayHelper.listOf(new String[]{"123", "456", "789", " 0<"});
                    float f2 = 12;
                    LayoutPolicy measurePolicyA3 = Layouts.measurePolicy(Arrangement.spacedBy(f2), ModifierDefaults.start, composer, 6);
                    long j9 = composer.compositeKeyHash;
                    int i15 = (int) ((j9 >>> 32) ^ j9);
                    ComposeNode composeNodeCurrentCompositionLocalScope6 = composer.currentCompositionLocalScope();
                    Modifier modifierL5 = ModifierMaterializer.materialize(composer, emptyModifier);
                    NodeFactory nodeFactory2 = Updaters.factory;
                    composer.startNode();
                    if (composer.isInserting) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.updateNode(composer, measurePolicyA3, Updaters.setMeasurePolicy);
                    ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope6, Updaters.setLocalMap);
                    NodeSetter nodeSetter5 = Updaters.setCompositeKeyHash;
                    if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i15))) {
                        ComposeHelperKt.reconcileNode(i15, composer, i15, nodeSetter5);
                    }
                    ComposeHelper.updateNode(composer, modifierL5, Updaters.setModifier);
                    composer.startReplaceGroup(-114930679);
                    // Each row string becomes its own row node, closed by end(true) at the end of
                    // the loop body.
                    for (String str : (Iterable<String>) listListOf) {
                        ColumnPolicy measurePolicyB3 = ColumnPolicies.measurePolicy(Arrangement.spacedBy(f2), centerVertically, composer, 6);
                        long j10 = composer.compositeKeyHash;
                        int i16 = (int) ((j10 >>> 32) ^ j10);
                        ComposeNode composeNodeCurrentCompositionLocalScope7 = composer.currentCompositionLocalScope();
                        Modifier modifierL6 = ModifierMaterializer.materialize(composer, emptyModifier);
                        NodeFactory nodeFactory3 = Updaters.factory;
                        composer.startNode();
                        if (composer.isInserting) {
                            composer.createNode(nodeFactory3);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.updateNode(composer, measurePolicyB3, Updaters.setMeasurePolicy);
                        ComposeHelper.updateNode(composer, composeNodeCurrentCompositionLocalScope7, Updaters.setLocalMap);
                        NodeSetter nodeSetter6 = Updaters.setCompositeKeyHash;
                        if (composer.isInserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i16))) {
                            ComposeHelperKt.reconcileNode(i16, composer, i16, nodeSetter6);
                        }
                        ComposeHelper.updateNode(composer, modifierL6, Updaters.setModifier);
                        composer.startReplaceGroup(-1711353423);
                        for (int i17 = 0; i17 < str.length(); i17++) {
                            char cCharAt = str.charAt(i17);
                            if (cCharAt != ' ') {
                                if (cCharAt != '<') {
                                    composer.startReplaceGroup(-1578244828);
                                    // The digit handler is rebuilt when pinMode or action changed,
                                    // or when this slot last held a different character. The
                                    // character is written into the slot so the next pass can
                                    // compare against it.
                                    int keyChanged2 = (i18 == 4 ? 1 : 0) | (i19 == 32 ? 1 : 0);
                                    Object objNextSlot = composer.nextSlot();
                                    int charChanged;
                                    if (objNextSlot instanceof Character && cCharAt == ((Character) objNextSlot).charValue()) {
                                        charChanged = 0;
                                    } else {
                                        composer.updateValue(cCharAt);
                                        charChanged = 1;
                                    }
                                    Object objRememberedValue13 = composer.rememberedValue();
                                    if ((charChanged | keyChanged2) != 0 || objRememberedValue13 == emptyMarker) {
                                        // The String state and the message state are passed as
                                        // mutableState3 then mutableState2, the reverse of their
                                        // declaration order.
                                        objRememberedValue13 = new DigitHandler(cCharAt, mutableState, mutableState3, mutableState2, mutableState4, pinMode, action);
                                        composer.updateRememberedValue(objRememberedValue13);
                                    }
                                    // Only the '1' key receives a focus requester. i6 = 4 makes f5
                                    // fall back to 64, so the 0.0f passed here is not used.
                                    keyButton((Action) objRememberedValue13, cCharAt == '1' ? colors : null, 0.0f, IdGenerator.rememberComposableLambda(-446292522, new DigitContent(cCharAt), composer), composer, 3072, 4);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-1578248685);
                                    Object objRememberedValue15 = composer.rememberedValue();
                                    if (objRememberedValue15 == emptyMarker) {
                                        // Built once and holding only the typed-digits state,
                                        // since it needs nothing else that can change.
                                        objRememberedValue15 = new BackspaceHandler(mutableState);
                                        composer.updateRememberedValue(objRememberedValue15);
                                    }
                                    // i6 = 6 defaults both the focus requester, to null, and f5,
                                    // to 64.
                                    keyButton((Action) objRememberedValue15, null, 0.0f, KeyLabels.backspaceLabel, composer, 3078, 6);
                                    composer.end(false);
                                }
                            } else {
                                composer.startReplaceGroup(-1578251125);
                                // The space cell becomes an empty 64 by 48 gap, keeping 0 under 8
                                // in the row above.
                                ViewTagHelper.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, 64, 48));
                                composer.end(false);
                            }
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                    // Closes the row loop's group, the keypad column node, and the group opened
                    // before the title.
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                }
            }
            // Closes the card column node and then the backdrop box node.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Stores the three arguments and i5, with 3 as the kind DeferredAction is built with.
            recomposeScopeEndRestartGroup.block = new DeferredAction((Object) pinMode, (Object) action, (Object) action2, i5, 3);
        }
    }


    /**
     * mutableState holds the typed digits. mutableState2 receives a message id or null,
     * mutableState3 holds a first entry or null, and mutableState4 is the input style. A digit
     * arriving when four are already held is ignored.
     */
    public static final void onDigitEntered(char c, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, LockMode pinMode, Action action) {
        if (((String) mutableState.getValue()).length() < 4) {
            mutableState.setValue(((String) mutableState.getValue()) + c);
            // Reaching four digits decides the outcome. The buffer is then cleared at the end
            // whichever branch ran, unless an unexpected ordinal throws first.
            if (((String) mutableState.getValue()).length() == 4) {
                String str = (String) mutableState.getValue();
                int iOrdinal = pinMode.ordinal();
                // Ordinal 0 checks the entry. Only the hash of the typed digits is compared with
                // AerialSettings.pinHash; a mismatch shows an error id and leaves pinLockedUntil
                // unchanged.
                if (iOrdinal == 0) {
                    Intrinsics.checkNotNullParameter(str, "pin");
                    if (!Intrinsics.areEqual(AerialSettings.hashPin(str), AerialSettings.pinHash)) {
                        mutableState2.setValue(Integer.valueOf(2131493027));
                    } else {
                        // Stays unlocked for ten minutes.
                        AerialSettings.pinLockedUntil = SystemClock.elapsedRealtime() + 600000L;
                        action.invoke();
                    }
                } else {
                    // Only ordinals 0 and 1 are handled; any other ordinal throws before the
                    // buffer is cleared.
                    if (iOrdinal != 1) {
                        throw new BadStateException(0);
                    }
                    // Example: the first "1234" is stored and the message cleared. A second "1234"
                    // saves the PIN and calls action. A second "1235" drops the stored entry and
                    // shows a mismatch id, so entry restarts from step one.
                    String str2 = (String) mutableState3.getValue();
                    if (str2 == null) {
                        mutableState3.setValue(str);
                        mutableState2.setValue(null);
                    } else if (str2.equals(str)) {
                        // The second argument is true only for the TRUE style; both null and FALSE
                        // give false.
                        AerialSettings.setPin(str, Intrinsics.areEqual((Boolean) mutableState4.getValue(), Boolean.TRUE));
                        action.invoke();
                    } else {
                        mutableState3.setValue(null);
                        mutableState2.setValue(Integer.valueOf(2131493026));
                    }
                }
                // Clears the buffer so the dots empty and a new attempt can start.
                mutableState.setValue("");
            }
        }
    }
}
