/*
 * Checks the text of LogStats: a title line, a total-time line, one line per timed item, and info
 * lines verbatim, all joined by CRLF.
 */
package kd.sdk.epm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LogStatsTest {

    @Test
    void timedItemsMeasureFromThePreviousTimedItem() throws InterruptedException {
        LogStats stats = new LogStats("import");
        stats.add("load");
        Thread.sleep(40);
        stats.addInfo("rows=3");
        // A blank item adds no line and does not restart the clock. Neither does addInfo, so
        // "save" measures from "load" across both 40 ms sleeps, at least 80 ms, and the output has
        // exactly 5 lines.
        stats.add(" ");
        Thread.sleep(40);
        stats.add("save");

        String[] lines = stats.toString().split("\r\n");

        assertEquals(5, lines.length);
        assertEquals("import", lines[0]);
        assertTrue(lines[1].matches("all-use-time = \\d+ms\\."), lines[1]);
        assertTrue(lines[2].matches("load; use = \\d+ms\\."), lines[2]);
        assertEquals("rows=3", lines[3]);
        long saveUse = Long.parseLong(lines[4].replaceAll("\\D", ""));
        assertTrue(saveUse >= 80, lines[4]);
    }
}
