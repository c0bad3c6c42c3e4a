/** Stand-in for AndroidX lifecycle-viewmodel's ViewModelStoreOwner (androidx.lifecycle): an activity or fragment that keeps ViewModels. */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
