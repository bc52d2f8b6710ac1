package in.nortavia.util;

import android.content.Context;

public class MyGlideModule extends W0.j_2 {
    public MyGlideModule() {
    }

    @Override
    public final void a(Context context, com.bumptech.glide.c_2 builder) {
        // 50 MB cache size
        builder.h = new F0.d_2(52428800, context);
    }
}
