// R8 lambda group built from a restored map (CollectionActions kind 6). No app file builds that kind (it is a
// library lambda merged into CollectionActions), so what it does with the map waits for a caller.
package J;

import java.util.Map;

public final class f_2 {
    public final Map map;

    public f_2(Map map) {
        this.map = map;
    }
}
