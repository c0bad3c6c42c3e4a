/*
 * Wraps a v_2 source and implements K_2 and f_2. d returns source.G(), and getKey returns the one
 * static KEY shared by all instances. The remaining f_2 methods call S.f_2 helpers or apply the
 * given operation to this object.
 */
package app.slots;

import A.v_2;

import A0.a_2;

import B.K_2;

import b3.f_2;
import b3.g_2;
import b3.h_2;

import java.util.List;

import l3.e_2;

public final class ElementHolder implements K_2, f_2 {
    public static final a_2 KEY = new a_2(11);
    public final v_2 source;

    public ElementHolder(v_2 composer) {
        this.source = composer;
    }

    @Override
    public final List d(Integer num) {
        return this.source.G();
    }

    @Override
    public final g_2 getKey() {
        return KEY;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext k(g_2 key) {
        return S.f_2.O(this, key);
    }

    @Override
    public final Object l(Object obj, e_2 operation) {
        return operation.g(obj, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext p(h_2 context) {
        return S.f_2.R(this, context);
    }

    @Override
    public final f_2 w(g_2 key) {
        return S.f_2.u(this, key);
    }
}
