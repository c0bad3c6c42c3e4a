/*
 * Keeps every argument of AppMenus.showAppActions so that the composable can be called again later
 * with a new composer. g() takes the composer and an Integer, then forwards all twenty-two stored
 * values, the composer and A.b_2.A(1). Both kinds take the same path, so the result never depends
 * on kind.
 */
package app.wallpaper2;

import app.installer.AppEntry;

import java.util.ArrayList;

public final class ItemGridLambda implements l3.e_2 {
    public final int kind;
    public final AppEntry entry;
    public final S.c_2 anchor;
    public final boolean firstFlag;
    public final ArrayList options;
    public final l3.c_2 firstCallback;
    public final l3.c_2 secondCallback;
    public final l3.c_2 thirdCallback;
    public final l3.c_2 fourthCallback;
    public final l3.e_2 firstHandler;
    public final boolean secondFlag;
    public final l3.c_2 fifthCallback;
    public final l3.c_2 sixthCallback;
    public final l3.c_2 seventhCallback;
    public final l3.c_2 eighthCallback;
    public final l3.c_2 ninthCallback;
    public final l3.c_2 tenthCallback;
    public final l3.e_2 secondHandler;
    public final l3.e_2 thirdHandler;
    public final l3.c_2 eleventhCallback;
    public final l3.e_2 fourthHandler;
    public final l3.c_2 twelfthCallback;
    public final l3.a_2 action;

    /**
     * Each argument goes into the field of the same name. g() passes the fields by position, so
     * the order of the twelve callbacks, the four handlers, the two flags and the action must
     * match the parameter order of showAppActions. changedFlags is not among the values stored.
     */
    public ItemGridLambda(AppEntry entry, S.c_2 anchor, boolean firstFlag, ArrayList options, l3.c_2 firstCallback, l3.c_2 secondCallback, l3.c_2 thirdCallback, l3.c_2 fourthCallback, l3.e_2 firstHandler, boolean secondFlag, l3.c_2 fifthCallback, l3.c_2 sixthCallback, l3.c_2 seventhCallback, l3.c_2 eighthCallback, l3.c_2 ninthCallback, l3.c_2 tenthCallback, l3.e_2 secondHandler, l3.e_2 thirdHandler, l3.c_2 eleventhCallback, l3.e_2 fourthHandler, l3.c_2 twelfthCallback, l3.a_2 action, int changedFlags, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.anchor = anchor;
        this.firstFlag = firstFlag;
        this.options = options;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.firstHandler = firstHandler;
        this.secondFlag = secondFlag;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.eleventhCallback = eleventhCallback;
        this.fourthHandler = fourthHandler;
        this.twelfthCallback = twelfthCallback;
        this.action = action;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int kind = this.kind;
        A.v_2 composer = (A.v_2) obj;
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Passes the stored values in constructor order, then the composer. The last
                // argument is always A.b_2.A(1), whatever changed flags the caller had.
                AppMenus.showAppActions(this.entry, this.anchor, this.firstFlag, this.options, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.firstHandler, this.secondFlag, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, this.ninthCallback, this.tenthCallback, this.secondHandler, this.thirdHandler, this.eleventhCallback, this.fourthHandler, this.twelfthCallback, this.action, composer, A.b_2.A(1));
                return W2.o_2.a;
            // Makes the same call as kind 0, so adding a new kind here changes nothing unless the
            // call itself differs.
            default:
                ((Integer) obj2).intValue();
                AppMenus.showAppActions(this.entry, this.anchor, this.firstFlag, this.options, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.firstHandler, this.secondFlag, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, this.ninthCallback, this.tenthCallback, this.secondHandler, this.thirdHandler, this.eleventhCallback, this.fourthHandler, this.twelfthCallback, this.action, composer, A.b_2.A(1));
                return W2.o_2.a;
        }
    }
}
