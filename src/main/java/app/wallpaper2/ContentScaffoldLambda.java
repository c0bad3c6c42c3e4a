/*
 * Holds a view model and five callbacks from construction. On each invoke it passes them
 * unchanged, with the composer, to AppShelfKt.ShowAppShelf and then returns Unit.
 */
package app.wallpaper2;

import app.home.LauncherViewModel;
import app.main.ComposeHelper;
import app.main.Composer;

/** Composable content that forwards its captured state to ShowAppShelf. */
public final class ContentScaffoldLambda implements l3.e_2.ByInvoke {

   /**
    * The trailing int parameter is not stored.
    */
   public ContentScaffoldLambda(
           LauncherViewModel stateHolder2, functions.Function2 content2,
           functions.Callback leading2, functions.Callback trailing2,
           functions.Callback title2, functions.Action footer2, int i) {
      this.stateHolder = stateHolder2;
      this.content = content2;
      this.leading = leading2;
      this.trailing = trailing2;
      this.title = title2;
      this.footer = footer2;
   }

   public final LauncherViewModel stateHolder;
   public final functions.Function2 content;
   public final functions.Callback leading;
   public final functions.Callback trailing;
   public final functions.Callback title;
   public final functions.Action footer;

   @Override
   public Object invoke(Object composer, Object stateValue) {
      Composer composer2 = (Composer) composer;
      // The change flags come from ComposeHelper.updateFlags(9) rather than from the stateValue
      // argument, which this method does not read.
      int changed = ComposeHelper.updateFlags(9);

      AppShelfKt.ShowAppShelf(stateHolder, content, leading, trailing, title, footer,composer2, changed);

         return base.Unit.INSTANCE;
   }
}
