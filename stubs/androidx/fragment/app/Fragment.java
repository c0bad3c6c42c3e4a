/**
 * Stand-in for AndroidX's Fragment (androidx.fragment.app): a piece of an activity's screen with its own
 * lifecycle. Its FragmentManager calls onAttach, onCreate, onCreateView (the view goes into the
 * container view), onViewCreated, onActivityCreated, onStart, onResume and back down to onDetach as the
 * host activity moves and as transactions add and remove it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int ACTIVITY_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    int containerId;
    String tag;
    boolean added;
    boolean removing;
    boolean detached;
    boolean userVisibleHint = true;
    ViewGroup container;
    View view;
    private Bundle arguments;
    private final int contentLayoutId;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    // ---- lifecycle callbacks for subclasses ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    // ---- accessors ----

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public View getView() {
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            if (host == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.moveToState(Math.min(state, RESUMED));
        }
        return childFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (containerId != 0 ? " id=0x" + Integer.toHexString(containerId) : "")
                + (tag != null ? " tag=" + tag : "") + "}";
    }

    // ---- state machine, driven by FragmentManager ----

    /** Moves this fragment up or down, one state at a time, to target. */
    final void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    host = fragmentManager.host;
                    parentFragment = fragmentManager.parent;
                    if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                        lifecycleRegistry = new LifecycleRegistry(this);
                    }
                    onAttach(host);
                    state = ATTACHED;
                    break;
                case ATTACHED:
                    onCreate(null);
                    state = CREATED;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    if (!detached) createView();
                    onActivityCreated(null);
                    state = ACTIVITY_CREATED;
                    afterActivityCreated();
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    state = STARTED;
                    afterStart();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                case STARTED:
                    onResume();
                    state = RESUMED;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
                default:
                    return;
            }
            if (childFragmentManager != null) childFragmentManager.moveToState(state);
        }
        while (state > target) {
            if (childFragmentManager != null) childFragmentManager.moveToState(state - 1);
            switch (state) {
                case RESUMED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    state = STARTED;
                    break;
                case STARTED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    afterStop();
                    state = ACTIVITY_CREATED;
                    break;
                case ACTIVITY_CREATED:
                    destroyView();
                    state = CREATED;
                    break;
                case CREATED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    if (viewModelStore != null && !host.isChangingConfigurations()) viewModelStore.clear();
                    state = ATTACHED;
                    break;
                case ATTACHED:
                    onDetach();
                    host = null;
                    parentFragment = null;
                    childFragmentManager = null;
                    state = INITIALIZING;
                    break;
                default:
                    return;
            }
        }
    }

    final void createView() {
        ViewGroup parentView = null;
        if (containerId != 0) {
            View found = parentFragment != null && parentFragment.view != null
                    ? parentFragment.view.findViewById(containerId) : host.findViewById(containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                        + " for fragment " + this);
            }
            parentView = (ViewGroup) found;
        }
        container = parentView;
        view = onCreateView(host.getLayoutInflater(), parentView, null);
        if (view != null) {
            if (parentView != null) parentView.addView(view);
            onViewCreated(view, null);
        }
    }

    /** Hooks for DialogFragment, which shows its dialog around the same steps. */
    void afterActivityCreated() {
    }

    void afterStart() {
    }

    void afterStop() {
    }

    void beforeDestroyView() {
    }

    final void destroyView() {
        beforeDestroyView();
        onDestroyView();
        if (view != null && container != null) container.removeView(view);
        view = null;
        container = null;
    }
}
