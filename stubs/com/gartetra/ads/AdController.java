/*
 * Stand-in for the ad SDK's controller (the ad SDK is not in this repository): ShakeExpiryTask
 * only takes it.
 */
package com.gartetra.ads;

public class AdController {
}
