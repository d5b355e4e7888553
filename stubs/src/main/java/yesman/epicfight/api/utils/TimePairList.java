// Stand-in for Epic Fight's TimePairList (not served here): time spans (seconds) given as start/end pairs.
package yesman.epicfight.api.utils;

public class TimePairList {
    private final float[] times;

    private TimePairList(float[] times) {
        this.times = times;
    }

    /** Pairs of start, end times: create(0.0F, 0.8F) is one span from 0 to 0.8. */
    public static TimePairList create(float... times) {
        if (times.length % 2 != 0) {
            throw new IllegalArgumentException("Time pairs need an even number of times");
        }
        return new TimePairList(times.clone());
    }

    public boolean isTimeInPairs(float time) {
        for (int i = 0; i < this.times.length; i += 2) {
            if (this.times[i] <= time && time < this.times[i + 1]) {
                return true;
            }
        }
        return false;
    }
}
