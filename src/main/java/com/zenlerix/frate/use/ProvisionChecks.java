package com.zenlerix.frate.use;

/** The same checks as NullChecks, under the name the ad factories use. */
public final class ProvisionChecks extends NullChecks {
}
