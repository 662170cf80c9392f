/*
 * Renders a throwable as its message followed by one CRLF-terminated line per stack frame, for
 * logging or display.
 */
package kd.sdk.epm.common.utils;

/**
 * 通用逻辑
 */
public class CommonServiceHelper {


    public static String getStackTraceStr(Throwable e) {
        StackTraceElement[] arr = e.getStackTrace();
        StringBuilder sb = new StringBuilder();
        // A null message is appended as the text "null".
        sb.append(e.getMessage()).append("\r\n");
        for (StackTraceElement ele : arr) {
            sb.append(ele.toString()).append("\r\n");
        }
        return sb.toString();
    }
}
