/*
 * Declares a single operation that takes a stack trace array and returns a filtered array.
 */
package trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
