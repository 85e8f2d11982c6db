/*
 * Text-view subclass whose XML-inflation constructors pass the attribute set and a style value to
 * a private font hook.
 */
package in.ind.envirocare.supervisor.core.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import in.ind.envirocare.supervisor.R;

public class FontTextView extends AppCompatTextView {

	public FontTextView(Context context) {
		super(context, null);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passes the ftvFontStyle attribute id here, while the three-argument constructor passes
		// the caller's defStyle.
		setFontFromAsset(context, attrs, R.attr.ftvFontStyle);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFontFromAsset(context, attrs, defStyle);
	}

	private void setFontFromAsset(Context context, AttributeSet attrs, int defStyle) {
	}
}
