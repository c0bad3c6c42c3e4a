// Stands for the holder of the jobs DisposeAction's kind 1 cancels (jobs); no file creates that kind.
package c;

import java.util.ArrayList;
import java.util.Collection;

public class JobRegistry {
    public final Collection<Object> jobs = new ArrayList<>();
}
