package com.melnofen.mobile.android.bbfoundation.telemetry.logger;

public enum LogLevel {

    /**
     * getLevel(int) looks levels up by these numbers, so each must stay unique.
     */
    PERF(0), INFO(1), DEBUG(2), WARN(3), ERROR(4);
    int level;

    /**
     * Get the Level of the Logger
     * @return level
     */
    public int getLevel(){
        return level;
    }

    /**
     * Linear search. Returns null for any number outside 0 to 4.
     */
    public static LogLevel getLevel(int level){
        LogLevel[] allLvls = LogLevel.values();
        for (LogLevel lvl : allLvls) {
            if(lvl.getLevel() == level )
                return lvl;
        }
        return null;
    }

    /**
     * Constructor:
     * @param level of the logger.
     */
    LogLevel(int level){
        this.level = level;
    }
}
