package androidx.base;

/** Bottom bar style 5: translucent dark tiles from the left, icons only. */
public class BottomStyle5Fragment extends BottomDefaultFragment {
    @Override
    public int tileColor() {
        return 0x99000000;
    }

    @Override
    public boolean showLabels() {
        return false;
    }
}
