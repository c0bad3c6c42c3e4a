/*
 * Packs two unrelated actions into one class. The constructor used fixes kind, and the four Object
 * fields hold that constructor's arguments in order until invoke casts them back. Kind 0 reports
 * an entry when no model is present; kind 1 restarts a float animation only when its start or end
 * value changed.
 */
package app.wallpaper2;

import app.installer.AppEntry;
import app.installer.ItemModel;

/** Action with two variants selected by {@link #kind}: an entry callback and a float animation retarget. */
public final class StateUpdateAction implements l3.a_2.ByInvoke {

   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public StateUpdateAction(ItemModel model, functions.Function2 function, AppEntry entry, ItemModel raw) {
      kind = 0;
      first = model;
      second = function;
      third = entry;
      fourth = raw;
   }

   /**
    * The third parameter, though named animationSpec, is the end value; the MotionSpec is the spec
    * handed to TargetAnimation.
    */
   public StateUpdateAction(Float float1, animation.FloatStateHolder floatStateHolder, Float animationSpec, animation.MotionSpec value) {
      kind = 1;
      first = float1;
      second = floatStateHolder;
      third = animationSpec;
      fourth = value;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0: {
            ItemModel model = (ItemModel) first;
            functions.Function2 function = (functions.Function2) second;
            AppEntry entry = (AppEntry) third;
            ItemModel raw = (ItemModel) fourth;

            // With a non-null model nothing happens, and entry must be non-null when model is
            // null.
            if (model == null) {
               function.invoke(entry.packageName, raw);
            }
            return base.Unit.INSTANCE;
         }
         default: {
            Float float1 = (Float) first;
            animation.FloatStateHolder floatStateHolder = (animation.FloatStateHolder) second;
            Float animationSpec = (Float) third;
            animation.MotionSpec value = (animation.MotionSpec) fourth;

            // Float.equals compares by value. A holder running from 0 to 1 that is given 0 and 1
            // is left alone, while 0 and 0.5 replaces the animation and resets completed and
            // pending.
            if (!float1.equals(floatStateHolder.startValue) || !animationSpec.equals(floatStateHolder.endValue)) {
               floatStateHolder.startValue = float1;
               floatStateHolder.endValue = animationSpec;
               floatStateHolder.currentAnimation = new animation.TargetAnimation(value, animation.AnimationSpecs.floatConverter, float1, animationSpec, null);
               floatStateHolder.runState.active.setValue(Boolean.TRUE);
               floatStateHolder.completed = false;
               floatStateHolder.pending = true;
            }
            return base.Unit.INSTANCE;
         }
      }
   }
}
