package com.ralvelor.s32ds.ext.rcp.runtime.core.tests;

/**
 * Registered as a status handler by the test plug-in, but not an
 * {@code IStatusHandler}.
 * 
 */
public class NotAStatusHandler {
}
