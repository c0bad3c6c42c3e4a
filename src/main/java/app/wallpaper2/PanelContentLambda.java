package app.wallpaper2;

import android.content.Context;

import app.home.LauncherViewModel;
import app.home.HomeDestination;
import app.main.Composer;
import app.main.MutableState;
import app.main.ReadableState;

import graphics.DrawScope;

import java.util.HashMap;
import java.util.List;

/** Composable content that forwards its captured state to LayoutShelfContent. */
public final class PanelContentLambda implements l3.f_2.ByInvoke {

   /**
    * These are the values captured when the lambda is built. All are final, so every invocation
    * forwards the same references.
    */
   public final List actions;
   public final int padding;
   public final int itemCount;
   public final DrawScope statesUpdater;
   public final boolean enableSnap;
   public final animation.Animatable progressAnimatable;
   public final HomeDestination overlayState;
   public final int radiusSize;
   public final async.CoroutineScope coroutineScope;
   public final boolean enabled;
   public final MutableState selectedState;
   public final LauncherViewModel viewModel;
   public final String title;
   public final functions.Callback countProvider;
   public final functions.Function2 onSortChanged;
   public final functions.Callback onFilterChanged;
   public final Context context;
   public final functions.Callback highlightColor;
   public final functions.Action layersTracker;
   public final boolean isFluidFree;
   public final OverlayController controller;
   public final SessionHolder sessionHolder;
   public final dispatch.Dispatcher coroutineDispatcher;
   public final functions.Action onCategoryCleared;
   public final MutableState titleState;
   public final animation.Animatable colorAnimatable;
   public final ReadableState listState;
   public final animation.Animatable lazyLayersTracker;
   public final animation.Animatable dragDistanceAnimatable;
   public final animation.Animatable snapAnimatable;
   public final MutableState canvasState;
   public final MutableState startRadiusState;
   public final animation.Animatable frameRateAnimatable;
   public final ReadableState pagerState;
   public final HashMap cache;
   public final MutableState separatorMarginState;
   public final MutableState collapsedHeigth;
   public final MutableState dragState;
   public final MutableState focusState;
   public final MutableState pressState;
   public final snapshot.Colors modelList;

   /**
    * Each argument is stored unchanged in the field of the same name. State and animation holders
    * are stored by reference, so later changes to their contents are seen when invoked.
    */
   public PanelContentLambda(
           List actions, int padding, int itemCount, DrawScope statesUpdater,
           boolean enableSnap, animation.Animatable progressAnimatable, HomeDestination overlayState, int radiusSize,
           async.CoroutineScope coroutineScope, boolean enabled, MutableState selectedState,
           LauncherViewModel viewModel, String title, functions.Callback countProvider,
           functions.Function2 onSortChanged, functions.Callback onFilterChanged,
           Context context, functions.Callback highlightColor,
           functions.Action layersTracker, boolean isFluidFree, OverlayController controller,
           SessionHolder sessionHolder, dispatch.Dispatcher coroutineDispatcher,
           functions.Action onCategoryCleared, MutableState titleState,
           animation.Animatable colorAnimatable, ReadableState listState, animation.Animatable lazyLayersTracker,
           animation.Animatable dragDistanceAnimatable, animation.Animatable snapAnimatable,
           MutableState canvasState, MutableState startRadiusState, animation.Animatable frameRateAnimatable,
           ReadableState pagerState, HashMap cache, MutableState separatorMarginState,
           MutableState collapsedHeigth,
           MutableState dragState, MutableState focusState, MutableState pressState,
           snapshot.Colors modelList) {
      this.actions = actions;
      this.padding = padding;
      this.itemCount = itemCount;
      this.statesUpdater = statesUpdater;
      this.enableSnap = enableSnap;
      this.progressAnimatable = progressAnimatable;
      this.overlayState = overlayState;
      this.radiusSize = radiusSize;
      this.coroutineScope = coroutineScope;
      this.enabled = enabled;
      this.selectedState = selectedState;
      this.viewModel = viewModel;
      this.title = title;
      this.countProvider = countProvider;
      this.onSortChanged = onSortChanged;
      this.onFilterChanged = onFilterChanged;
      this.context = context;
      this.highlightColor = highlightColor;
      this.layersTracker = layersTracker;
      this.isFluidFree = isFluidFree;
      this.controller = controller;
      this.sessionHolder = sessionHolder;
      this.coroutineDispatcher = coroutineDispatcher;
      this.onCategoryCleared = onCategoryCleared;
      this.titleState = titleState;
      this.colorAnimatable = colorAnimatable;
      this.listState = listState;
      this.lazyLayersTracker = lazyLayersTracker;
      this.dragDistanceAnimatable = dragDistanceAnimatable;
      this.snapAnimatable = snapAnimatable;
      this.canvasState = canvasState;
      this.startRadiusState = startRadiusState;
      this.frameRateAnimatable = frameRateAnimatable;
      this.pagerState = pagerState;
      this.cache = cache;
      this.separatorMarginState = separatorMarginState;
      this.collapsedHeigth = collapsedHeigth;
      this.dragState = dragState;
      this.focusState = focusState;
      this.pressState = pressState;
      this.modelList = modelList;
   }

   /**
    * The arguments arrive as (scope, composer, int), whatever the parameter names say.
    */
   @Override
   public Object invoke(Object focusRequester, Object paddingValues, Object contentPadding) {
      // The first argument must be of this scope type, or the cast throws ClassCastException.
      androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) focusRequester;
      Composer composer = (Composer) paddingValues;
      // The third argument must be an Integer, or the cast throws. It is passed unchanged as the
      // last argument of LayoutShelfContent.
      int layoutDirection = ((Integer) contentPadding).intValue();
      // The argument order must match LayoutShelfContent exactly: every field in declaration
      // order, followed by scope, composer and the int. Many neighbours share a type, so a swap
      // still compiles.
      AppShelfKt.LayoutShelfContent(
              this.actions, this.padding, this.itemCount, this.statesUpdater,
              this.enableSnap, this.progressAnimatable, this.overlayState,
              this.radiusSize, this.coroutineScope, this.enabled, this.selectedState,
              this.viewModel, this.title, this.countProvider, this.onSortChanged,
              this.onFilterChanged, this.context,
              this.highlightColor, this.layersTracker, this.isFluidFree,
              this.controller, this.sessionHolder, this.coroutineDispatcher,
              this.onCategoryCleared, this.titleState, this.colorAnimatable,
              this.listState, this.lazyLayersTracker, this.dragDistanceAnimatable,
              this.snapAnimatable, this.canvasState, this.startRadiusState,
              this.frameRateAnimatable, this.pagerState, this.cache, this.separatorMarginState,
              this.collapsedHeigth, this.dragState, this.focusState,
              this.pressState, this.modelList, scope, composer, layoutDirection);
      // The result of LayoutShelfContent is not used; callers always get Unit.
      return base.Unit.INSTANCE;
   }
}
