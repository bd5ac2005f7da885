/*
 * Callback contract: record a statistic by code, or configure reporting.
 */
package com.lorrolor.stats;

public interface StatisticsListener {
    public void record(StatisticsBean statisticBean, int operationCode);

    public void configure(boolean enabled, long initialDelayMillis, long initialFrequency);
}
