package com.ralvelor.s32ds.ext.rcp.runtime.core.tests;

/**
 * A second status handler of the test plug-in, registered for another code.
 * 
 */
public class SecondStatusHandler extends FirstStatusHandler {
}
