package com.zenlerix.frate.use;

/** The service that ad request signals are gathered for. */
public interface AdRequestService {
}
