/*
 * Measures one child with the incoming constraints and reports a shorter height: the baseline (or
 * the full height) minus a shift derived from offset. The child is placed through
 * PlaceableWithOffset using that same shift.
 */
package app.wallpaper2;

import app.aerial2.AerialPanel;
import app.snapshot.PlaceableWithOffset;
import F0.Constraints;
import i0.BaselineLine;
import i0.LayoutScope;
import i0.Measurable;
import i0.Placeable;
import l3.Function3;
import m3.Intrinsics;
import X2.Alignments;

public final class BaselineOffsetLayout implements l3.f_2.ByInvoke {

    public final long offset;

    public BaselineOffsetLayout(long j) {
        this.offset = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Measurable measurable = (Measurable) obj2;
        long j = ((Constraints) obj3).value;
        Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        Placeable placeableMeasure = measurable.measure(j);
        int iRoundFloat = placeableMeasure.get(BaselineLine.BASELINE);
        Integer num = iRoundFloat != Integer.MIN_VALUE ? iRoundFloat : null;
        // without a baseline the full measured height is used
        int iIntValue = num != null ? num.intValue() : placeableMeasure.measuredHeight;
        // Example: baseline 100 px and offset 40 px give 100 - 29.08 = 70.92, a shift of about 71
        // and a reported height of about 29. Once the offset is past about 137.6 px the difference
        // goes negative, the shift clamps to 0 and the height stays 100.
        int iRoundFloat2 = AerialPanel.roundFloat(iIntValue - (layoutScope.toPx(this.offset) * 0.727f));
        if (iRoundFloat2 < 0) {
            iRoundFloat2 = 0;
        }
        return layoutScope.layout(placeableMeasure.measuredWidth, iIntValue - iRoundFloat2, Alignments.DEFAULT, new PlaceableWithOffset(placeableMeasure, iRoundFloat2));
    }
}
