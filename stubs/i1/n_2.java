// Stands in for a media3 listener callback taking one listener (Consumer.accept).
package i1;

public interface n_2 {
    void accept(Object listener);
}
