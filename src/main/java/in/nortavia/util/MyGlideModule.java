/*
 * A Glide app module that puts the disk cache in the app's internal cache directory with a
 * 52428800-byte limit (50 × 1024 × 1024).
 */
package in.nortavia.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
    public MyGlideModule() {
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // 50 MB cache size
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 52428800));
    }
}
