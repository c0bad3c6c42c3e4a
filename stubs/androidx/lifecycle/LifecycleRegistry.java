/**
 * Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry (androidx.lifecycle): the Lifecycle that
 * FragmentActivity and Fragment own. It keeps the owner's state and brings every observer (wrapped by
 * lifecycle-common's Lifecycling) through the events between its last state and the owner's state.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverWithState entry = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        entry.moveTo(state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        // Copy, so observers may add or remove observers while being told.
        for (ObserverWithState entry : new ArrayList<>(observers.values())) {
            if (observers.containsKey(entry.key)) entry.moveTo(next);
        }
    }

    private final class ObserverWithState {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State current;

        ObserverWithState(LifecycleObserver key, State initial) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.current = initial;
        }

        void moveTo(State target) {
            while (current.compareTo(target) < 0 && observers.get(key) == this) {
                Event up = Event.upFrom(current);
                current = up.getTargetState();
                observer.onStateChanged(owner, up);
            }
            while (current.compareTo(target) > 0 && observers.get(key) == this) {
                Event down = Event.downFrom(current);
                current = down.getTargetState();
                observer.onStateChanged(owner, down);
            }
        }
    }
}
