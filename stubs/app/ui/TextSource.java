// Stands for the ui's CompositionLocalConsumerModifierNode under the name app.ui.TextSource: a modifier node that reads
// composition locals (app.node.Resolver.resolve reads one from it).
package app.ui;

public interface TextSource extends androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
}
