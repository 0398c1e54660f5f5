/*
 * This is the screen that both the VIP and subscription routes open; paid is static and shared
 * across the process.
 */
package com.zenlerix.frate.use;

/**
 * Stand-in: the billing (subscription and VIP) screen of the larger program. Always unpaid: only
 * a test's own call may set paid.
 */
public class BillingActivity extends StandInActivity {
    public static boolean paid;
}
