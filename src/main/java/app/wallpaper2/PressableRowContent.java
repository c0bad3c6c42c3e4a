/*
 * Emits one row node by hand for a pressable entry. It builds the modifier and the row measure
 * policy, starts a node, creates or reuses it, and sets the measure policy, locals, key hash and
 * modifier. It then emits an icon, a one-line label, a dot when selected and a trailing
 * description when one is given. Colors follow the press state passed in: the background animates
 * between a pressed color and clear, and the icon, label and description each switch colors on
 * press.
 */
package app.wallpaper2;

import animation.AnimationSpecs;

import app.canvas.ColorConverter;
import app.canvas.ColorUtils;
import app.canvas.Shape;
import app.icons.AnimationTokens;
import app.icons.IconColors;
import app.icons.IconGlyph;
import app.icons.IconTextStyles;
import app.icons.SymbolIcons;
import app.main.ComposeHelper;
import app.main.ComposeHelperKt;
import app.main.Composer;
import app.main.LocalMap;
import app.main.ReadableState;
import app.task.GlassPressState;

import materializer.Materializer;
import modifier.Alignments;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeSetters;
import rows.Arrangements;
import rows.RowMeasurePolicy;
import rows.RowPolicies;
import rows.Spacers;
import shapes.Shapes;
import typography.TextStyle;
import ui.ColorAnimations;
import ui.UiUtils;

/** Row content for a pressable entry: icon, label, optional marker dot and optional trailing text. */
public final class PressableRowContent implements l3.g_2.ByInvoke {

   /**
    * When true, the icon and label use the accent color at rest and a fixed ARGB color while
    * pressed.
    */
   public final boolean subtitle;
   public final IconGlyph icon;
   /**
    * When non-null, this color replaces the default description color.
    */
   public final ColorUtils accentColor;
   public final boolean selected;
   public final String content;
   public final String description;

   /**
    * Parameter names and order differ from the fields. The arguments arrive as subtitle flag,
    * icon, label text, selected flag, description and accent color, and are stored in subtitle,
    * icon, content, selected, description and accentColor.
    */
   public PressableRowContent(boolean subTitle, IconGlyph titleLabel, String title, boolean closeText, String emptyText, ColorUtils closeIcon) {

      this.subtitle = subTitle;
      this.icon = titleLabel;
      this.accentColor = closeIcon;
      this.selected = closeText;
      this.content = title;
      this.description = emptyText;
   }

   /**
    * Only the second and third arguments are read: the press state and the composer.
    */
   @Override
   public Object invoke(Object rowScope, Object alignment, Object composable, Object spacing) {
      GlassPressState glassPressState = (GlassPressState) alignment;
      Composer currentComposer = (Composer) composable;

      // The target color flips with the press state on each recomposition, and the animation
      // carries the background between pressedBackground and clear.
      ReadableState rowBgColor =
              ColorAnimations.animate(
                      (glassPressState.getPressed()
                              ? IconColors.pressedBackground
                              : ColorUtils.clear),
                    AnimationSpecs.timed(140, 2, AnimationTokens.easing),"row-bg",currentComposer,
                      432);

      // There are four cases: pressed with subtitle uses the fixed ARGB value, pressed without
      // subtitle uses pressedContent, at rest with subtitle uses accent, and otherwise content.
      long contentColor;
      if (glassPressState.getPressed()) {
         if (subtitle) {
            contentColor = ColorConverter.fromArgb(4292280341L);
         } else {
            contentColor = IconColors.pressedContent;
         }
      } else {
         contentColor = subtitle ? IconColors.accent : IconColors.content;
      }

      ModifierCompanion companion = ModifierCompanion.INSTANCE;

      Modifier row = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
      // The same 12 serves as the radius of the rounded shape and as the spacing between the row's
      // children.
      float gap = 12;
      row = androidx.compose.ui.graphics.a_2.b(row, Shapes.rounded(gap), 518143);

      long bgColor = ((ColorUtils) rowBgColor.getValue()).value;
      Shape rectangle = ColorConverter.rectangle;
      row = androidx.compose.foundation.layout.a_2.f(
              androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.a(row, bgColor, rectangle), 44),
              14, 0);

      VerticalAlignment centerVertically = Alignments.centerVertically;
      RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(
              Arrangements.spacedBy(gap),
              centerVertically,currentComposer,0x36);

      long compoundKey = currentComposer.compoundKey;
      // Folds the 64-bit compound key into an int by XOR of its high and low halves; a key of
      // 0x100000002 gives 1 ^ 2 = 3.
      int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
      LocalMap locals = currentComposer.currentLocals();
      Modifier materialized = Materializer.materialize(currentComposer,row);

      NodeFactory factory = NodeSetters.factory;
      currentComposer.startNode();

      // During first composition the node is created from the factory; otherwise the existing node
      // is reused. The final endGroup(true) closes this node.
      if (currentComposer.inserting) {
         currentComposer.createNode(factory);
      } else {
         currentComposer.useNode();
      }

      ComposeHelper.set(
              currentComposer, measurePolicy, NodeSetters.measurePolicy);
      ComposeHelper.set(
              currentComposer,
              locals,
              NodeSetters.locals);
      KeyHashSetter keyHashSetter = NodeSetters.keyHash;

      // The key hash is written only on insertion or when the remembered value differs, so an
      // unchanged key causes no update.
      if (currentComposer.inserting
              ||
              !checks.Checks.equal(currentComposer.rememberedValue(),
                      keyHash)) {

         ComposeHelperKt.setKeyHash(keyHash,
                 currentComposer, keyHash, keyHashSetter);
      }

      ComposeHelper.set(
              currentComposer, materialized,
              NodeSetters.modifier);

      SymbolIcons.drawGlyphWithModifier(this.icon, contentColor, 18, null, 0.0f,currentComposer, 0x180, 24);

      androidx.compose.ui.text.TextStyle style = TextStyle.withColor(IconTextStyles.title, contentColor, 0L, null, 0L , null, 0, 0x00FFFFFE);

      Modifier weight = UiUtils.textModifier();

      text.ViewTagHelper.text(
              this.content, weight,
              style,2, false,1,
              0, currentComposer,1597440,
              936);

      // Both branches open a group, so the shared endGroup(false) below always has one to close.
      // The dot branch uses its own key, so its slot layout differs from the empty case.
      if (selected) {
         currentComposer.startGroup(176318117);

         Modifier backgroundModifier = androidx.compose.foundation.layout.d_2.g(companion,8);
         backgroundModifier = androidx.compose.ui.graphics.a_2.b(backgroundModifier, Shapes.circle, 518143);
         backgroundModifier = androidx.compose.foundation.a_2.a(backgroundModifier, IconColors.accent, rectangle);

         Spacers.spacer(backgroundModifier, currentComposer,0);
      } else {
         currentComposer.startGroup(170518265);
      }

      currentComposer.endGroup(false);

      String description = this.description;
      if (description != null) {
         currentComposer.startGroup(176575076);

         ColorUtils color2 = accentColor;
         // Pressed with an accent gives the accent at 0.9 alpha, and an accent at rest is used
         // unchanged. Pressed without an accent gives pressedContent at 0.6 alpha; otherwise the
         // color is muted.
         long descriptionColor = color2 != null && glassPressState.getPressed()
                 ? ColorUtils.withAlpha(0.9f, color2.value)
                 : color2 != null
                         ? color2.value
                         : glassPressState.getPressed()
                                 ? ColorUtils.withAlpha(0.6f, IconColors.pressedContent)
                                 : IconColors.muted;

         androidx.compose.ui.text.TextStyle style1 = TextStyle.withColor(IconTextStyles.subtitle, descriptionColor, 0L, null, 0L , null, 0, 0x00FFFFFE);

         text.ViewTagHelper.text(
                 description, androidx.compose.foundation.layout.d_2.j(0.0F, 200, 1),
                 style1,2, false,1,
                 0, currentComposer,1597488,
                 936);
      } else {
         // The empty branch reuses the key of the unselected-dot branch; it still opens a group
         // for the endGroup(false) that follows.
         currentComposer.startGroup(170518265);
      }

      currentComposer.endGroup(false);

      currentComposer.endGroup(true);

      return base.Unit.INSTANCE;
   }
}
