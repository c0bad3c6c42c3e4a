/*
 * Pointer-input handler used through its single INSTANCE: it passes the scope, two nulls, a
 * CollectionActions built with 15, the continuation and 7 to z0_2.d, and reports Unit unless that
 * call suspends.
 */
package app.task;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.home.CollectionActions;

import W2.Unit;

import kotlin.coroutines.Continuation;

import c3.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

import o.z0_2;

public final class DefaultPointerHandler implements PointerInputEventHandler {
    public static final DefaultPointerHandler INSTANCE = new DefaultPointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = z0_2.d(scope, null, null, new CollectionActions(15), continuation, 7);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
