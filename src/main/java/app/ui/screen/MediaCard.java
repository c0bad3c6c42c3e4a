/*
 * Draws the content of one pressable media card: a column that holds a thumbnail box and then a
 * title. The thumbnail stacks the loaded image, a selection badge, a play or HDMI icon chosen by
 * item kind, and a progress overlay, and its border width and colour follow the pressed and
 * selected states. Before drawing, it remembers a DismissCoroutine for the current state and
 * action and hands it, together with the current pressed value, to ComposeHelper.effect. Every
 * layout node follows one sequence: startReusableNode, create or reuse the node, set the measure
 * policy, local map, composite hash and modifier, add the children, then end(true).
 */
package app.ui.screen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import app.arrangement.Arrangements;
import app.arrangement.Boxes;
import app.arrangement.ColumnMeasurePolicy;
import app.arrangement.Columns;
import app.arrangement.PressableScope;
import app.canvas.CanvasShape;
import app.canvas.ColorValues;
import app.canvas.ImageData;
import app.canvas.Shapes;
import app.compose.ModifierMaterializer;
import app.draw.Canvases;
import app.functions.Action;
import app.functions.Callback;
import app.functions.Function2;
import app.functions.Function4;
import app.icons.AppColors;
import app.icons.AppTypography;
import app.icons.IconGlyph;
import app.icons.SymbolIcons;
import app.layout.Alignment;
import app.layout.Alignments;
import app.layout.Modifier;
import app.layout.ModifierCompanion;
import app.main.ComposeHelper;
import app.main.Composer;
import app.main.ComposerConstants;
import app.main.ComposerOutlines;
import app.main.LocalMap;
import app.main.MutableState;
import app.main.ReadableState;
import app.measure.MeasurePolicy;
import app.media.ItemInfo;
import app.media.ItemKind;
import app.media.WallpaperRepository;
import app.nodes.NodeConstructor;
import app.nodes.NodeOps;
import app.nodes.NodeSetter;
import app.task.GlassPressState;
import app.shapes.RoundedShapes;
import app.support.CommonFunctions;
import app.text.ViewTagHelper;
import app.textstyle.TextStyles;
import app.wallpaper2.CanvasDrawLambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCard implements l3.g_2.ByInvoke {
    /**
     * it is the action that the remembered DismissCoroutine runs if the card is still pressed when
     * the block executes.
     */
    public final Action it;
    public final boolean selected;
    public final ItemInfo item;
    public final boolean loading;
    /**
     * image is read on every composition; a null value leaves the thumbnail without a canvas.
     */
    public final ReadableState image;
    /**
     * progress shows as a percentage only within 0 to 100, while loading decides whether the
     * overlay appears at all.
     */
    public final int progress;

    public MediaCard(Action action, boolean selected, ItemInfo itemInfo, boolean loading, MutableState image, int progress) {
        this.it = action;
        this.selected = selected;
        this.item = itemInfo;
        this.loading = loading;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemInfo itemInfo = this.item;
        ItemKind itemType = itemInfo.kind;
        PressableScope pressableScope = (PressableScope) obj;
        GlassPressState glassPressState = (GlassPressState) obj2;
        Composer composer = (Composer) obj3;
        // Because the Integer is unboxed, a null fourth argument throws NullPointerException.
        int changedFlags = (Integer) obj4;
        Alignment centerAlignment = Alignments.center;
        // Both checks throw before any composer call, so a null scope or state fails before the
        // composer is used.
        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(glassPressState, "state");
        // When neither bit 0x10 nor bit 0x20 is set, the caller gave no answer about the state, so
        // the composer is asked. Bit 0x40 selects changedInstance over changed, and the answer
        // adds 32 for changed or 16 for unchanged.
        if ((changedFlags & 0x30) == 0) {
            changedFlags |= ((changedFlags & 0x40) == 0 ? composer.changed(glassPressState) : composer.changedInstance(glassPressState)) ? 32 : 16;
        }
        // The second argument is false only for flags with 0x10 and 0x80 set and 0x01 clear, such
        // as 0x90. When the call returns false, the body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x91) != 144)) {
            Boolean pressedKey = glassPressState.getPressed();
            // stateChanged is true when the state slot reads 32, or when bit 0x40 is set and
            // changedInstance reports a new instance.
            boolean stateChanged = (changedFlags & 0x70) == 32 || (changedFlags & 0x40) != 0 && composer.changedInstance(glassPressState);
            Action action = this.it;
            boolean invalid = stateChanged | composer.changed(action);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            // The block is rebuilt whenever the state or the action changed, or on first
            // composition when the slot holds the empty marker, so it never pairs an outdated
            // action with an outdated state.
            if (invalid || objRememberedValue == empty) {
                objRememberedValue = new DismissCoroutine(glassPressState, action, null, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            ComposeHelper.effect(composer, pressedKey, (Function2) objRememberedValue);

            // Card column: thumbnail box followed by the title
            float cardWidth = 168;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // cardWidth is passed both to the column's modifier and to the thumbnail's modifier.
            Modifier columnModifier = d_2.i(companion, cardWidth);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            long columnHash = composer.compositeKeyHash;
            // The 64-bit key is folded into an int by XORing its high and low halves; for example,
            // 0x0000000300000005 gives 6.
            int columnCompositeHash = (int) (columnHash ^ columnHash >>> 32);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeConstructor constructor = NodeOps.constructor;
            // A node is created with the constructor while inserting and reused otherwise. This
            // must come before the update calls, which set properties on that current node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeHelper.update(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            ComposeHelper.update(composer, columnLocalMap, setLocalMap);
            NodeSetter setCompositeHash = NodeOps.setCompositeHash;
            // The composite hash is written only while inserting or when the remembered value
            // differs, so an unchanged hash costs no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnCompositeHash)) {
                ComposerOutlines.applyCompositeHash(columnCompositeHash, composer, columnCompositeHash, setCompositeHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeHelper.update(composer, columnMaterialized, setModifier);

            // Thumbnail box with background and state-dependent border
            Modifier sized = d_2.h(companion, cardWidth, 94);
            // cornerRadius is passed both to the clip shape and to the border shape.
            float cornerRadius = 12;
            Modifier clipped = androidx.compose.ui.graphics.a_2.b(sized, RoundedShapes.rounded(cornerRadius), 518143);
            long cardBackground = AppColors.cardBackground;
            CanvasShape rectangle = Shapes.rectangle;
            Modifier withBackground = androidx.compose.foundation.a_2.a(clipped, cardBackground, rectangle);
            boolean pressedNow = glassPressState.getPressed();
            boolean isSelected = this.selected;
            // The width is 1 only when the card is neither pressed nor selected, and 3 in every
            // other case.
            float borderWidth = !pressedNow && !isSelected ? (float) 1 : 3;
            long borderColor;
            // Pressed takes precedence over selected: pressed gives the full accent, selected
            // alone gives the accent at 0.55 alpha, and neither gives cardBorder.
            if (glassPressState.getPressed()) {
                borderColor = AppColors.accent;
            } else if (isSelected) {
                borderColor = ColorValues.withAlpha(0.55F, AppColors.accent);
            } else {
                borderColor = AppColors.cardBorder;
            }
            Modifier bordered = CommonFunctions.border(withBackground, borderWidth, borderColor, RoundedShapes.rounded(cornerRadius));
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.boxStart);
            long boxHash = composer.compositeKeyHash;
            int boxCompositeHash = (int) (boxHash ^ boxHash >>> 32);
            LocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, bordered);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(composer, boxPolicy, setMeasurePolicy);
            ComposeHelper.update(composer, boxLocalMap, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeHash)) {
                ComposerOutlines.applyCompositeHash(boxCompositeHash, composer, boxCompositeHash, setCompositeHash);
            }
            ComposeHelper.update(composer, boxMaterialized, setModifier);
            ImageData imageData = (ImageData) this.image.getValue();
            // Each branch opens a replace group with its own key, so switching between no image
            // and an image replaces the group's content instead of reusing the other branch's
            // slots.
            if (imageData == null) {
                composer.startReplaceGroup(1173541604);
            } else {
                composer.startReplaceGroup(1173541605);
                Modifier fill = d_2.c;
                boolean imageChanged = composer.changedInstance(imageData);
                Object drawBlock = composer.rememberedValue();
                // The draw lambda is rebuilt only when a different ImageData instance arrives, or
                // on first use.
                if (imageChanged || drawBlock == empty) {
                    drawBlock = new CanvasDrawLambda((T.h_2) imageData, 2);
                    composer.updateRememberedValue(drawBlock);
                }
                Canvases.canvas(fill, (Callback) drawBlock, composer, 6);
            }
            // This end closes whichever replace group the image branch opened.
            composer.end(false);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;

            // Selection badge
            if (isSelected) {
                // The badge is a nested box holding a check icon in onAccent and is drawn only for
                // selected cards. The end(true) closes its node, and the end(false) that follows
                // closes its replace group.
                composer.startReplaceGroup(1173816327);
                Modifier badgeModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(d_2.g(androidx.compose.foundation.layout.a_2.e(boxScope.align(Alignments.badgeCorner),
                        7), 22), RoundedShapes.circle, 518143), AppColors.accent, rectangle);
                MeasurePolicy badgePolicy = Boxes.boxPolicy(centerAlignment);
                long badgeHash = composer.compositeKeyHash;
                int badgeCompositeHash = (int) (badgeHash ^ badgeHash >>> 32);
                LocalMap badgeLocalMap = composer.currentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.update(composer, badgePolicy, setMeasurePolicy);
                ComposeHelper.update(composer, badgeLocalMap, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), badgeCompositeHash)) {
                    ComposerOutlines.applyCompositeHash(badgeCompositeHash, composer, badgeCompositeHash, setCompositeHash);
                }
                ComposeHelper.update(composer, badgeMaterialized, setModifier);
                long checkColor = AppColors.onAccent;
                SymbolIcons.Icon(IconGlyph.Check, checkColor, 13, null, 0.0F, composer, 390, 24);
                composer.end(true);
            } else {
                // Each empty else branch in this method uses this same key and draws nothing.
                composer.startReplaceGroup(1148341209);
            }
            composer.end(false);

            // Play icon for live, video and catalog entries that have a video
            String str2 = itemInfo.id;
            ItemKind live = ItemKind.Live;
            // && binds before ||, so hasCatalogVideo is consulted only for Catalog items, while
            // Live and Video items always get the play icon.
            if (itemType == live || itemType == ItemKind.Video
                    || itemType == ItemKind.Catalog && WallpaperRepository.hasCatalogVideo(str2)) {
                composer.startReplaceGroup(1174401235);
                long playColor = ColorValues.light;
                Modifier playModifier = androidx.compose.foundation.layout.a_2.e(boxScope.align(Alignments.iconCorner), 7);
                SymbolIcons.Icon(IconGlyph.Play, playColor, 22, playModifier, 0.0F, composer, 438, 16);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1148341209);
                composer.end(false);
            }
            // Source items get a centred HDMI icon, and the end(false) after the branch closes
            // either group.
            if (itemType == ItemKind.Source) {
                composer.startReplaceGroup(1174685350);
                long hdmiColor = ColorValues.light;
                Modifier hdmiModifier = boxScope.align(centerAlignment);
                SymbolIcons.Icon(IconGlyph.Hdmi, hdmiColor, 34, hdmiModifier, 0.0F, composer, 438, 16);
            } else {
                composer.startReplaceGroup(1148341209);
            }
            composer.end(false);

            // Progress overlay
            if (this.loading) {
                composer.startReplaceGroup(1174838521);
                // The overlay box uses dark at 0.45 alpha with the rectangle shape and centres its
                // label.
                Modifier overlayModifier = androidx.compose.foundation.a_2.a(d_2.c,
                        ColorValues.withAlpha(0.45F, ColorValues.dark), rectangle);
                MeasurePolicy overlayPolicy = Boxes.boxPolicy(centerAlignment);
                long overlayHash = composer.compositeKeyHash;
                int overlayCompositeHash = (int) (overlayHash ^ overlayHash >>> 32);
                LocalMap overlayLocalMap = composer.currentCompositionLocalMap();
                Modifier overlayMaterialized = ModifierMaterializer.materialize(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.update(composer, overlayPolicy, setMeasurePolicy);
                ComposeHelper.update(composer, overlayLocalMap, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), overlayCompositeHash)) {
                    ComposerOutlines.applyCompositeHash(overlayCompositeHash, composer, overlayCompositeHash, setCompositeHash);
                }
                ComposeHelper.update(composer, overlayMaterialized, setModifier);
                int progress = this.progress;
                // For example, progress 42 shows "42%", while -1 or 101 shows the ellipsis
                // character.
                ViewTagHelper.text(progress >= 0 && progress < 101 ? progress + "%" : "\u2026", null,
                        TextStyles.copy(AppTypography.label, ColorValues.light, 0L, null, 0L, null, 0, 16777214), 0, false, 0, 0, composer, 0, 1018);
                composer.end(true);
            } else {
                composer.startReplaceGroup(1148341209);
            }
            composer.end(false);
            // This end(true) closes the thumbnail box node that was opened before the image, once
            // all of its children have been added.
            composer.end(true);
            // The spacer between the thumbnail and the title takes a modifier built from 6.
            ViewTagHelper.spacer(composer, d_2.d(companion, 6));
            String title;
            // The "videos:mine" id takes its title from a string resource inside its own group.
            // Other items use their name after an empty group with a different key, so both
            // branches leave a group at this point.
            if (Intrinsics.areEqual(str2, "videos:mine")) {
                title = ComposerOutlines.stringInGroup(composer, -2109350728, 2131493206, composer, false);
            } else {
                composer.startReplaceGroup(-2109349164);
                composer.end(false);
                title = itemInfo.name;
            }
            // The title colour follows the pressed state, which is read again at this point.
            ViewTagHelper.text(title, null, TextStyles.copy(AppTypography.label, glassPressState.getPressed() ? AppColors.textPressed : AppColors.textNormal, 0L, null, 0L, null, 0, 16777214), 2, false, 1,
                    0, composer, 1597440, 938);
            // This end(true) closes the column node opened for the whole card.
            composer.end(true);
        } else {
            // When shouldExecute returns false, the composer skips this whole group instead of
            // rebuilding the card.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
