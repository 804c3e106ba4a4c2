// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): a float point
// (MPPointF), c = x, d = y. The library pooled these; this stand-in does not, so b() has nothing to do.
package com.seltefen.futureslib.ui.a.j;

public class e_2 {
    public float c;
    public float d;

    private e_2(float x, float y) {
        c = x;
        d = y;
    }

    public static e_2 a(float x, float y) {
        return new e_2(x, y);
    }

    public static e_2 a(e_2 copy) {
        return new e_2(copy.c, copy.d);
    }

    /** Hands a point back to the pool; there is no pool here. */
    public static void b(e_2 point) {
    }
}
