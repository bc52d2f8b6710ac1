package controls;

/**
 * A view whose click is handled by the view itself.
 */
public interface ControlPanel {
    void handleClick();
}
