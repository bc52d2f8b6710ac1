/*
 * Empty abstract class that declares no fields, methods or behavior.
 */
package in.nortavia.activity;

public abstract class ActivityBaseG {
}
