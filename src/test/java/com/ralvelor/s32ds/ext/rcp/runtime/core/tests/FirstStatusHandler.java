package com.ralvelor.s32ds.ext.rcp.runtime.core.tests;

import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandler;

import org.eclipse.core.runtime.IStatus;

/**
 * A status handler of the test plug-in; its result names its class, the
 * status's message and the context.
 * 
 */
public class FirstStatusHandler implements IStatusHandler {

	public Object handleStatus(IStatus status, Object context) {
		return getClass().getSimpleName() + ": " + status.getMessage() + ", " + context; //$NON-NLS-1$ //$NON-NLS-2$
	}

}
