// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): a point in
// double precision (MPPointD), c = x, d = y.
package com.seltefen.futureslib.ui.a.j;

public class d_2 {
    public double c;
    public double d;

    public d_2(double x, double y) {
        c = x;
        d = y;
    }
}
