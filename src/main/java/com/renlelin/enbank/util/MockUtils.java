package com.renlelin.enbank.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Random values for the models' mock data.
 */
public class MockUtils {

    private static final Random RANDOM = new Random();
    private static final long DAY = 24L * 60 * 60 * 1000;

    @SafeVarargs
    public static <T> T pickOne(T... items) {
        return items[RANDOM.nextInt(items.length)];
    }

    /**
     * Null for a null or empty list.
     */
    public static <T> T pickOne(List<T> items) {
        return items == null || items.isEmpty() ? null : items.get(RANDOM.nextInt(items.size()));
    }

    public static int getRandomAmount(int min, int max) {
        return min + (int) (RANDOM.nextDouble() * ((long) max - min));
    }

    /**
     * A moment between daysBefore days ago and daysAfter days from now.
     */
    public static long getRandomDate(int daysBefore, int daysAfter) {
        long now = System.currentTimeMillis();
        return now - daysBefore * DAY + (long) (RANDOM.nextDouble() * (daysBefore + daysAfter) * DAY);
    }

    public static List<Long> getRandomDates(int daysBefore, int daysAfter, int count, boolean sorted) {
        List<Long> dates = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            dates.add(getRandomDate(daysBefore, daysAfter));
        }
        if (sorted) {
            Collections.sort(dates);
        }
        return dates;
    }

    /**
     * A coordinate within one degree above the given whole degree.
     */
    public static double getMockCoordination(int degree) {
        return degree + RANDOM.nextDouble();
    }
}
