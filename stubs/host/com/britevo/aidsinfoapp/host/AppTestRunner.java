/*
 * Test-only Robolectric runner for tests that start the app itself: it installs the Android
 * Keystore stand-in before Robolectric creates ClinicInfoApplication, whose onCreate already opens
 * EncryptedSharedPreferences.
 */
package com.britevo.aidsinfoapp.host;

import java.lang.reflect.Method;
import java.security.Security;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The provider is installed from the sandbox's own copy of AndroidKeyStoreStub, so the
 * KeyGenParameterSpec it checks is the sandbox's class, and removed again after each test.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(AndroidKeyStoreStub.class).getMethod("install").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            super.finallyAfterTest(method);
        } finally {
            Security.removeProvider(AndroidKeyStoreStub.NAME);
        }
    }
}
