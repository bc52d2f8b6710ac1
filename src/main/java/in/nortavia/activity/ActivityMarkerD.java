/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package in.nortavia.activity;

public interface ActivityMarkerD {
}
