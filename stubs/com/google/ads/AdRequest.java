// Stand-in for the ad SDK's AdRequest: no ad service runs here.
package com.google.ads;

/**
 * Has no members here; the SDK's AdRequest carries options such as test devices and keywords.
 */
public final class AdRequest {
}
