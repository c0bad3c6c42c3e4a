/**
 * Stand-in for AndroidX's FragmentManager (androidx.fragment.app): keeps the fragments of one activity
 * (or of one parent fragment), runs their transactions in order on the main thread and moves each of
 * them to the state its host is in.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    int state = Fragment.INITIALIZING;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean executing;
    private boolean destroyed;
    private final Runnable execPending = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f.containerId == id) return f;
        }
        for (Fragment f : active) {
            if (f.containerId == id) return f;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag.equals(f.tag)) return f;
        }
        for (Fragment f : active) {
            if (tag.equals(f.tag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public boolean executePendingTransactions() {
        if (executing) return false;
        boolean didSomething = false;
        while (!pending.isEmpty()) {
            FragmentTransaction t = pending.remove(0);
            execute(t);
            didSomething = true;
        }
        return didSomething;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---- used by FragmentTransaction ----

    void enqueue(FragmentTransaction t) {
        if (destroyed) return;
        pending.add(t);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    void execNow(FragmentTransaction t) {
        if (executing) throw new IllegalStateException("FragmentManager is already executing transactions");
        executePendingTransactions();
        execute(t);
    }

    private void execute(FragmentTransaction t) {
        if (destroyed) return;
        executing = true;
        ArrayList<Fragment> touched = new ArrayList<>();
        try {
            for (FragmentTransaction.Op op : t.ops) {
                Fragment f = op.fragment;
                switch (op.cmd) {
                    case FragmentTransaction.OP_ADD:
                        addFragment(f);
                        break;
                    case FragmentTransaction.OP_REPLACE:
                        for (Fragment old : new ArrayList<>(added)) {
                            if (old != f && old.containerId == f.containerId) {
                                removeFragment(old);
                                touched.add(old);
                            }
                        }
                        addFragment(f);
                        break;
                    case FragmentTransaction.OP_REMOVE:
                        removeFragment(f);
                        break;
                    case FragmentTransaction.OP_DETACH:
                        if (!f.detached) {
                            f.detached = true;
                            added.remove(f);
                            f.added = false;
                        }
                        break;
                    case FragmentTransaction.OP_ATTACH:
                        if (f.detached) {
                            f.detached = false;
                            if (!added.contains(f)) added.add(f);
                            f.added = true;
                        }
                        break;
                    default:
                        break;
                }
                touched.add(f);
            }
            for (Fragment f : touched) moveFragmentToExpectedState(f);
        } finally {
            executing = false;
        }
    }

    private void addFragment(Fragment f) {
        if (f.fragmentManager != null && f.fragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        f.fragmentManager = this;
        f.removing = false;
        f.detached = false;
        if (!active.contains(f)) active.add(f);
        if (!added.contains(f)) added.add(f);
        f.added = true;
    }

    private void removeFragment(Fragment f) {
        added.remove(f);
        f.added = false;
        f.removing = true;
    }

    private void moveFragmentToExpectedState(Fragment f) {
        int target;
        if (f.removing) {
            target = Fragment.INITIALIZING;
        } else if (f.detached) {
            target = Math.min(state, Fragment.CREATED);
        } else {
            target = state;
        }
        f.moveTo(target);
        if (f.removing && f.state == Fragment.INITIALIZING) {
            active.remove(f);
            f.fragmentManager = null;
            f.removing = false;
        }
    }

    /** Called by the host activity (or parent fragment) as it moves through its lifecycle. */
    void moveToState(int newState) {
        state = newState;
        if (newState == Fragment.INITIALIZING) {
            destroyed = true;
            pending.clear();
            handler.removeCallbacks(execPending);
        }
        for (Fragment f : new ArrayList<>(active)) moveFragmentToExpectedState(f);
        // As AndroidX does on each state change, the waiting transactions run now, not after other posted work.
        if (!destroyed) executePendingTransactions();
    }
}
