/*
 * Sends a subclass-built packet over a connection again and again by arming a one-shot timer task
 * that re-arms itself after each send. The period, the timer and the scheduled flag are read and
 * written under the instance monitor, and a period of zero stops the cycle at the next tick.
 */
package com.seltefen.futureslib.task;

import java.util.Timer;
import java.util.TimerTask;

abstract class PeriodicTask {
    private final Connection connection;
    private String timerName;
    private Timer timer;
    private boolean scheduled;
    private long period;
    private ByteSource payloadSource;

    public PeriodicTask(Connection connection, String timerName, ByteSource payloadSource) {
        this.connection = connection;
        this.timerName = timerName;
        this.payloadSource = payloadSource;
    }

    private Packet buildPacket() {
        byte[] payload = readPayload();
        return createPacket(payload);
    }

    private void fire() {
        synchronized (this) {
            // Runs on the timer thread, and the send happens while the monitor is held, so
            // setPeriod and getPeriod wait for it.
            if (period != 0 && connection.isOpen()) {
                connection.send(buildPacket());

                scheduled = scheduleTask(timer, new TickTask(), period);
            } else {
                // Clearing the flag lets a later setPeriod or reschedule arm the timer again.
                scheduled = false;
            }
        }
    }

    private byte[] readPayload() {
        ByteSource ps = payloadSource;

        if (ps == null) {
            return null;
        }

        try {
            return ps.getBytes();
        } catch (Throwable t) {
            // Any failure from the source yields a null payload, so createPacket must accept null.
            return null;
        }
    }

    public void reschedule() {
        setPeriod(getPeriod());
    }

    public void cancel() {
        synchronized (this) {
            if (timer == null) {
                return;
            }

            scheduled = false;

            // The timer field is kept, and a cancelled Timer rejects schedule, which scheduleTask
            // reports as false.
            timer.cancel();
        }
    }

    public long getPeriod() {
        synchronized (this) {
            return period;
        }
    }

    public void setPeriod(long value) {
        if (value < 0) {
            value = 0;
        }

        synchronized (this) {
            // Stored before the connection check, so reschedule can reuse it once the connection
            // is open.
            period = value;
        }

        if (value == 0) {
            return;
        }

        if (!connection.isOpen()) {
            return;
        }

        synchronized (this) {
            if (timer == null) {
                if (timerName == null) {
                    timer = new Timer();
                } else {
                    timer = new Timer(timerName);
                }
            }

            // A tick that is already pending keeps its old delay: switching from 5000 to 1000
            // still fires after 5000 ms, then re-arms at 1000.
            if (!scheduled) {
                scheduled = scheduleTask(timer, new TickTask(), value);
            }
        }
    }

    private static boolean scheduleTask(Timer timer, TickTask task, long period) {
        try {
            timer.schedule(task, period);
            return true;
        } catch (RuntimeException ex) {
            return false;
        }
    }

    protected abstract Packet createPacket(byte[] payload);

    private final class TickTask extends TimerTask {
        @Override
        public void run() {
            fire();
        }
    }
}
