package in.nortavia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Request builder whose methods return this class.
 */
public final class AppRequestBuilder extends com.bumptech.glide.h_2 {

    @Override
    public final void A() {
    }

    @Override
    public final com.bumptech.glide.h_2 B_3(Q0.a_2 options) {
        return (AppRequestBuilder) super.B_3(options);
    }

    @Override
    public final com.bumptech.glide.h_2 C_4() {
        return (AppRequestBuilder) super.C_4();
    }

    @Override
    public final com.bumptech.glide.h_2 F(Bitmap bitmap) {
        return (AppRequestBuilder) super.F(bitmap);
    }

    @Override
    public final com.bumptech.glide.h_2 G(Uri uri) {
        // Sets the model and marks it as set, returning this builder without copying it.
        K = uri;
        L = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.h_2 H(String string) {
        K = string;
        L = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.h_2 I(z0.a_2 model) {
        K = model;
        L = true;
        return this;
    }

    public final AppRequestBuilder applyOptions(Q0.c_2 options) {
        return (AppRequestBuilder) super.B_3(options);
    }

    @Override
    public final Q0.a_2 a(Q0.a_2 options) {
        return (AppRequestBuilder) super.B_3(options);
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.C_4();
    }

    @Override
    public final Q0.a_2 d_3() {
        return (AppRequestBuilder) super.C_4();
    }

    @Override
    public final Q0.a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final Q0.a_2 f(D0.o_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final Q0.a_2 g(K0.j_2 value) {
        return (AppRequestBuilder) s(K0.k_2.f, value);
    }

    @Override
    public final Q0.a_2 h(int value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public final Q0.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final Q0.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final Q0.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final Q0.a_2 o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }

    @Override
    public final Q0.a_2 p(int value) {
        return (AppRequestBuilder) super.p(value);
    }

    @Override
    public final Q0.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final Q0.a_2 s(A0.j_2 option, K0.j_2 value) {
        return (AppRequestBuilder) super.s(option, value);
    }

    @Override
    public final Q0.a_2 t(T0.b_2 key) {
        return (AppRequestBuilder) super.t(key);
    }

    @Override
    public final Q0.a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    @Override
    public final Q0.a_2 y(K0.f_2 transformation) {
        return (AppRequestBuilder) v(transformation, true);
    }

    @Override
    public final Q0.a_2 z() {
        return (AppRequestBuilder) super.z();
    }

    public AppRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.i_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
