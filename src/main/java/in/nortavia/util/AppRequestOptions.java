package in.nortavia.util;

/**
 * Request options whose methods return this class.
 */
public final class AppRequestOptions extends Q0.c_2 {

    public final AppRequestOptions applyOptions(Q0.c_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final Q0.a_2 a(Q0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final Q0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Q0.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final Q0.a_2 d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final Q0.a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public final Q0.a_2 f(D0.o_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final Q0.a_2 g(K0.j_2 value) {
        return (AppRequestOptions) s(K0.k_2.f, value);
    }

    @Override
    public final Q0.a_2 h(int value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public final Q0.a_2 j() {
        // Sets the flag on this instance directly and returns it rather than calling the parent.
        y = true;
        return this;
    }

    @Override
    public final Q0.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final Q0.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final Q0.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final Q0.a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    public final Q0.a_2 p(int value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public final Q0.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final Q0.a_2 s(A0.j_2 option, K0.j_2 value) {
        return (AppRequestOptions) super.s(option, value);
    }

    @Override
    public final Q0.a_2 t(T0.b_2 key) {
        return (AppRequestOptions) super.t(key);
    }

    @Override
    public final Q0.a_2 u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final Q0.a_2 y(K0.f_2 transformation) {
        return (AppRequestOptions) v(transformation, true);
    }

    @Override
    public final Q0.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
