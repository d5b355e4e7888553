/*
 * Drives MobHateTracker with a hand-set clock, read through the supplier given to its constructor,
 * to check that each hate entry counts for 1200 ticks after it is added and that negative and NaN
 * amounts add nothing.
 */
package com.garlania.tcr_bosses.entity.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;

class MobHateTrackerTest {

    @Test
    void hateCountsForTwelveHundredTicksAndIsGoneAfter() {
        AtomicLong time = new AtomicLong(100);
        MobHateTracker tracker = new MobHateTracker(time::get);
        UUID attacker = UUID.randomUUID();

        tracker.addHateData(attacker, 4.0F);
        time.set(600);
        tracker.addHateData(attacker, 6.0F);
        tracker.addHateData(attacker, -3.0F);
        tracker.addHateData(attacker, Float.NaN);
        // 4 + 6 = 10, so the -3 and NaN entries change nothing.
        assertEquals(10.0, tracker.getTotalHate(attacker));

        time.set(1300);
        assertEquals(10.0, tracker.getTotalHate(attacker));
        time.set(1301);
        // 1301 is 1201 ticks after the entry made at 100, so that 4 has expired and only the 6
        // from tick 600 remains. At 1801 the 6 has expired too.
        assertEquals(6.0, tracker.getTotalHate(attacker));
        time.set(1801);
        assertEquals(0.0, tracker.getTotalHate(attacker));
        assertEquals(0.0, tracker.getTotalHate(UUID.randomUUID()));
    }
}
