package com.ralvelor.s32ds.ext.rcp.runtime;

import org.eclipse.core.runtime.CoreException;

/**
 * Describes a status handler registered through the {@code statusHandlers}
 * extension point.
 * 
 */
public interface IStatusHandlerDescriptor {

	/**
	 * Creates a new instance of the described status handler.
	 * 
	 * @return the new status handler.
	 * @throws CoreException
	 *             if the handler cannot be created.
	 */
	IStatusHandler createExecutable() throws CoreException;

	/**
	 * Returns the plug-in id of the statuses that the handler handles.
	 * 
	 * @return the plug-in id, or {@code null} if none is given.
	 */
	String getPlugin();

	/**
	 * Returns the code of the statuses that the handler handles.
	 * 
	 * @return the code as text, or {@code null} if none is given.
	 */
	String getCode();

}
