/*
 * Performs one fixed read or write on a single state holder each time b() runs, with caseIndex
 * choosing which. Cases 4 to 11 write a constant (an AerialNav value, a Boolean or Phase.Local)
 * and return the unit value. The other cases return the state's value cast, mapped, read through
 * StateReads, wrapped or invoked.
 */
package app.wallpaper2;

import app.diagnostics.DiagLog;
import java.util.List;

/** Function0 group over one state holder; {@link #caseIndex} picks the read or write it performs. */
public final class StateSource implements l3.a_2 {
    /**
     * Any value outside 0 to 15 takes the default, which returns the value as a List, or null when
     * state is null.
     */
    public final int caseIndex;
    public final A.l0_2 state;

    public StateSource(A.l0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = W2.o_2.a;
        A.l0_2 mutableState = this.state;
        switch (this.caseIndex) {
            case 0: {
                int token = StateReads.token;
                return (o1.q_2) mutableState.getValue();
            }
            case 1: {
                int token = StateReads.token;
                // true gives 10000L, false gives 4000L.
                return ((Boolean) mutableState.getValue()).booleanValue() ? 10000L : 4000L;
            }
            case 2:
                return StateReads.read(mutableState);
            case 3:
                return StateReads.read(mutableState);
            case 4:
                mutableState.setValue(AerialNav.Folders);
                return unit;

            case 5:
                mutableState.setValue(AerialNav.Device);
                return unit;

            case 6:
                mutableState.setValue(AerialNav.Rename);
                return unit;

            case 7:
                mutableState.setValue(AerialNav.InstallMethod);
                return unit;

            case 8:
                mutableState.setValue(false);
                return unit;

            case 9:
                mutableState.setValue(true);
                return unit;

            case 10:
                mutableState.setValue(Phase.Local);
                // MediaPanelContent uses case 10 as the network panel's action, moving the shared
                // phase to Local.
                DiagLog.logLine("aerial network unavailable; phase → Local");
                return unit;

            case 11:
                mutableState.setValue(true);
                return unit;

            case 12:
                return (o1.q_2) mutableState.getValue();
            case 13:
                Boolean it = (Boolean) mutableState.getValue();
                it.booleanValue();
                return it;
            case 14:
                return new t.f_2((l3.c_2) mutableState.getValue());
            case 15:
                // Invokes the function held in the state and returns its result cast to t.h_2.
                return (t.h_2) ((l3.a_2) mutableState.getValue()).b();
            default:
                return mutableState != null ? (List) mutableState.getValue() : null;
        }
    }
}
