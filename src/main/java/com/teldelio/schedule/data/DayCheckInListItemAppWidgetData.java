/*
 * Immutable holder of a target name and two nullable Integer counts. They are set once in the
 * constructor and read back through getters.
 */
package com.teldelio.schedule.data;

public final class DayCheckInListItemAppWidgetData {

    private final String targetName;

    private final Integer checkedInCount;

    private final Integer checkInCount;

    /**
     * Nothing is validated here: null or negative counts are stored exactly as given.
     */
    public DayCheckInListItemAppWidgetData(String targetName, Integer checkedInCount, Integer checkInCount) {
        this.targetName = targetName;
        this.checkedInCount = checkedInCount;
        this.checkInCount = checkInCount;
    }

    public final Integer getCheckInCount() {
        return checkInCount;
    }

    public final Integer getCheckedInCount() {
        return checkedInCount;
    }

    public final String getTargetName() {
        return targetName;
    }

}
