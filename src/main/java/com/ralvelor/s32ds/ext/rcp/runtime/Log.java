package com.ralvelor.s32ds.ext.rcp.runtime;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;

/**
 * Writes statuses to the platform log.
 * 
 */
public class Log {

	/**
	 * Logs the given status to the platform log. This works whether or not the
	 * bundle holding this class is active.
	 * 
	 * @param status
	 *            the status to be logged.
	 */
	public static void log(IStatus status) {
		ILog.of(Log.class).log(status);
	}

	private Log() {}

}
