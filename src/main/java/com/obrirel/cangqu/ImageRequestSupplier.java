package com.obrirel.cangqu;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Hands the image pipeline its fixed bitmap memory cache sizes.
 */
class ImageRequestSupplier implements Supplier<MemoryCacheParams> {

    private final MemoryCacheParams params;

    ImageRequestSupplier(MemoryCacheParams params) {
        this.params = params;
    }

    @Override
    public MemoryCacheParams get() {
        return params;
    }
}
