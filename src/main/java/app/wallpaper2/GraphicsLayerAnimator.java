/*
 * One single-argument callback whose behaviour is chosen by kind. Kinds 0 to 6 read an animated
 * float from target, scale it using threshold, and pass the results to methods of the
 * graphics-layer scope they are given. Every other kind treats target as an l.b0_2 and param as a
 * frame time, and advances that state's play time, using threshold as a divisor. target, threshold
 * and kind are fixed at construction, so one instance serves one behaviour and returns W2.o_2.a.
 */
package app.wallpaper2;

/* Graphics-layer lambdas driven by an animated value, plus a frame-time callback */
public final class GraphicsLayerAnimator implements l3.c_2 {

    public final int kind; // 0-6 are graphics-layer lambdas, others the frame-time callback
    public final Object target;
	/**
	 * Divisor in kinds 0 to 5, multiplier of the translation in kind 6, and play-time divisor in
	 * the default kind.
	 */
	public final float threshold;

    public GraphicsLayerAnimator(Object target, float threshold, int kind) {
        this.kind = kind;
        this.target = target;
		this.threshold = threshold;
    }

    @Override
    public final Object a(Object param) {
		float v;
    	switch (kind) {
			case 0: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
				v = ((java.lang.Number) anim.d()).floatValue();
				// Example with threshold 100 and value 25: 0.25 × 1.8 = 0.45, and 1 − 0.45 = 0.55.
				// The scaled value passes 1 once the animated value exceeds threshold / 1.8, about
				// 0.56 × threshold.
				v /= threshold;
				v *= 1.8f;
				v = n.u_2.l(v, 0.0f, 1.0f);
				v = 1.0f - v;
				gls.c(v);
				break;
			}
			case 1: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
        		v = ((java.lang.Number) anim.d()).floatValue();
				v /= threshold;
				// Kinds 1, 2 and 5 repeat kind 0 with factor 1.6, so the scaled value passes 1 at
				// threshold / 1.6.
				v *= 1.6f;
				v = n.u_2.l(v, 0.0f, 1.0f);
				v = 1.0f - v;
				gls.c(v);
				break;
			}
			case 2: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
        		v = ((java.lang.Number) anim.d()).floatValue();
				v /= threshold;
				v *= 1.6f;
				v = n.u_2.l(v, 0.0f, 1.0f);
				v = 1.0f - v;
				gls.c(v);
				break;
			}
			case 3: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
        		v = ((java.lang.Number) anim.d()).floatValue();
				v /= threshold;
				// Unlike kinds 0 to 2 and 5, the result is not subtracted from 1, so it rises with
				// the value; with factor 2.5 it passes 1 at 0.4 × threshold.
				v *= 2.5f;
				v = n.u_2.l(v, 0.0f, 1.0f);
				gls.c(v);

				// Only kind 3 also calls gls.h, with 2.
				int compositingStrategy = 2;
				gls.h(compositingStrategy);
				break;
			}
			case 4: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
				v = ((java.lang.Number) anim.d()).floatValue();
				// Plain ratio with no factor and no inversion: value 30 with threshold 120 gives
				// 0.25.
				v /= threshold;
				v = n.u_2.l(v, 0.0f, 1.0f);
				gls.c(v);
				break;
			}
			case 5: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
        		v = ((java.lang.Number) anim.d()).floatValue();
				v /= threshold;
				v *= 1.6f;
				v = n.u_2.l(v, 0.0f, 1.0f);
				v = 1.0f - v;
				gls.c(v);
				break;
			}
			case 6: {
        		T.N_2 gls = (T.N_2) param;
        		l.c_2 anim = (l.c_2) target;
        		m3.i_2.e(gls, "$this$graphicsLayer");
        		float raw = ((java.lang.Number) anim.d()).floatValue();
				// Kind 6 uses the raw value without dividing it by threshold. Value 0 gives 1.04
				// and value 1 gives 1.12, and the same number goes to both gls.n and gls.q.
				v = raw * 0.08f;
				v += 1.04f;
				gls.n(v);
				gls.q(v);
				v = ((java.lang.Number) anim.d()).floatValue();
				// The translation is centred on value 0.5. Value 1, threshold 1 and gls.a() 2 give
				// (1 − 0.5) × 1 × 40 × 2 = 40, while value 0 gives −40.
				float translation = 0.5f;
				v -= translation;
				translation = 40;
				v = threshold * v;
				v = gls.a() * translation * v;
				gls.u(v);
				break;
			}
			default: {
				// In this branch target must be an l.b0_2 and param a boxed Long; other types
				// throw ClassCastException.
				l.b0_2 state = (l.b0_2) target;
				long frameTime = (java.lang.Long) param;
				boolean finished = state.g();
				A.t0_2 startTime = state.g;
				if (!finished) {
					// Long.MIN_VALUE in startTime means no frame has been seen yet. The first
					// frame records its own time as the start and sets state.a.i to TRUE, so its
					// play time is 0.
					if (startTime.h() == Long.MIN_VALUE) {
						startTime.i(frameTime);
						((A.v0_2) state.a.i).setValue(Boolean.TRUE);
					}
					long playTime = frameTime - startTime.h();
					final float weight = this.threshold;
					// A zero weight skips scaling and is reported to state.h through its second
					// argument. Otherwise the play time is divided and rounded: 1,000,000 with
					// weight 2 gives 500,000.
					if (weight != 0f) {
						double scaled = (double) playTime / weight;
						// playTime is a finite long, so the quotient is NaN only when the weight
						// itself is NaN; Math.round would give 0 for NaN, so this check raises an
						// exception instead.
						if (Double.isNaN(scaled)) {
							throw new IllegalArgumentException("Cannot round NaN value.");
						}
						playTime = Math.round(scaled);
					}
					// state.f receives the play time only while state.b is null.
					if (state.b == null) {
						state.f.i(playTime);
					}
					state.h(playTime, weight == 0f);
				}
				break;
			}
		}
		return W2.o_2.a;
	}
}
