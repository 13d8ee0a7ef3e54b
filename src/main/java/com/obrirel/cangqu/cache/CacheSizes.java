package com.obrirel.cangqu.cache;

/**
 * holds fixed cache sizes.
 */
public class CacheSizes {

    /**
     * Read once, when the class loads. Its unit is bytes.
     */
    private static final int maxMemory =
            (int)Runtime.getRuntime().maxMemory();

    /** 最大内存的一半 */
    public static final int cacheSize = maxMemory/2;

}
