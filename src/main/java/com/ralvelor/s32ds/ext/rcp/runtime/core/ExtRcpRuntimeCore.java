package com.ralvelor.s32ds.ext.rcp.runtime.core;

import com.ralvelor.s32ds.ext.rcp.internal.runtime.core.ExtRcpRuntimeCoreActivator;
import com.ralvelor.s32ds.ext.rcp.internal.runtime.core.ExtRcpRuntimeCoreMessages;
import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandler;
import com.ralvelor.s32ds.ext.rcp.runtime.IStatusHandlerService;
import com.ralvelor.s32ds.ext.rcp.runtime.Log;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class serves as an entry point to the runtime features provided by the
 * 'ExtRcpRuntime' API.
 * 
 */
public class ExtRcpRuntimeCore {

	/**
	 * Returns the status handler service.
	 * 
	 * @return the status handler service.
	 */
	public static IStatusHandlerService getStatusHandlerService() {
		final ExtRcpRuntimeCoreActivator activator = ExtRcpRuntimeCoreActivator.getDefault();
		// A missing activator is logged, not thrown, so callers must handle a null service.
		if (activator == null) {
			final String message = ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_activator;
			// The NullPointerException is never thrown; it only gives the logged status a stack
			// trace.
			final IStatus status = createError(message, new NullPointerException());
			Log.log(status);
			return null;
		}

		return activator.getStatusHandlerService();
	}

	/**
	 * Returns the status handler for the given status.
	 * 
	 * @param status
	 *            the status for which the handler is to be returned.
	 * @return the status handler for the given status, or {@code null} if none
	 *         exists.
	 */
	public static IStatusHandler getStatusHandler(IStatus status) {
		final IStatusHandlerService statusHandlerService = getStatusHandlerService();
		if (statusHandlerService == null) {
			final String message = String.format(ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_status_handler_service,
					status);
			final IStatus errorStatus = createError(message, new NullPointerException());
			Log.log(errorStatus);
			return null;
		}

		return statusHandlerService.getStatusHandler(status);
	}

	/**
	 * Delegates handling of the given status to the registered status handler.
	 * 
	 * @param status
	 *            the status to be handled.
	 * @param context
	 *            the context for the status to be handled.
	 * @return a status handler specific context object.
	 * @throws CoreException
	 *             if no handler is found for the given status, or if the
	 *             handler fails to handle it.
	 */
	public static Object handleStatus(IStatus status, Object context)
			throws CoreException {
		// Null here covers both a missing service, already logged, and a status with no matching
		// handler; either way the caller gets a CoreException.
		final IStatusHandler statusHandler = getStatusHandler(status);
		if (statusHandler == null) {
			// The message template receives the status and then the context as its format
			// arguments.
			final String message = String.format(ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_status_handler,
					status, context);
			final IStatus errorStatus = createError(message, new NullPointerException());
			throw new CoreException(errorStatus);
		}

		// Exceptions from the handler propagate unchanged; its return value is passed through.
		return statusHandler.handleStatus(status, context);
	}

	/**
	 * Creates an error status based on the given parameters.
	 * 
	 * @param message
	 *            the status message.
	 * @return the error status.
	 */
	public static IStatus createError(String message) {
		return createError(message, null);
	}

	/**
	 * Creates an error status based on the given parameters.
	 * 
	 * @param message
	 *            the status message.
	 * @param exception
	 *            the associated exception, if any.
	 * @return the error status.
	 */
	public static IStatus createError(String message, Throwable exception) {
		// Every status carries this bundle's symbolic name as plug-in id, whichever bundle reports
		// it.
		return new Status(IStatus.ERROR,
				ExtRcpRuntimeCoreContributions.BUNDLE_SYMBOLIC_NAME, message,
				exception);
	}

}
