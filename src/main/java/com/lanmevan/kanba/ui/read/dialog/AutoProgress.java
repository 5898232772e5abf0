package com.lanmevan.kanba.ui.read.dialog;

/**
 * Whether the reader scrolls by itself (auto reading); stopped until started.
 */
public class AutoProgress {

    private static AutoProgress autoProgress;
    private boolean isStop = true;

    public static AutoProgress getInstance() {
        if (autoProgress == null) {
            autoProgress = new AutoProgress();
        }
        return autoProgress;
    }

    public boolean isStop() {
        return isStop;
    }

    public void start() {
        isStop = false;
    }

    public void stop() {
        isStop = true;
    }
}
