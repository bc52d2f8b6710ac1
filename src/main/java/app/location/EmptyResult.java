package app.location;

/**
 * Value a successful settings check completes its task with; it carries nothing.
 */
public final class EmptyResult {
}
