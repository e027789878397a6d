// Stand-in for the legacy ad SDK (com.google.ads), which no registry serves: an ad service is not
// rebuilt here. Only the members that the app calls.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {

    /** Why an ad did not arrive; this stand-in never fails a load. */
    public enum ErrorCode {
    }
}
