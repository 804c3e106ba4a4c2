package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Asks the k-line page to switch to another duration (ns), fragment type and x-axis date format.
 */
public class SwitchDurationEvent {

    private String klineType;
    private String fragmentType;
    private String xValuesType;

    public String getKlineType() {
        return klineType;
    }

    public void setKlineType(String klineType) {
        this.klineType = klineType;
    }

    public String getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    public String getxValuesType() {
        return xValuesType;
    }

    public void setxValuesType(String xValuesType) {
        this.xValuesType = xValuesType;
    }
}
