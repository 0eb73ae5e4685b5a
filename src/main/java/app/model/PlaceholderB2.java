package app.model;

/**
 * Has no state or behaviour; only the type itself is usable.
 */
public final class PlaceholderB2 {
    // This class has no fields or methods
}
