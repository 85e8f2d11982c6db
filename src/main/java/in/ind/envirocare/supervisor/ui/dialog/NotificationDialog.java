/*
 * Shows a title-less dialog for one notification: its title, date, text, and the sender's name
 * with phone. The values are captured in the constructor and written into the views in onCreate.
 * The dismiss button, the close icon and any other view routed to onClick all close the dialog.
 */
package in.ind.envirocare.supervisor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ind.envirocare.supervisor.R;

public class NotificationDialog extends Dialog implements
        View.OnClickListener {
    private String title, date, notification, name, phone;
    public Dialog d;
    public Button btDialogDismiss;
    private ImageView imgDialogClose;
    private TextView tvDialogTitle, tvDialogDate, tvDialogUser, tvDialogNotification;

    public Context c;

    /**
     * Date comes before title in this parameter list, unlike the field order, so callers must pass
     * them in this order. Each value is shown as given, and a null one becomes the text null.
     */
    public NotificationDialog(Context context, String date, String title, String notification, String name, String phone) {
        super(context);
        this.c = context;
        this.title = title;
        this.date = date;
        this.notification = notification;
        this.name = name;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notification_dialog);
        btDialogDismiss = findViewById(R.id.btDialogDismiss);
        imgDialogClose = findViewById(R.id.imgDialogClose);
        tvDialogTitle = findViewById(R.id.tvDialogTitle);
        tvDialogDate = findViewById(R.id.tvDialogDate);
        tvDialogUser = findViewById(R.id.tvDialogUser);
        tvDialogNotification = findViewById(R.id.tvDialogNotification);

        // Made visible before it is filled. The text takes the form name (phone), so A and 123
        // give A (123).
        tvDialogUser.setVisibility(View.VISIBLE);
        btDialogDismiss.setOnClickListener(this);
        imgDialogClose.setOnClickListener(this);

        tvDialogUser.setText(name + " (" + phone + ")");
        tvDialogDate.setText("" + date);
        tvDialogNotification.setText("" + notification);
        tvDialogTitle.setText("" + title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btDialogDismiss:
                dismiss();
                break;
            case R.id.imgDialogClose:
                dismiss();
                break;
        }
        dismiss();
    }
}
