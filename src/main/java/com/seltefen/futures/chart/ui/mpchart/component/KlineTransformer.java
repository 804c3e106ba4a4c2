package com.seltefen.futures.chart.ui.mpchart.component;

import com.seltefen.futureslib.ui.a.e.b.d_2;
import com.seltefen.futureslib.ui.a.j.g;
import com.seltefen.futureslib.ui.a.j.j;

/**
 * Transformer of the k-line chart. Besides the pixel positions of the candle highs (a(...)) it gives
 * those of the lows, where CandleRenderer puts the low-price label.
 */
public class KlineTransformer extends g {

    public KlineTransformer(j viewPortHandler) {
        super(viewPortHandler);
    }

    /** Pixel x,low pairs of the candles from..to. */
    public float[] generateLowValues(d_2 dataSet, float phaseX, float phaseY, int from, int to) {
        return candleValues(dataSet, phaseX, phaseY, from, to, false);
    }
}
