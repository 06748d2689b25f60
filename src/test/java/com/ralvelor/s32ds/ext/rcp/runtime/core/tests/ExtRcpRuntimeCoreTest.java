/*
 * Boots an Equinox framework taken from the class path and installs every jar of target/bundles
 * except the framework's own, plus the core and the test plug-in as directory bundles. It then
 * reaches the core only through a CoreCalls instance loaded by the test bundle. Only java.* values
 * cross that boundary, so classes are compared by name. The framework, the core bundle and the
 * calls are shared by all tests; a test that stops the core restarts it.
 */
package com.ralvelor.s32ds.ext.rcp.runtime.core.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralvelor.s32ds.ext.rcp.internal.runtime.core.ExtRcpRuntimeCoreMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Function;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Runs the bundle in Equinox with its runtime bundles and the test plug-in of
 * target/test-classes, and calls the core through {@link CoreCalls} as the
 * framework loads it.
 * 
 */
public class ExtRcpRuntimeCoreTest {

	/**
	 * The test plug-in's symbolic name, used as the plug-in id of the statuses so that its
	 * registered handlers match.
	 */
	private static final String PLUGIN = "com.ralvelor.s32ds.ext.rcp.runtime.core.tests"; //$NON-NLS-1$

	/**
	 * A log call returns and clears the recorded messages, so tests make one first to drop
	 * messages left by earlier calls.
	 */
	private static final String LOG = "log"; //$NON-NLS-1$

	private static Framework framework;

	private static Bundle core;

	private static Function<Object[], Object> calls;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void startFramework() throws Exception {
		// Uses the first FrameworkFactory found; the storage is cleaned on first init so bundles
		// from an earlier run do not remain installed.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
				Map.of(Constants.FRAMEWORK_STORAGE, "target/framework", //$NON-NLS-1$
						Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		final BundleContext context = framework.getBundleContext();
		final List<Bundle> bundles = new ArrayList<>();
		for (final File file : new File("target/bundles").listFiles()) { //$NON-NLS-1$
			// The org.eclipse.osgi jar is skipped because the framework already runs from the
			// class path.
			if (!file.getName().startsWith("org.eclipse.osgi-")) { //$NON-NLS-1$
				// A reference: location installs the file or directory in place instead of copying
				// it.
				bundles.add(context.installBundle("reference:" + file.toURI())); //$NON-NLS-1$
			}
		}
		core = context.installBundle("reference:" + new File("target/classes").toURI()); //$NON-NLS-1$ //$NON-NLS-2$
		final Bundle tests = context.installBundle("reference:" + new File("target/test-classes").toURI()); //$NON-NLS-1$ //$NON-NLS-2$
		bundles.add(core);
		bundles.add(tests);
		for (final Bundle bundle : bundles) {
			// START_ACTIVATION_POLICY lets a lazily activated bundle start on its first class
			// load, which bundleStartsOnFirstCallAndStops checks.
			bundle.start(Bundle.START_ACTIVATION_POLICY);
		}
		// Loading through the test bundle makes CoreCalls see the bundle's own copies of the core
		// types; the cast holds because Function is a java.* type.
		calls = (Function<Object[], Object>) tests.loadClass(CoreCalls.class.getName()).getConstructor().newInstance();
	}

	@AfterClass
	public static void stopFramework() throws Exception {
		framework.stop();
		framework.waitForStop(10000);
	}

	@Test
	public void bundleStartsOnFirstCallAndStops() throws Exception {
		// The first call is what activates the core bundle.
		handler(1);
		assertEquals(Bundle.ACTIVE, core.getState());
		core.stop();
		assertEquals(Bundle.RESOLVED, core.getState());
		core.start();
		assertEquals(FirstStatusHandler.class.getName(), handler(1).getClass().getName());
	}

	@Test
	public void getStatusHandlerCreatesHandlerOfPluginAndCode() {
		final Object handler = handler(1);
		assertEquals(FirstStatusHandler.class.getName(), handler.getClass().getName());
		// Each lookup creates a new handler instance.
		assertNotSame(handler, handler(1));
		assertEquals(SecondStatusHandler.class.getName(), handler(2).getClass().getName());
		// Code 9 has no registered handler, and other.plugin matches no descriptor, so both give
		// null.
		assertNull(handler(9));
		assertNull(calls.apply(new Object[] { "handler", "other.plugin", 1 })); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void handleStatusReturnsResultOfHandler() {
		assertEquals("SecondStatusHandler: problem, context", handleStatus(2)); //$NON-NLS-1$
	}

	@Test
	public void handleStatusWithoutHandlerThrows() {
		assertHandleStatusThrows(9);
	}

	@Test
	public void classThatIsNoHandlerIsLogged() {
		calls.apply(new Object[] { LOG });
		// Code 3 is registered with a class that is not an IStatusHandler, so creation fails, the
		// error is logged and null is returned.
		assertNull(handler(3));
		assertEquals(Arrays.asList("Registered extension " + PLUGIN //$NON-NLS-1$
				+ ".handlers does not implement required interface IStatusHandler."), //$NON-NLS-1$
				calls.apply(new Object[] { LOG }));
	}

	@Test
	public void stoppedCoreIsLoggedAndHandleStatusThrows() throws Exception {
		calls.apply(new Object[] { LOG });
		core.stop();
		try {
			assertNull(handler(1));
			assertEquals(Arrays.asList(ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_activator,
					String.format(ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_status_handler_service, status(1))),
					calls.apply(new Object[] { LOG }));
			assertHandleStatusThrows(1);
		} finally {
			// Restarts the core even when an assertion fails, so later tests find it running.
			core.start();
		}
	}

	@Test
	public void createErrorBuildsErrorOfCore() {
		final Exception exception = new Exception();
		assertEquals(Arrays.asList(IStatus.ERROR, core.getSymbolicName(), "failed", exception), //$NON-NLS-1$
				calls.apply(new Object[] { "error", "failed", exception })); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Object handler(int code) {
		return calls.apply(new Object[] { "handler", PLUGIN, code }); //$NON-NLS-1$
	}

	private static Object handleStatus(int code) {
		return calls.apply(new Object[] { "handle", PLUGIN, code, "context" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String status(int code) {
		// Builds the same status as CoreCalls so its text matches the formatted messages.
		return new Status(IStatus.ERROR, PLUGIN, code, "problem", null).toString(); //$NON-NLS-1$
	}

	private static void assertHandleStatusThrows(int code) {
		try {
			handleStatus(code);
			fail();
		} catch (IllegalStateException e) {
			assertEquals(String.format(ExtRcpRuntimeCoreMessages.ExtRcpRuntimeCore_e_no_status_handler, status(code),
					"context"), e.getMessage()); //$NON-NLS-1$
		}
	}

}
