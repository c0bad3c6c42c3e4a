package media.motionphoto;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Slow-motion metadata of a motion photo: segments may touch but not overlap, and each must have a length. */
public class SlowMotionDataTest {
    @Test
    public void segmentsMayTouchButNotOverlap() {
        SlowMotionData touching = new SlowMotionData(new ArrayList<>(Arrays.asList(
                new SlowMotionSegment(4, 0, 100), new SlowMotionSegment(8, 100, 200))));
        assertEquals(2, touching.segments.size());
        try {
            new SlowMotionData(new ArrayList<>(Arrays.asList(
                    new SlowMotionSegment(4, 0, 150), new SlowMotionSegment(8, 100, 200))));
            fail("overlapping segments were taken");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new SlowMotionSegment(4, 100, 100);
            fail("a segment without length was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
