package app.text;

import app.offers.ui.ChoiceRow;

/** ScreenComposablesKt.SectionHeader's card content: the header's title as a pressable row. */
public final class TitleContent implements l3.g_2.ByInvoke {
    public final String title;

    public TitleContent(String title) {
        this.title = title;
    }

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        new ChoiceRow(title, false).k(scope, state, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
