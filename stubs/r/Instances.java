// Not a library name: the scope objects foundation.layout's inlined Box, Row and Column hand their content (Kotlin may
// not name them; Java may).
package r;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class Instances {
    private Instances() {
    }

    public static RowScope row() {
        return RowScopeInstance.INSTANCE;
    }

    public static ColumnScope column() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static BoxScope box() {
        return BoxScopeInstance.INSTANCE;
    }
}
