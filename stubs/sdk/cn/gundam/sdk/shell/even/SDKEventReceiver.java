// Stand-in for the UC game SDK (a sign-in and billing service that no registry serves here).
package cn.gundam.sdk.shell.even;

/**
 * Receives the SDK's events: the SDK calls each method marked with {@link Subscribe} for its event.
 */
public abstract class SDKEventReceiver {
}
