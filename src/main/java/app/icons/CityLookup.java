package app.icons;

/**
 * SymbolIcons.Icon's draw block (kind 0): draws the glyph's path text, scaled to the drawn area, in
 * its colour.
 */
public final class CityLookup implements l3.c_2 {
    public final int kind;
    public final String path;
    public final long color;

    public CityLookup(String path, long color, int kind) {
        this.kind = kind;
        this.path = path;
        this.color = color;
    }

    @Override
    public Object a(Object scope) {
        switch (kind) {
            case 0:
                SymbolIcons.drawPath((app.draw.DrawScope) scope, path, color);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
