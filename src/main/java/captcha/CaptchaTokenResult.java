package captcha;

/**
 * Outcome of the reCAPTCHA step before a Firebase Auth backend call; the third value is the
 * token, null when the call goes on without app verification.
 */
public final class CaptchaTokenResult {
    /**
     * All three fields are final and set only by the constructor, so a result never changes.
     */
    public final String first;
    public final String second;
    public final String token;

    public CaptchaTokenResult(String first, String second, String token) {
        this.first = first;
        this.second = second;
        this.token = token;
    }
}
