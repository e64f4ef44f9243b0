/*
 * Checks how TimeWindow.a(int) moves a window by minutes at 60000 ms each: for example 1 + 30 ×
 * 60000 = 1800001.
 */
package com.cloudinary.android.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeWindowTest {

    @Test
    public void windowShiftsByMinutes() {
        TimeWindow window = TimeWindow.a();
        assertEquals(1L, window.b());
        assertEquals(10800000L, window.c());
        assertFalse(window.d());

        TimeWindow later = window.a(30);
        assertEquals(1800001L, later.b());
        assertEquals(12600000L, later.c());

        TimeWindow earlier = window.a(-179);
        assertEquals(60000L, earlier.c());
        assertTrue(earlier.d());

        // 40000 × 60000 = 2400000000 is beyond the int maximum, so this checks the product is
        // computed as a long.
        assertEquals(2400000001L, window.a(40000).b());
    }
}
