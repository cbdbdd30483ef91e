package norterio.Enum;

/**
 * The level a caller's key gives.
 */
public enum KeyMode {
    KEY_INVALID,
    KEY_PUBLIC,
    KEY_PROTECTED,
    KEY_ADMIN
}
