/*
 * Shows a title-less dialog with one date and four waste figures, monthly and yearly, for the two
 * categories held in the wet and re fields. The constructor only stores the five strings. onCreate
 * inflates the layout, binds the views and writes the values into them. Any click that reaches
 * onClick, including the dismiss button and the close icon, closes the dialog.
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

public class  DialyWasteReport extends Dialog implements
        View.OnClickListener {
    private String date, wetM, reM, wetY, reY;
    public Dialog d;
    public Button btDialogDismiss;
    private ImageView imgDialogClose;
    private TextView tvDialogYearWet, tvDialogDate, tvDialogYearRe, tvDialogMonthWet, tvDialogMonthRe;

    public Context c;

    /**
     * Arguments run date, month wet, month re, year wet, year re. Each is shown exactly as given,
     * so a null one appears as the text null.
     */
    public DialyWasteReport(Context context, String date, String wetM, String reM, String wetY, String reY) {
        super(context);
        this.c = context;
        this.date = date;
        this.wetM = wetM;
        this.reM = reM;
        this.wetY = wetY;
        this.reY = reY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because the platform
        // rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.daily_waste_report);
        btDialogDismiss = findViewById(R.id.btDialogDismiss);
        imgDialogClose = findViewById(R.id.imgDialogClose);
        tvDialogYearRe = findViewById(R.id.tvDialogYearRe);
        tvDialogDate = findViewById(R.id.tvDialogDate);
        tvDialogYearWet = findViewById(R.id.tvDialogYearWet);
        tvDialogMonthRe = findViewById(R.id.tvDialogMonthRe);
        tvDialogMonthWet = findViewById(R.id.tvDialogMonthWet);

        btDialogDismiss.setOnClickListener(this);
        imgDialogClose.setOnClickListener(this);

        tvDialogDate.setText("" + date);
        tvDialogYearRe.setText(": " + reY);
        tvDialogYearWet.setText(": " + wetY);
        tvDialogMonthWet.setText(": " + wetM);
        tvDialogMonthRe.setText(": " + reM);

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
