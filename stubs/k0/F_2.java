// Stands for the ui's LayoutNodeDrawScope (what a drawWithContent block gets) under its short name: the files'
// DrawScope view (app.draw.DrawScope) that also draws the content: c() = drawContent, b() = size, i = its drawing
// context (k0.k_2).
package k0;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class F_2 extends app.draw.DrawScope implements ContentDrawScope {
    public final k_2 i;
    private final ContentDrawScope content;

    public F_2(ContentDrawScope real) {
        super(real);
        this.content = real;
        this.i = new k_2(real.getDrawContext());
    }

    public void c() {
        content.drawContent();
    }

    @Override
    public void drawContent() {
        content.drawContent();
    }
}
