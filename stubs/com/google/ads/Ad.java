// Stand-in for the legacy ad SDK (com.google.ads), which no registry serves: an ad service is not
// rebuilt here. Only the members that the app calls.
package com.google.ads;

/** An ad, as handed to an {@link AdListener}. */
public interface Ad {
}
