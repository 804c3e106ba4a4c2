/*
 * Carries the instrument to switch to, with a position direction and a volume as text. The last
 * two stay null when a sender sets only the instrument.
 */
package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Asks the trade and chart pages to switch instrument, optionally presetting a close direction
 * and volume.
 */
public class SwitchInsEvent {

    private String instrument_id;
    private String position_direction;
    private String position_volume;

    public String getInstrument_id() {
        return instrument_id;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public String getPosition_direction() {
        return position_direction;
    }

    public void setPosition_direction(String position_direction) {
        this.position_direction = position_direction;
    }

    public String getPosition_volume() {
        return position_volume;
    }

    public void setPosition_volume(String position_volume) {
        this.position_volume = position_volume;
    }
}
