package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of an alert dialog (AppCompat's AlertController): each button's view and the message
 * its click sends, and the handler that dismisses the dialog afterwards.
 */
public class DialogButtonController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    /**
     * Each message belongs to the button field of the same name.
     */
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    /**
     * All fields start null; nothing in this class sets them.
     */
    public Handler handler;
    public DialogInterface dialog;
}
