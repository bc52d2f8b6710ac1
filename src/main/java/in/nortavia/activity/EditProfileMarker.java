/*
 * An empty interface with no methods, so implementing it adds no behaviour.
 */
package in.nortavia.activity;

public interface EditProfileMarker {
}
