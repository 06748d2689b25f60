package com.ralvelor.s32ds.ext.rcp.runtime;

import org.eclipse.core.runtime.IStatus;

/**
 * A service that finds the status handler registered for a status.
 * 
 */
public interface IStatusHandlerService {

	/**
	 * Returns the status handler for the given status.
	 * 
	 * @param status
	 *            the status for which the handler is to be returned.
	 * @return the status handler for the given status, or {@code null} if none
	 *         exists.
	 */
	IStatusHandler getStatusHandler(IStatus status);

}
