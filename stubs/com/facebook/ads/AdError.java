// Stand-in for the ad SDK (there is no ad network here): only what the app calls.
package com.facebook.ads;

/**
 * Empty here; the real class carries an error code and message.
 */
public class AdError {
}
