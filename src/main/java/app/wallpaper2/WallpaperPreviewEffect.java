/*
 * Commits targetScreen into outInfo through SurfaceRenderer.commit only when both captured flags
 * are false, targetScreen holds a non-null value and the animatable currently reads exactly 0f. In
 * every other case it returns Unit without side effects.
 */
package app.wallpaper2;

import app.main.MutableState;

/** Effect that commits the target state once both flags are off and the animation rests at zero. */
public final class WallpaperPreviewEffect extends coroutines.SuspendLambda implements l3.e_2.ByInvoke {

   public final boolean secondArg;
   public final boolean glassPressState;
   public final animation.Animatable animatable;
   public final MutableState targetScreen;
   public final MutableState outInfo;

   public WallpaperPreviewEffect(boolean secondArg, boolean glassPressState, animation.Animatable animatable, MutableState target, MutableState outInfo, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.secondArg = secondArg;
      this.glassPressState = glassPressState;
      this.animatable = animatable;
      this.targetScreen = target;
      this.outInfo = outInfo;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      WallpaperPreviewEffect effect = (WallpaperPreviewEffect) create((kotlin.coroutines.Continuation) continuation, (async.CoroutineScope) coroutineScope);
      kotlin.Unit unit = base.Unit.INSTANCE;
      // The return value of invokeSuspend is discarded; invoke always returns Unit.
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
      MutableState target = this.targetScreen;
      MutableState outInfo = this.outInfo;
      // Each invocation gets a fresh instance carrying the same flags, animatable and states.
      return new WallpaperPreviewEffect(this.secondArg, this.glassPressState, this.animatable, target, outInfo, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      results.Failures.rethrowIfFailure(result);
      if (this.secondArg || glassPressState) {
         return base.Unit.INSTANCE;
      }
      MutableState array3 = this.targetScreen;
      // The comparison is exact: a value of 0.001f skips the commit, while -0.0f counts as zero.
      if (array3.getValue() == null || ((java.lang.Number) this.animatable.currentValue()).floatValue() != 0.0f) {
         return base.Unit.INSTANCE;
      }
      MutableState array = this.outInfo;
      SurfaceRenderer.commit(array3, array);
      return base.Unit.INSTANCE;
   }
}
