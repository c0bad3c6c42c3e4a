/*
 * Holds one boolean and turns it into the result of a coroutine body: g builds a fresh instance
 * bound to its first argument through l, then runs that instance's body o with Unit. Opcodes 0 to
 * 8 copy the incoming Boolean into Z$0 and return it, negated for opcodes 0 and 6. The remaining
 * opcode ignores the incoming value, keeps the boolean given to its constructor and passes it to
 * AppUpdater.setCacheReady. Each call to g works on a new instance, so the receiver's own Z$0
 * changes only through a constructor or l.
 */
package app.home;

import app.update.AppUpdater;

public final class FlagCollector extends d3.i_2 implements l3.e_2 {
    /**
     * g, l and o all switch on this value in step, so a new case must be added to all three.
     */
    public final int opcode;
    /**
     * The boolean the body returns or forwards; set by l for opcodes 0 to 8 and by the second
     * constructor otherwise.
     */
    public boolean Z$0;

    public FlagCollector(int arity, kotlin.coroutines.Continuation completion, int opcode) {
        super(arity, completion);
        this.opcode = opcode;
    }

    /**
     * Used for opcode 9 with arity 2; the flag is fixed here and carried into every copy made by
     * l.
     */
    public FlagCollector(boolean value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.opcode = 9;
        this.Z$0 = value;
    }

    @Override
    public final Object g(Object first, Object second) {
        switch (this.opcode) {
            case 0:
                // The arguments are swapped here because l takes the continuation first and the
                // value second.
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 1:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 2:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 3:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 4:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 5:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 6:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 7:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            case 8:
                return ((FlagCollector) l((kotlin.coroutines.Continuation) second, first)).o(W2.o_2.a);
            // Unlike the other branches this returns Unit itself instead of what o returns, though
            // o also yields Unit for this opcode.
            default: {
                FlagCollector collector = (FlagCollector) l((kotlin.coroutines.Continuation) second, first);
                kotlin.Unit unit = W2.o_2.a;
                collector.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        switch (this.opcode) {
            case 0: {
                FlagCollector collector = new FlagCollector(2, completion, 0);
                // Unboxing throws NullPointerException if the value is null.
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 1: {
                FlagCollector collector = new FlagCollector(2, completion, 1);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 2: {
                FlagCollector collector = new FlagCollector(2, completion, 2);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 3: {
                FlagCollector collector = new FlagCollector(2, completion, 3);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 4: {
                FlagCollector collector = new FlagCollector(2, completion, 4);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 5: {
                FlagCollector collector = new FlagCollector(2, completion, 5);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 6: {
                FlagCollector collector = new FlagCollector(2, completion, 6);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 7: {
                FlagCollector collector = new FlagCollector(2, completion, 7);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            case 8: {
                FlagCollector collector = new FlagCollector(2, completion, 8);
                collector.Z$0 = (Boolean) value;
                return collector;
            }
            default:
                // The value argument is ignored; the copy reuses this instance's flag.
                return new FlagCollector(this.Z$0, completion);
        }
    }

    @Override
    public final Object o(Object result) {
        switch (this.opcode) {
            case 0: {
                boolean flag = this.Z$0;
                // Called on the resumed result before the flag is read, in every branch.
                S0.b_2.G(result);
                // Opcodes 0 and 6 return the inverse, so an incoming true yields false.
                return !flag;
            }
            case 1: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 2: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 3: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 4: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 5: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 6: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return !flag;
            }
            case 7: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            case 8: {
                boolean flag = this.Z$0;
                S0.b_2.G(result);
                return flag;
            }
            default:
                S0.b_2.G(result);
                // Only this branch has an effect beyond its return value.
                AppUpdater.setCacheReady(this.Z$0);
                return W2.o_2.a;
        }
    }
}
