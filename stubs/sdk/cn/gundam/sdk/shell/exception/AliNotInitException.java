// Stand-in for the UC game SDK (a sign-in and billing service that no registry serves here).
package cn.gundam.sdk.shell.exception;

/**
 * Thrown when an SDK call comes before the SDK is initialised.
 */
public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("sdk is not initialised");
    }
}
