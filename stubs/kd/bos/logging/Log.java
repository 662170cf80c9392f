/* Stand-in for the host platform: the logger the SDK writes errors to. */
package kd.bos.logging;

public interface Log {

    void error(Throwable t);

    /**
     * Each {} in the format takes the next argument; a Throwable left over at the end is logged
     * with its stack trace.
     */
    void error(String format, Object... args);
}
