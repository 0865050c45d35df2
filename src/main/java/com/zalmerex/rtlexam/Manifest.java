/*
 * Exposes the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.zalmerex.rtlexam;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zalmerex.rtlexam.permission.C2D_MESSAGE";
    }
}
