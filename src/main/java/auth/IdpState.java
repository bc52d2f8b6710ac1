package auth;

/**
 * The state of a pending identity-provider sign-in flow.
 */
public final class IdpState {
}
