package app.main;

import app.functions.Callback;

/**
 * Creates a disposable in onCreate and disposes of it in onDestroy.
 */
public final class LifecycleHolder
    implements LifecycleListener {
  public final Callback factory;
  public Disposable scope;

  public LifecycleHolder(Callback factory) {
    this.factory = factory;
  }

  @Override
  public final void onCreate() {
    this.scope = (Disposable) this.factory.invoke(ComposeHelper.DEFAULT_SCOPE);
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onDestroy() {
    Disposable disposable = this.scope;
    if (disposable != null) {
      disposable.dispose();
    }
    // Clearing the field makes a second onDestroy do nothing.
    this.scope = null;
  }
}
