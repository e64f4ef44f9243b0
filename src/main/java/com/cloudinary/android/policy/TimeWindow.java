package com.cloudinary.android.policy;

/**
 * A representation of a time window, given in milliseconds.
 */
public class TimeWindow {

    private static String a = "TimeWindow";
    private final long b;
    private final long c;

    private TimeWindow(long startMillis, long endMillis) {
        this.b = startMillis;
        this.c = endMillis;
    }

    /**
     * Creates a default window, as represented by 1 millisecond for the start time
     * and 3 hours (10800000ms) for the end time.
     *
     * @return the default window
     */
    public static TimeWindow a() {
        return new TimeWindow(1L, 10800000L);
    }

    /**
     * Gets the start time of the time window in milliseconds.
     * @return the start of the window
     */
    public long b() {
        return b;
    }

    /**
     * Gets the end time of the time window in milliseconds.
     * @return the end of the window
     */
    public long c() {
        return c;
    }

    /**
     * Creates a new window that is the current window shifted by the given number of minutes.
     *
     * @param minuteOffset the shift in minutes
     * @return shifted window
     */
    public TimeWindow a(int minuteOffset) {
        long offsetMillis = minuteOffset * 60 * 1000L;
        return new TimeWindow(b + offsetMillis, c + offsetMillis);
    }

    /**
     * Whether the end of the window is at most one minute.
     * @return true if the end is at most 60000 milliseconds
     */
    public boolean d() {
        return c <= 60000L;
    }
}
