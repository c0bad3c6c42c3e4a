// Stands for the target of DisposeAction's kind 3, which releases what it holds (holder.release()); no file creates
// that kind.
package l0;

public class Pipeline {
    public Holder holder;

    public interface Holder {
        void release();
    }
}
