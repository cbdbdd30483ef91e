/*
 * Severities for Logger: DEBUG needs debug on, and ERROR and CRITICAL go to standard error.
 */
package norterio.Logger;

public enum LoggerLevel {
    DEBUG,
    INFO,
    ERROR,
    CRITICAL
}
