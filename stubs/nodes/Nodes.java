// Stands for compose ui's node lookup in the fling kind of UiActionLambda: the view configuration the node reads, whose
// maximum fling velocity the kind takes (as density.value()).
package nodes;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

public final class Nodes {
    public final Limit density;

    private Nodes(ViewConfiguration configuration) {
        this.density = configuration::getMaximumFlingVelocity;
    }

    public static Nodes find(Object node) {
        return new Nodes((ViewConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(
                (CompositionLocalConsumerModifierNode) node, CompositionLocalsKt.getLocalViewConfiguration()));
    }

    public interface Limit {
        float value();
    }
}
