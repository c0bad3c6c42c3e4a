/** Stand-in for AndroidX lifecycle-viewmodel's ViewModel (androidx.lifecycle): data kept by a ViewModelStore until its owner is finished. */
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
