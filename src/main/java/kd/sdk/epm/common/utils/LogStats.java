/*
 * Collects log lines for one operation and renders them with elapsed times. Each timed entry
 * stores its own nanoTime and the time of the previous timed entry, or construction if there is
 * none, so it reports the gap between them. Untimed entries print as given and do not move that
 * mark. toString prints the tag, the total milliseconds from construction to the call, then every
 * entry in insertion order.
 */
package kd.sdk.epm.common.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class LogStats implements Serializable {


    private static final long serialVersionUID = 4889400904164924048L;

    public static final String LINE_BREAK_MARK = "\r\n";
    /**
     * Synchronized so entries can be added from several threads; the printed order is the order in
     * which adds reach the list.
     */
    private List<LogItem> items = Collections.synchronizedList(new LinkedList<LogItem>());
    private String tag;
    //开始时刻
    private long begin = System.nanoTime();
    //上次记录时刻
    private long end = begin;

    public LogStats(String tag) {
        this.tag = tag;
    }

    public void add(String logStr) {
        add(logStr, true);
    }

    public void addInfo(String logStr) {
        add(logStr, false);
    }

    /**
     * Null or blank text is dropped. Example: constructed at t0, add("a") at t0+3ms prints use =
     * 3ms, addInfo("b") at t0+5ms leaves the mark alone, and add("c") at t0+10ms prints use = 7ms.
     */
    public void add(String logStr, boolean showTime) {
        if ((logStr == null) || (logStr.trim().isEmpty())) {
            return;
        }
        LogItem item = new LogItem(logStr, showTime, end);
        this.items.add(item);
        if (showTime) {
            this.end = item.getTime();
        }
    }

    public String toString() {
        StringBuilder log = new StringBuilder();
        if (this.tag != null) {
            log.append(this.tag).append("\r\n");
        }
        log.append("all-use-time = ").append(use(this.begin)).append("ms.").append("\r\n");

        // Copying takes a snapshot under the list's lock, so adds made while the loop runs cannot
        // break iteration.
        List<LogItem> _logs = new ArrayList<LogItem>(this.items);
        for (LogItem item : _logs) {
            log.append(item.toString()).append("\r\n");
        }
        return log.toString();
    }

    public static class LogItem implements Serializable {

        private String logStr;
        private boolean showTime;
        private long time;
        private long before;

        public LogItem(String logStr, boolean showTime, long before) {
            this.logStr = logStr;
            this.showTime = showTime;
            this.before = before;
            this.time = System.nanoTime();
        }

        public long getTime() {
            return this.time;
        }

        public String toString() {
            if (this.showTime) {
                return this.logStr + "; use = " + LogStats.use(this.before, this.time) + "ms.";
            }

            return this.logStr;
        }
    }

    private static long use(long begin) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - begin);
    }

    /**
     * Differences are truncated to whole milliseconds, so a gap under 1ms prints as 0ms.
     */
    private static long use(long begin, long end) {
        return TimeUnit.NANOSECONDS.toMillis(end - begin);
    }
}
