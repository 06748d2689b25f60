package com.ralvelor.s32ds.ext.rcp.runtime.core.tests;

import com.ralvelor.s32ds.ext.rcp.runtime.core.ExtRcpRuntimeCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Calls the core from inside the framework, for the tests outside it, which
 * share only {@code java.*} types with it. A call is an array: the operation,
 * then its arguments.
 * 
 */
public class CoreCalls implements Function<Object[], Object> {

	private final List<String> logged = new CopyOnWriteArrayList<>();

	/**
	 * Creates the calls and starts recording the messages of the platform log.
	 */
	public CoreCalls() {
		Platform.addLogListener((status, plugin) -> logged.add(status.getMessage()));
	}

	/**
	 * Runs a call of {@code handler, plugin, code}, {@code handle, plugin, code,
	 * context} (a {@link CoreException} is thrown as its message),
	 * {@code error, message, exception} or {@code log} (returns and clears the
	 * logged messages).
	 */
	public Object apply(Object[] call) {
		switch ((String) call[0]) {
		case "handler": //$NON-NLS-1$
			return ExtRcpRuntimeCore.getStatusHandler(status(call));
		case "handle": //$NON-NLS-1$
			try {
				return ExtRcpRuntimeCore.handleStatus(status(call), call[3]);
			} catch (CoreException e) {
				throw new IllegalStateException(e.getStatus().getMessage(), e);
			}
		case "error": //$NON-NLS-1$
			final IStatus error = ExtRcpRuntimeCore.createError((String) call[1], (Throwable) call[2]);
			return Arrays.asList(error.getSeverity(), error.getPlugin(), error.getMessage(), error.getException());
		default:
			final List<String> messages = new ArrayList<>(logged);
			logged.clear();
			return messages;
		}
	}

	private static IStatus status(Object[] call) {
		return new Status(IStatus.ERROR, (String) call[1], (Integer) call[2], "problem", null); //$NON-NLS-1$
	}

}
