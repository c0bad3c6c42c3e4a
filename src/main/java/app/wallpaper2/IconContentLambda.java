/*
 * Three singletons, told apart by kind, draw content in the color passed as the first argument.
 * Kind 0 draws a left chevron icon, while kind 1 and any other kind draw a caption-styled label
 * from a string resource. Each branch follows one pattern: unpack the color, composer and change
 * flags, ask the composer whether the color changed when the caller left that open, then emit
 * content or skip the group.
 */
package app.wallpaper2;

import app.canvas.ColorUtils;
import app.icons.IconTextStyles;
import app.main.Composer;

import typography.TextStyle;

/** Content lambdas drawing a chevron icon or one of two labels in the passed color. */
public final class IconContentLambda implements l3.f_2.ByInvoke {
   /**
    * Only 0 and 1 have their own branches; any other value takes the default label branch.
    */
   public final int kind;

   public static final IconContentLambda chevronIconContent = new IconContentLambda(0);
   public static final IconContentLambda firstIconContent = new IconContentLambda(1);
   public static final IconContentLambda secondIconContent = new IconContentLambda(2);

   public IconContentLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object iconColor, Object composer, Object stateValue) {
      switch (kind) {
         case 0: {
            long color = ((ColorUtils) iconColor).value;
            Composer composer2 = (Composer) composer;
            int changed = ((Number) stateValue).intValue();

            // When neither bit 2 nor bit 4 is set, the color's change state is unknown, so the
            // composer decides: changed 0 becomes 4 if the color differs from last time, otherwise
            // 2.
            if ((changed & 6) == 0) {
               changed |= composer2.changed(color) ? 4 : 2;
            }
            // With changed 2 the masked value is 2, not 18, so the second argument is true. It is
            // false only when bits 2 and 16 are set and bit 1 is clear.
            if (composer2.shouldCompose(changed & 1,(changed & 0x13) != 18)) {
               // Shifting left by 3 moves the color bits into the next parameter slot: changed 4
               // gives 32, and 32 | 0x186 is 0x1A6.
               app.icons.SymbolIcons.Icon(app.icons.IconGlyph.ChevronLeft, color, 18,null, 0.0f, composer2, (changed << 3) & 0x70 | 0x186,24);
            } else {
               composer2.skipGroup();
            }

            return base.Unit.INSTANCE;
         }
         case 1: {
            long color = ((ColorUtils) iconColor).value;
            Composer composer2 = (Composer) composer;
            int changed = ((Number) stateValue).intValue();

            if ((changed & 6) == 0) {
               changed |= composer2.changed(color) ? 4 : 2;
            }
            if (composer2.shouldCompose(changed & 1,(changed & 0x13) != 18)) {
               String label = text.ViewTagHelper.string(2131493023, composer2);

               text.ViewTagHelper.text(
                       label,
                       null,
                     TextStyle.withColor(IconTextStyles.caption, color, 0L, null, 0L, null,
                               0,16777214
                     ),
                       0, false,0,0,
                    composer2, 0,1018
               );
            } else {
               composer2.skipGroup();
            }

            return base.Unit.INSTANCE;
         }
         default: {
            long color = ((ColorUtils) iconColor).value;
            Composer composer2 = (Composer) composer;
            int changed = ((Number) stateValue).intValue();

            if ((changed & 6) == 0) {
               changed |= composer2.changed(color) ? 4 : 2;
            }
            if (composer2.shouldCompose(changed & 1,(changed & 0x13) != 18)) {
               // This branch differs from kind 1 only in the string resource id.
               String label = text.ViewTagHelper.string(2131493024, composer2);

               text.ViewTagHelper.text(
                       label,
                       null,
                     TextStyle.withColor(IconTextStyles.caption, color, 0L, null, 0L, null,
                               0, 16777214
                     ),
                       0, false,0,0,
                    composer2, 0,1018
               );
            } else {
               composer2.skipGroup();
            }

            return base.Unit.INSTANCE;
         }
      }
   }
}
