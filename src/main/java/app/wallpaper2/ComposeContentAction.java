/*
 * Holds the arguments for one of three composable calls and runs that call later in g. Each
 * constructor fixes variant (0 clock card, 1 option list, 2 panel) and stores its two type-varying
 * arguments in the Object fields first and second. g casts those fields back according to variant.
 * action and flag are shared by all three forms, and no constructor keeps its changed argument; g
 * passes a value derived from 1 instead.
 */
package app.wallpaper2;

import java.time.LocalDateTime;

import java.util.List;

public final class ComposeContentAction implements l3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final l3.a_2 action;
    public final boolean flag;

    public ComposeContentAction(LocalDateTime time, M.m_2 modifier, l3.a_2 action, boolean flag, int changed) {
        // variant decides which casts g applies, so first and second must hold the types this
        // constructor pairs with variant 0: a LocalDateTime and an M.m_2.
        variant = 0;
        this.first = time;
        this.second = modifier;
        this.action = action;
        this.flag = flag;
    }

    @Override // l3.e_2
    public final Object g(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                LocalDateTime time = (LocalDateTime) this.first;
                M.m_2 modifier = (M.m_2) this.second;
                A.v_2 composer = (A.v_2) obj;
                ((Integer) obj2).getClass();
                int i = A.b_2.A(1);
                ClockComposables.clockCard(time, modifier, action, this.flag, composer, i);
                break;
            }
            // Variant 1 comes only from the List constructor; the list is passed on as a raw List
            // without element checks.
            case 1: {
                List items = (List) this.first;
                l3.c_2 onSelect = (l3.c_2) this.second;
                A.v_2 composer = (A.v_2) obj;
                ((Integer) obj2).getClass();
                int i = A.b_2.A(1);
                OptionControls.optionList(this.flag, items, onSelect, action, composer, i);
                break;
            }
            // Variant 2, set by the PanelModel constructor, lands here, as does any variant value
            // other than 0 or 1.
            default: {
                PanelModel model = (PanelModel) this.first;
                l3.a_2 secondary = (l3.a_2) this.second;
                A.v_2 composer = (A.v_2) obj;
                ((Integer) obj2).getClass();
                int i = A.b_2.A(1);
                Panels.panel(this.flag, model, action, secondary, composer, i);
                break;
            }
        }
        return W2.o_2.a;
    }

    public ComposeContentAction(boolean flag, PanelModel model, l3.a_2 action, l3.a_2 secondary, int changed) {
        variant = 2;
        this.flag = flag;
        this.first = model;
        this.action = action;
        this.second = secondary;
    }

    public ComposeContentAction(boolean flag, List items, l3.c_2 onSelect, l3.a_2 action, int changed) {
        variant = 1;
        this.flag = flag;
        this.first = items;
        this.second = onSelect;
        this.action = action;
    }
}
