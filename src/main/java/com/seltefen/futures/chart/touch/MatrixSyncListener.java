/*
 * Reacts to gesture callbacks from one chart by copying the matrix from its
 * getViewPortHandler().o() into every linked chart, so the linked charts scroll and zoom together.
 * Each callback syncs first and then calls an empty hook that a subclass can override, so the
 * hooks see the synced state. a(MotionEvent, float, float) also stores the current x scale under
 * "mScaleX" in preferences before syncing.
 */
package com.seltefen.futures.chart.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.ui.a.g.b_2;
import com.seltefen.futureslib.ui.a.g.c_2;
import com.seltefen.futureslib.ui.charting.charts.BarLineChartBase;
import com.seltefen.futureslib.ui.charting.charts.Chart;

public class MatrixSyncListener implements c_2 {
    private BarLineChartBase chart;
    /**
     * linkedCharts comes from the varargs; when it is empty, syncing reads the source matrix and
     * changes nothing.
     */
    private Chart[] linkedCharts;

    public MatrixSyncListener(BarLineChartBase chart, Chart... linkedCharts) {
        this.chart = chart;
        this.linkedCharts = linkedCharts;
    }

    @Override
    public void a(MotionEvent me, b_2.a_2 lastPerformedGesture) {
        syncMatrices();
        onLongPressHook(me, lastPerformedGesture);
    }

    @Override
    public void b(MotionEvent me, b_2.a_2 lastPerformedGesture) {
        syncMatrices();
        onDragHook(me, lastPerformedGesture);
    }

    @Override
    public void c(MotionEvent me) {
        syncMatrices();
        onDoubleTapHook(me);
    }

    @Override
    public void a(MotionEvent me) {
        syncMatrices();
        onSingleTapHook(me);
    }

    @Override
    public void b(MotionEvent me) {
        syncMatrices();
        onUpHook(me);
    }

    /**
     * Flings only sync; no hook is called for them.
     */
    @Override
    public void a(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        syncMatrices();
    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {
        syncMatrices();
        onScrollHook(me, dX, dY);
    }

    /**
     * 保存当前图表的 X 轴缩放比例，并同步所有关联图表
     */
    @Override
    public void a(MotionEvent me, float dX, float dY) {
        // Index 0 of the value array is Matrix.MSCALE_X, so the stored number is the horizontal
        // scale, for example 2.0 after zooming in twice.
        float[] mMatrixValues = new float[9];
        chart.getViewPortHandler().o().getValues(mMatrixValues);
        float scaleX = mMatrixValues[0];
        PreferencesUtils.put(BaseApplication.getAppContext(), "mScaleX", scaleX);
        syncMatrices();
    }

    private void syncMatrices(){
        // New arrays are created on each call, so syncs share no state.
        float[] valuesSrc = new float[9];
        float[] valuesDest = new float[9];

        chart.getViewPortHandler().o().getValues(valuesSrc);

        for(Chart ch : linkedCharts){
            Matrix matrix = ch.getViewPortHandler().o();


            // All nine values are overwritten, so each linked matrix ends up equal to the source
            // matrix whatever it held before.
            matrix.getValues(valuesDest);
            valuesDest[Matrix.MSCALE_X] = valuesSrc[Matrix.MSCALE_X];
            valuesDest[Matrix.MSKEW_X] = valuesSrc[Matrix.MSKEW_X];
            valuesDest[Matrix.MTRANS_X] = valuesSrc[Matrix.MTRANS_X];
            valuesDest[Matrix.MSKEW_Y] = valuesSrc[Matrix.MSKEW_Y];
            valuesDest[Matrix.MSCALE_Y] = valuesSrc[Matrix.MSCALE_Y];
            valuesDest[Matrix.MTRANS_Y] = valuesSrc[Matrix.MTRANS_Y];
            valuesDest[Matrix.MPERSP_0] = valuesSrc[Matrix.MPERSP_0];
            valuesDest[Matrix.MPERSP_1] = valuesSrc[Matrix.MPERSP_1];
            valuesDest[Matrix.MPERSP_2] = valuesSrc[Matrix.MPERSP_2];
            matrix.setValues(valuesDest);
            // The changed matrix is passed back to the linked chart's own view port handler
            // through a(..., ch, true) after setValues.
            ch.getViewPortHandler().a(matrix, ch, true);

        }
    }

    /**
     * The hook methods are empty, and subclasses override them to react after the charts have been
     * synced.
     */
    public void onScrollHook(MotionEvent me, float dX, float dY){
        //add your own code here
    }
    public void onDragHook(MotionEvent me, b_2.a_2 lastPerformedGesture){
        //add your own code here
    }
    public void onSingleTapHook(MotionEvent me){
        //add your own code here

    }
    public void onLongPressHook(MotionEvent me, b_2.a_2 lastPerformedGesture){
        //add your own code here
    }
    public void onDoubleTapHook(MotionEvent me){
        //add your own code here
    }


    public void onUpHook(MotionEvent me){
        //add your own code here
    }
}
