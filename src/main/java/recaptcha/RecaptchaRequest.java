package recaptcha;

import com.google.android.gms.tasks.Task;

/**
 * A call that must carry a reCAPTCHA token; executeWithToken sends it with the given one.
 */
public interface RecaptchaRequest {
    /**
     * The returned Task completes with the outcome of the call.
     */
    Task executeWithToken(String token);
}
