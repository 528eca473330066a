/*
 * Each call builds a new Log around the SLF4J logger of that name.
 */
package utils.log;

import org.slf4j.LoggerFactory;

/**
 * 按名称取日志
 */
public class Logs {
    public static Log getLog(String name) {
        return new Log(LoggerFactory.getLogger(name));
    }
}
