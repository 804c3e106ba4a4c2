// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the base of all renderers; a_5 is the view port handler.
package com.seltefen.futureslib.ui.a.i;

public abstract class Renderer {
    protected com.seltefen.futureslib.ui.a.j.j a_5;

    public Renderer(com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        a_5 = viewPortHandler;
    }
}
