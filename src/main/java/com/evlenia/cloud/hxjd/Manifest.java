/*
 * Holds the JPush message permission name as a string constant.
 */
package com.evlenia.cloud.hxjd;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evlenia.cloud.hxjd.permission.JPUSH_MESSAGE";
    }
}
