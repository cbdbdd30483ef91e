package norterio.Enum;

/**
 * How callers are checked: not at all, by HTTP basic authentication, or by key.
 */
public enum SecureAPI {
    NONE,
    BASIC,
    KEY
}
