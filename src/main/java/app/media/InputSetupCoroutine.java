/*
 * Writes one input setting for a DisplayEntry into PreferenceSetup, taking the value from a params
 * map. g builds a fresh instance through l with the same display, params and mode, then runs o on
 * it with Unit and returns Unit. In o, modes 0 and 2 both store params "name" as the input name.
 * Mode 1 parses params "device" into an InstallMethod and stores it as the input device.
 */
package app.media;

import app.diagnostics.DisplayEntry;
import app.installer.InstallMethod;
import app.installer.InstallMethodChoice;
import app.installer.InstallMethodParser;
import app.installer.PreferenceSetup;

import java.util.LinkedHashMap;

public final class InputSetupCoroutine extends d3.i_2 implements l3.e_2 {
    public final int mode;
    public final DisplayEntry display;
    public final LinkedHashMap params;

    public InputSetupCoroutine(DisplayEntry display, LinkedHashMap params, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.display = display;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object value) {
        switch (this.mode) {
            case 0:
                return new InputSetupCoroutine(this.display, this.params, continuation, 0);
            case 1:
                return new InputSetupCoroutine(this.display, this.params, continuation, 1);
            default:
                return new InputSetupCoroutine(this.display, this.params, continuation, 2);
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.mode;
        w3.z_2 coroutineScope = (w3.z_2) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                // All three branches do the same work: build through l, then run o at once with
                // Unit.
                InputSetupCoroutine inputSetupCoroutine = (InputSetupCoroutine) l(continuation, coroutineScope);
                kotlin.Unit unit = W2.o_2.a;
                inputSetupCoroutine.o(unit);
                return unit;
            case 1:
                InputSetupCoroutine inputSetupCoroutine2 = (InputSetupCoroutine) l(continuation, coroutineScope);
                kotlin.Unit unit2 = W2.o_2.a;
                inputSetupCoroutine2.o(unit2);
                return unit2;
            default:
                InputSetupCoroutine inputSetupCoroutine3 = (InputSetupCoroutine) l(continuation, coroutineScope);
                kotlin.Unit unit3 = W2.o_2.a;
                inputSetupCoroutine3.o(unit3);
                return unit3;
        }
    }

    @Override
    public final Object o(Object result) {
        int i = this.mode;
        kotlin.Unit unit = W2.o_2.a;
        LinkedHashMap linkedHashMap = this.params;
        DisplayEntry displayEntry = this.display;
        switch (i) {
            case 0:
                S0.b_2.G(result);
                A.v0_2 state = PreferenceSetup.state;
                // A missing "name" key gives null, which is stored as the name.
                PreferenceSetup.setInputName(displayEntry.id, (String) linkedHashMap.get("name"));
                break;
            case 1:
                S0.b_2.G(result);
                A.v0_2 state2 = PreferenceSetup.state;
                String inputId = displayEntry.id;
                String str = (String) linkedHashMap.get("device");
                InstallMethod.Companion.getClass();
                // When parsing gives null, the device is stored as null; otherwise the method is
                // wrapped in an InstallMethodChoice with a null second argument.
                InstallMethod method = InstallMethodParser.parse(str);
                m3.i_2.e(inputId, "inputId");
                PreferenceSetup.setInputDevice(inputId, method != null ? new InstallMethodChoice(method, null) : null);
                break;
            default:
                S0.b_2.G(result);
                A.v0_2 state3 = PreferenceSetup.state;
                // Same as mode 0.
                PreferenceSetup.setInputName(displayEntry.id, (String) linkedHashMap.get("name"));
                break;
        }
        return unit;
    }
}
