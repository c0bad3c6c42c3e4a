package G2;

/**
 * Target of ScreensaverCoroutine's kind 8 (foundation's drag gesture handling, which R8 merged into it): the drag's
 * start action (node, handler, job, scope). No file builds that kind, so this only keeps the file compiling.
 */
public final class b_2 {
    public final Object node;
    public final Object handler;
    public final Object job;
    public final Object scope;

    public b_2(Object node, Object handler, Object job, Object scope) {
        this.node = node;
        this.handler = handler;
        this.job = job;
        this.scope = scope;
    }
}
