/*
 * Captures forty-one values at construction, including lists, flags, sizes, state holders,
 * animatables, callbacks, an Android Context, a HashMap and a FocusRequester. On each invoke it
 * forwards all of them to AppShelfKt.ShelfContent, together with the scope, composer and int it
 * receives. It keeps no state of its own beyond these final fields.
 */
package app.wallpaper2;

import android.content.Context;

import app.home.LauncherViewModel;
import app.home.HomeDestination;
import app.main.Composer;
import app.main.MutableState;
import app.main.ReadableState;


import java.util.HashMap;
import java.util.List;

/** Composable content that forwards its captured state to ShelfContent. */
public final class PanelContentLambda implements l3.f_2.ByInvoke {

   public final List actions;
   /**
    * padding, itemCount and radiusSize are the three int fields; only their position in the
    * constructor and in the ShelfContent call tells them apart.
    */
   public final int padding;
   public final int itemCount;
   public final F0.c_2 statesUpdater;
   /**
    * enableSnap, enabled and isFluidFree are the three boolean fields and are likewise told apart
    * only by position.
    */
   public final boolean enableSnap;
   /**
    * progressAnimatable, colorAnimatable, lazyLayersTracker, dragDistanceAnimatable,
    * snapAnimatable and frameRateAnimatable all have type l.c_2.
    */
   public final l.c_2 progressAnimatable;
   public final HomeDestination overlayState;
   public final int radiusSize;
   public final w3.z_2 coroutineScope;
   public final boolean enabled;
   /**
    * selectedState, titleState, canvasState, startRadiusState, separatorMarginState,
    * collapsedHeigth, dragState, focusState and pressState all have type A.l0_2, so these nine
    * depend entirely on argument position.
    */
   public final A.l0_2 selectedState;
   public final LauncherViewModel viewModel;
   public final String title;
   /**
    * countProvider, onFilterChanged and highlightColor share type l3.c_2, and layersTracker and
    * onCategoryCleared share type l3.a_2.
    */
   public final l3.c_2 countProvider;
   public final l3.e_2 onSortChanged;
   public final l3.c_2 onFilterChanged;
   public final Context context;
   public final l3.c_2 highlightColor;
   public final l3.a_2 layersTracker;
   public final boolean isFluidFree;
   public final OverlayController controller;
   public final SessionHolder sessionHolder;
   public final z3.o_2 coroutineDispatcher;
   public final l3.a_2 onCategoryCleared;
   public final A.l0_2 titleState;
   public final l.c_2 colorAnimatable;
   /**
    * listState and pagerState share type A.m1_2.
    */
   public final A.m1_2 listState;
   public final l.c_2 lazyLayersTracker;
   public final l.c_2 dragDistanceAnimatable;
   public final l.c_2 snapAnimatable;
   public final A.l0_2 canvasState;
   public final A.l0_2 startRadiusState;
   public final l.c_2 frameRateAnimatable;
   public final A.m1_2 pagerState;
   /**
    * Held by reference, as is actions, so entries the caller adds or removes later are visible to
    * ShelfContent on the next invoke.
    */
   public final HashMap cache;
   public final A.l0_2 separatorMarginState;
   public final A.l0_2 collapsedHeigth;
   public final A.l0_2 dragState;
   public final A.l0_2 focusState;
   public final A.l0_2 pressState;
   public final androidx.compose.ui.focus.FocusRequester modelList;

   /**
    * Each parameter is stored in the field of the same name with no checks, so null values reach
    * ShelfContent unchanged.
    */
   public PanelContentLambda(
           List actions, int padding, int itemCount, F0.c_2 statesUpdater,
           boolean enableSnap, l.c_2 progressAnimatable, HomeDestination overlayState, int radiusSize,
           w3.z_2 coroutineScope, boolean enabled, A.l0_2 selectedState,
           LauncherViewModel viewModel, String title, l3.c_2 countProvider,
           l3.e_2 onSortChanged, l3.c_2 onFilterChanged,
           Context context, l3.c_2 highlightColor,
           l3.a_2 layersTracker, boolean isFluidFree, OverlayController controller,
           SessionHolder sessionHolder, z3.o_2 coroutineDispatcher,
           l3.a_2 onCategoryCleared, A.l0_2 titleState,
           l.c_2 colorAnimatable, A.m1_2 listState, l.c_2 lazyLayersTracker,
           l.c_2 dragDistanceAnimatable, l.c_2 snapAnimatable,
           A.l0_2 canvasState, A.l0_2 startRadiusState, l.c_2 frameRateAnimatable,
           A.m1_2 pagerState, HashMap cache, A.l0_2 separatorMarginState,
           A.l0_2 collapsedHeigth,
           A.l0_2 dragState, A.l0_2 focusState, A.l0_2 pressState,
           androidx.compose.ui.focus.FocusRequester modelList) {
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
    * The parameter names do not match their use: the first argument is cast to the layout scope
    * and the second to the composer. An argument of any other runtime type throws
    * ClassCastException here.
    */
   @Override
   public Object invoke(Object focusRequester, Object paddingValues, Object contentPadding) {
      androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) focusRequester;
      A.v_2 composer = (A.v_2) paddingValues;
      // The third argument must be an Integer, or the cast throws. It is passed unchanged as the
      // last argument of ShelfContent.
      int layoutDirection = ((Integer) contentPadding).intValue();
      // The argument order must match ShelfContent exactly: every field in declaration
      // order, followed by scope, composer and the int. Many neighbours share a type, so a swap
      // still compiles.
      AppShelfKt.ShelfContent(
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
      // The result of ShelfContent is not used; callers always get Unit.
      return base.Unit.INSTANCE;
   }
}
