/*
 * Holds one parsed routine: how many times each exercise repeats and the exercise numbers in
 * order, as built by RoutineLoader.
 */
package com.zennelix.heightincrease.common.data;

/**
 * Structure for exercise, only bean class.
 */
public class ExerciseData {

    public static class Routine {
        public Routine(int repeatCount, int[] days) {
            this.repeatCount = repeatCount;
            this.days = days;
        }

        public int repeatCount;
        public int[] days;
    }
}
