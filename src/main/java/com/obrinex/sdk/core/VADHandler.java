/*
 * Turns an audio amplitude published in the system property "amplitude" into voice activity scores
 * sent through ConnectionManager. startMonitoringAudioLevel starts one sampler thread that polls
 * the property about every 15 ms, averages readings over windows of just over 50 ms, and passes
 * each average to samplerTimerHandler, which scales it to a level and decides when to send.
 * Sustained loud audio is sent at once if 500 ms have passed since the last send, and otherwise a
 * score goes out once 2 seconds pass without one.
 */
package com.obrinex.sdk.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VADHandler {

    private static int consecutiveLoudSamples = 0;
    private static long lastSendTime = 0;
    private static volatile boolean monitoring = false;
    /**
     * Lets a sampler left over from an earlier start exit, since its loop runs only while it is
     * the thread recorded here.
     */
    private static volatile Thread samplerThread;

    public static void startMonitoringAudioLevel() {
        if (monitoring) {
            Logger.debug("VAD Monitor already started: return.");
            return;            
        }
        try {
            monitoring = true;            
            Logger.debug("startMonitoringAudioLevel.");
            
            Thread th = new Thread(new AudioSampler());
            samplerThread = th;
            th.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void stopMonitoringAudioLevel() {
        monitoring = false;
    }

    static class AudioSampler implements Runnable {
        public void run() {
            long lastExecutionTime = System.currentTimeMillis();
            long curTime;
            double total = 0;
            int cnt = 0;

            while (monitoring && samplerThread == Thread.currentThread()) {
                long timeSinceLastExec;
                try {
                    curTime = System.currentTimeMillis();
                    timeSinceLastExec = curTime - lastExecutionTime;
                    String strAmp = System.getProperty("amplitude");
                    if (strAmp == null) {
                        Thread.sleep(15);
                        continue;
                    }
                    // A value that is not a number throws here; the error is logged and the
                    // window's running total is left unchanged.
                    double amp = new Double(strAmp);
                    total += amp;
                    cnt++;
                    if (timeSinceLastExec > 50) {
                        lastExecutionTime = curTime;
                        samplerTimerHandler(total / cnt);
                        total = 0;
                        cnt = 0;                   
                    }
                } catch (Exception ex) {
                    Logger.debug("VAD sampler error: " + ex);
                }
                try {
                    Thread.sleep(15);
                } catch (Exception em) {}
            }
        }

    };

    public static void samplerTimerHandler(double amp) {
        int level = amplitudeToLevel(amp);

        if (level > 200) {
            consecutiveLoudSamples++;
        } else {
            consecutiveLoudSamples = 0;
        }
        long curTime = System.currentTimeMillis();
        // Fires only on the third loud window in a row, since the counter keeps rising after that;
        // level exceeds 200 only when the average amplitude is above 10000.
        if (level > 200 && consecutiveLoudSamples == 3) {
            if (curTime - lastSendTime > 500 ){
                Logger.debug(currentTimeString() + ":VAD HANDLER  Going to send VAD to server: " + level + " : " + amp + "");
                sendVADZebra(level);
                lastSendTime = curTime;
            }
        }
        // Right after a send above this is false, because lastSendTime was just set to curTime.
        if (curTime - lastSendTime > 2000) {
            Logger.debug(currentTimeString() + ": Going to send VAD to server: " + level + " : " + amp + "");
            sendVADZebra( level);
            lastSendTime = curTime;
            return;
        }

    }

    private static String currentTimeString() {
        Calendar cal = Calendar.getInstance();
        cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(cal.getTime());
    }

    public static void sendVADZebra(int vadInt) {
        Logger.debug("SENDING VAD : " + vadInt);
        ConnectionManager cm = ConnectionManager.getInstance();
        cm.sendVADScoreToSaturn(vadInt);
    }

    /**
     * Scales 0 to 10000 linearly onto 0 to 190 with a floor of 1, and maps anything louder to 220:
     * 5000 gives 95, and 10 gives 0.19, which truncates to 0 and is raised to 1.
     */
    private static int amplitudeToLevel(double amplitude) {
        if (amplitude > 10000) {
            return 220;
        }
        Double dAmp = 190 * amplitude / 10000;
        int retVal = dAmp.intValue();
        if (retVal < 1) {
            retVal = 1;
        }
        return retVal;
    }
    static int audioLevel = 0;

}
