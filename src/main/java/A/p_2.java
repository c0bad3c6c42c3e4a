package A;

/**
 * R8 lambda group; kind 9 is the drag's end action of ScreensaverCoroutine kind 8 (foundation's drag gesture
 * handling, which R8 merged into it). No file builds that kind, so this only keeps the file compiling.
 */
public final class p_2 {
    public final Object node;
    public final Object handler;
    public final Object target;
    public final int kind;

    public p_2(Object node, Object handler, Object target, int kind) {
        this.node = node;
        this.handler = handler;
        this.target = target;
        this.kind = kind;
    }
}
