/*
 * Wraps an SLF4J logger; the package-private constructor leaves creating one to code in utils.log.
 */
package utils.log;

import org.slf4j.Logger;

/**
 * 日志，交给 SLF4J 输出，格式串用 {} 占位
 */
public class Log {
    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }
}
