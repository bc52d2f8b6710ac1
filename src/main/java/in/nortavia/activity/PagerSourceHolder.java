/*
 * Empty marker type; passing one to TabFragmentAdapter selects mode 2.
 */
package in.nortavia.activity;

public abstract class PagerSourceHolder {
}
