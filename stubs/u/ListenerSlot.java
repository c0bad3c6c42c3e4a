// Stands for the target of DisposeAction's kind 4, which clears its callback (callback); no file creates that kind.
package u;

public class ListenerSlot {
    public Object callback;
}
