package androidx.base;

/** Bottom bar style 3 (win): coloured tiles from the left, with labels. */
public class BottomStyle3Fragment extends BottomDefaultFragment {
    @Override
    public int tileColor() {
        return 0xCC0078D7;
    }

    @Override
    public int itemSpacing() {
        return 2;
    }
}
