package com.qualalix.labelservice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ArrayOfTrackingResult complex type: a list of tracking events.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTrackingResult", propOrder = {
    "trackingResult"
})
public class ArrayOfTrackingResult {

    @XmlElement(name = "TrackingResult")
    protected List<TrackingResult> trackingResult;

    /**
     * Gets the live list of trackingResult; add to it to set the value.
     */
    public List<TrackingResult> getTrackingResult() {
        if (trackingResult == null) {
            trackingResult = new ArrayList<TrackingResult>();
        }
        return this.trackingResult;
    }

}
