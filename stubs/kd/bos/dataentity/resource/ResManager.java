/* Stand-in for the host platform: resource texts, given in the caller's own language. */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }

    /**
     * Puts the arguments into %1, %2 ..., from the highest number down so %1 leaves %10 alone.
     */
    public static String loadResFormat(String text, String key, String project, Object... args) {
        for (int i = args == null ? 0 : args.length; i >= 1; i--) {
            text = text.replace("%" + i, String.valueOf(args[i - 1]));
        }
        return text;
    }
}
