// Stands for the Compose runtime's composer under the name the files give it (app.main.Composer; A.v_2 is the same
// class with the short member names). It is a real Composer: every member hands on to the composer the runtime made, so
// it can be handed to the served Compose and to composables written in Kotlin. Java implements the runtime's interface
// here; Kotlin would refuse it as sealed.
package app.main;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class Composer implements androidx.compose.runtime.Composer {
    private static final Map<androidx.compose.runtime.Composer, A.v_2> WRAPPERS = new WeakHashMap<>();

    public final androidx.compose.runtime.Composer real;

    /** inserting, isInserting, compoundKeyHash, compositeKeyHash and compoundKey are fields in the files (the key hashes
     *  the composite one, a long, as currentCompositeKeyHashCode): set afresh after each group or node call. */
    public boolean inserting;
    public boolean isInserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compoundKey;
    /** The coroutine context of the composition's effects (also a field in the files). */
    public final kotlin.coroutines.CoroutineContext applyCoroutineContext;

    public Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        this.applyCoroutineContext = real.getApplyCoroutineContext();
        sync();
    }

    protected void sync() {
        inserting = real.getInserting();
        isInserting = inserting;
        compositeKeyHash = real.getCompositeKeyHashCode();
        compoundKeyHash = compositeKeyHash;
        compoundKey = compositeKeyHash;
    }

    /** The files' composer for the one the runtime hands in (or the same one, when it already is). */
    public static A.v_2 of(Object composer) {
        if (composer instanceof A.v_2) {
            return (A.v_2) composer;
        }
        androidx.compose.runtime.Composer r = real(composer);
        synchronized (WRAPPERS) {
            return WRAPPERS.computeIfAbsent(r, A.v_2::new);
        }
    }

    /** The runtime's composer behind a files' one. */
    public static androidx.compose.runtime.Composer real(Object composer) {
        return composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    /** A composable lambda of the files (composer, changed), as the runtime calls it. */
    @SuppressWarnings("unchecked")
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> content(Object block) {
        if (block == null) {
            return null;
        }
        Function2<Object, Object, Object> fn = (Function2<Object, Object, Object>) block;
        return (composer, changed) -> {
            fn.invoke(of(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** The files' lambda as a Function3, by Java's cast (Kotlin's checks the lowest arity of a class that has several). */
    @SuppressWarnings("unchecked")
    public static Function3<Object, Object, Object, Object> function3(Object block) {
        return (Function3<Object, Object, Object, Object>) block;
    }

    /** A composable lambda of the files (receiver, composer, changed), as the runtime calls it. */
    @SuppressWarnings("unchecked")
    public static <S> Function3<S, androidx.compose.runtime.Composer, Integer, Unit> content3(Object block) {
        if (block == null) {
            return null;
        }
        Function3<Object, Object, Object, Object> fn = (Function3<Object, Object, Object, Object>) block;
        return (scope, composer, changed) -> {
            fn.invoke(scope, of(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** Ends the restart group; the scope's block, set by the caller afterwards, is what the runtime restarts. */
    protected final <S extends RecomposeScope> S endRestart(S scope) {
        androidx.compose.runtime.ScopeUpdateScope update = real.endRestartGroup();
        if (update == null) {
            return null;
        }
        update.updateScope(scope::run);
        return scope;
    }

    // members the files call in their own form

    /** The files' order: flags first, then whether a parameter changed. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    public final boolean Q(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    public final boolean shouldCompose(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    /** startGroup = startReplaceGroup, endGroup(isNode) = end(isNode), skipGroup = skipToGroupEnd. */
    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final void skipGroup() {
        skipToGroupEnd();
    }

    public final A.B0_2 currentLocals() {
        return currentCompositionLocalMap();
    }

    public final A.v_2 Z(int key) {
        return startRestartGroup(key);
    }

    public final A.H0_2 s() {
        return endRestart(new A.H0_2());
    }

    public final Object N() {
        return real.rememberedValue();
    }

    public final void i0(Object value) {
        real.updateRememberedValue(value);
    }

    public final boolean c(float value) {
        return real.changed(value);
    }

    public final boolean d(int value) {
        return real.changed(value);
    }

    public final boolean e(long value) {
        return real.changed(value);
    }

    public final boolean e(Object value) {
        return real.changed(value);
    }

    public final boolean f(Object value) {
        return real.changedInstance(value);
    }

    public void T() {
        real.skipToGroupEnd();
    }

    /** end(isNode): a node's end, or a replace or movable group's. */
    public final void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public final A.B0_2 currentCompositionLocalMap() {
        return new A.B0_2(real.getCurrentCompositionLocalMap());
    }

    public final A.B0_2 currentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }

    public final boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    public final boolean changedInt(int value) {
        return real.changed(value);
    }

    public final boolean changedLong(long value) {
        return real.changed(value);
    }

    public final Object nextSlot() {
        return real.rememberedValue();
    }

    public final void updateValue(Object value) {
        real.updateRememberedValue(value);
    }

    public final kotlin.coroutines.CoroutineContext applyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    // the runtime's members, handed on

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return real.getCompositeKeyHashCode();
    }

    @Override
    public void startReplaceableGroup(int a0) {
        real.startReplaceableGroup(a0);
        sync();
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
        sync();
    }

    @Override
    public void startReplaceGroup(int a0) {
        real.startReplaceGroup(a0);
        sync();
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
        sync();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        real.startMovableGroup(a0, a1);
        sync();
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
        sync();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
        sync();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
        sync();
    }

    @Override
    public A.v_2 startRestartGroup(int a0) {
        real.startRestartGroup(a0);
        sync();
        return of(real);
    }

    @Override
    public ComposeScope endRestartGroup() {
        return endRestart(new ComposeScope());
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        real.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        real.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        real.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        real.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        real.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
        sync();
    }

    @Override
    public void startNode() {
        real.startNode();
        sync();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        real.createNode(a0);
        sync();
    }

    @Override
    public void useNode() {
        real.useNode();
        sync();
    }

    @Override
    public void endNode() {
        real.endNode();
        sync();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        real.startReusableGroup(a0, a1);
        sync();
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
        sync();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        real.endToMarker(a0);
        sync();
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        real.apply(a0, a1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        return real.joinKey(a0, a1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        real.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(boolean a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        return real.changedInstance(a0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        real.recordUsed(a0);
    }

    @Override
    public boolean shouldExecute(boolean a0, int a1) {
        return real.shouldExecute(a0, a1);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        real.recordSideEffect(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        return real.consume(a0);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        real.startProviders(a0);
        sync();
    }

    @Override
    public void endProviders() {
        real.endProviders();
        sync();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        real.startProvider(a0);
        sync();
    }

    @Override
    public void endProvider() {
        real.endProvider();
        sync();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CancellationHandle scheduleFrameEndCallback(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        return real.scheduleFrameEndCallback(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }

    // Compile-only: the runtime composer's slot table, its source-information flag and its parents' stack trace, as
    // ActionRunner kind 1 reads them (nothing builds that kind; the served ComposerImpl keeps them internal).
    public SlotTable slotTable;
    public boolean tracking;

    public java.util.List getSlotList() {
        throw new UnsupportedOperationException("compile-only: ActionRunner kind 1");
    }
}
