package in.nortavia.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.ClickDispatcher;
import in.nortavia.R;

/**
 * Shown when the server reports the account as blocked: the server's {@code blockMessage} and an
 * OK button that leaves the screen.
 */
public class BlockUserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_user);
        ((TextView) findViewById(R.id.tv_block_message)).setText(getIntent().getStringExtra("blockMessage"));
        findViewById(R.id.btn_block_ok).setOnClickListener(new ClickDispatcher(this, 9));
    }
}
