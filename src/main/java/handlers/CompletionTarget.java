package handlers;

/**
 * Takes the value a finished job hands on.
 */
public interface CompletionTarget {
    void complete(Object value);
}
