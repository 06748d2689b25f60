package com.ralvelor.s32ds.ext.rcp.runtime;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * A handler for statuses, contributed through the {@code statusHandlers}
 * extension point.
 * 
 */
public interface IStatusHandler {

	/**
	 * Handles the given status.
	 * 
	 * @param status
	 *            the status to be handled.
	 * @param context
	 *            the context for the status to be handled.
	 * @return a status handler specific context object.
	 * @throws CoreException
	 *             if the handler fails to handle the status.
	 */
	Object handleStatus(IStatus status, Object context) throws CoreException;

}
