/*
 * Places the captured placeable at the two padding values rounded to whole pixels. The vertical
 * position is raised to at least 24 converted through toPx for the placement scope, while the
 * horizontal position is not clamped.
 */
package app.wallpaper2;

import app.aerial2.AerialPanel;
import app.main.ComposeHelperKt;

import layout.Placeable;
import layout.PlacementScope;

/** Layout block that places the content at the given offsets, keeping the vertical offset at or above a minimum. */
public final class PaddedLayoutMeasure implements l3.c_2.ByInvoke {

   public final Placeable placeable;
   public final float horizontalPadding;
   public final float verticalPadding;

   public PaddedLayoutMeasure(Placeable placeable, float hPadding, float vPadding) {
      this.placeable = placeable;
      this.horizontalPadding = hPadding;
      this.verticalPadding = vPadding;
   }

   @Override
   public Object invoke(Object scope) {
      PlacementScope layoutScope = (PlacementScope) scope;

      int xPosition = AerialPanel.roundFloat(horizontalPadding);
      int yPosition = AerialPanel.roundFloat(verticalPadding);
      int minHeight = ComposeHelperKt.toPx(24, layoutScope);

      // For example, a vertical padding of 10.4 rounds to 10; if toPx(24) gives 63, the content is
      // placed at y 63 instead.
      if (yPosition < minHeight) {
         yPosition = minHeight;
      }

      PlacementScope.place(layoutScope, placeable, xPosition, yPosition);

      return base.Unit.INSTANCE;

   }
}
