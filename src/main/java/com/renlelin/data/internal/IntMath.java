/*
 * Modular add and subtract of factor times b. floorMod keeps results non-negative, so
 * subtractMod(1, 3, 2, 7) gives 2 rather than -5.
 */
package com.renlelin.data.internal;

public final class IntMath {

    public static int addMod(int a, int b, int factor, int modulus) {
        return Math.floorMod(a + factor * b, modulus);
    }

    public static int subtractMod(int a, int b, int factor, int modulus) {
        return Math.floorMod(a - factor * b, modulus);
    }
}
