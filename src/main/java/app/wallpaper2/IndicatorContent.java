/*
 * Captures the arguments of one of two layer composables so they can be replayed later as a
 * two-argument callback taking a Composer and an int. The constructor used sets resumeLabel: the
 * AnchorInfo form stores 0 and replays AmbientLayer, and the BackdropInfo-and-String form stores 1
 * and replays GlassLayer. The subject and labelText fields are typed Object because their contents
 * differ by form, and invoke casts them back according to resumeLabel.
 */
package app.wallpaper2;

import app.geometry.AnchorInfo;
import app.canvas.BackdropInfo;
import app.main.ComposeHelper;
import app.main.Composer;
import l3.Function0;
import l3.Function2;
import W2.Unit;

public final class IndicatorContent implements l3.e_2.ByInvoke {

    public final int resumeLabel;
    public final BackdropInfo primaryPainter;
    public final BackdropInfo secondaryPainter;
    public final Object subject;
    public final Function0 offsetState;
    public final float threshold;
    public final Function0 progressState;
    public final Function0 alphaState;
    public final Function0 scaleState;
    /**
     * Holds the fifth Function0 in the AnchorInfo form and the label String in the BackdropInfo
     * form.
     */
    public final Object labelText;
    public final int changedFlags;

    public IndicatorContent(BackdropInfo backdropInfo, BackdropInfo backdropInfo2, AnchorInfo anchorInfo,
                            Function0 action, float f, Function0 action2, Function0 action3,
                            Function0 action4, Function0 action5, int i) {
        this.resumeLabel = 0;
        this.primaryPainter = backdropInfo;
        this.secondaryPainter = backdropInfo2;
        this.subject = anchorInfo;
        this.offsetState = action;
        this.threshold = f;
        this.progressState = action2;
        this.alphaState = action3;
        this.scaleState = action4;
        this.labelText = action5;
        this.changedFlags = i;
    }

    public IndicatorContent(BackdropInfo backdropInfo, BackdropInfo backdropInfo2, BackdropInfo backdropInfo3,
                            String str, Function0 action, float f, Function0 action2, Function0 action3,
                            Function0 action4, int i) {
        this.resumeLabel = 1;
        this.primaryPainter = backdropInfo;
        this.secondaryPainter = backdropInfo2;
        this.subject = backdropInfo3;
        this.labelText = str;
        this.offsetState = action;
        this.threshold = f;
        this.progressState = action2;
        this.alphaState = action3;
        this.scaleState = action4;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.resumeLabel) {
            case 0: {
                AnchorInfo anchorInfo = (AnchorInfo) this.subject;
                Function0 action = (Function0) this.labelText;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Recomputes the flags from the stored ones with their lowest bit set. The int
                // argument is only checked by its cast and getClass call, which throw on a null or
                // non-Integer value.
                int iUpdateChangedFlags = ComposeHelper.updateChangedFlags(this.changedFlags | 1);
                WeatherClockRenderer.AmbientLayer(this.primaryPainter, this.secondaryPainter, anchorInfo, this.offsetState, this.threshold, this.progressState, this.alphaState, this.scaleState, action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any resumeLabel other than 0 takes this branch; only the second constructor sets a
            // different value, namely 1.
            default: {
                BackdropInfo backdropInfo = (BackdropInfo) this.subject;
                String str = (String) this.labelText;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeHelper.updateChangedFlags(this.changedFlags | 1);
                WeatherClockRenderer.GlassLayer(this.primaryPainter, this.secondaryPainter, backdropInfo, str, this.offsetState, this.threshold, this.progressState, this.alphaState, this.scaleState, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
