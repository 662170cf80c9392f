/* Stand-in for the host platform: hands each Log on to java.util.logging. */
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        Logger logger = Logger.getLogger(clazz.getName());
        return new Log() {
            @Override
            public void error(Throwable t) {
                logger.log(Level.SEVERE, String.valueOf(t), t);
            }

            @Override
            public void error(String format, Object... args) {
                StringBuilder text = new StringBuilder();
                int from = 0;
                int used = 0;
                int at;
                while (args != null && used < args.length && (at = format.indexOf("{}", from)) >= 0) {
                    text.append(format, from, at).append(args[used++]);
                    from = at + 2;
                }
                text.append(format.substring(from));
                Object last = args == null || used == args.length ? null : args[args.length - 1];
                logger.log(Level.SEVERE, text.toString(), last instanceof Throwable ? (Throwable) last : null);
            }
        };
    }
}
