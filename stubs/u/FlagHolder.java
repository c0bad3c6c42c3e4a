// Stands for the target of DisposeAction's last kind, which marks it released (released); no file creates that kind.
package u;

public class FlagHolder {
    public boolean released;
}
