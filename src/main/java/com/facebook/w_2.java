package com.facebook;

/**
 * Three values handed on together: the solver's cache (c = its Variable[] pool), the location
 * client's unregister triple (a = client, b = updates holder, c = listener holder) and the
 * confirm-order payment call (c = the ConfirmOrderActivity, a = transaction id, b = action).
 */
public class w_2 {
    public Object a;
    public Object b;
    public Object c;

    public w_2(Object c, Object a, Object b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
