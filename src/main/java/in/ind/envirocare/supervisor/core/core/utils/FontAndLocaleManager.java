/*
 * Sets a typeface on the three custom text views from font files in the app's assets. init stores
 * the activity that every lookup goes through, so it must run first; otherwise the first lookup
 * fails, is logged, and no font is set. setFontFromAsset loads a default font whose asset path is
 * a string resource. It then prefers a per-view path read from the caller's styleable attributes,
 * and falls back to the default.
 */
package in.ind.envirocare.supervisor.core.core.utils;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.custom_views.FontButton;
import in.ind.envirocare.supervisor.core.custom_views.FontEditText;
import in.ind.envirocare.supervisor.core.custom_views.FontTextView;

public class FontAndLocaleManager {

	private BaseActivity context;

	public void init(BaseActivity _context) {
		Log.e("devtag15", "jj");
		context = _context;
	}

	public void setFontFromAsset(View view, int[] resViewStyleable, int resStyleableViewFontFace, AttributeSet attrs, int defStyle) {
		String strFont = null;
		Typeface tfFontFace = null;
		String strButton = FontButton.class.getCanonicalName();
		String strTextView = FontTextView.class.getCanonicalName();
		String strEditText = FontEditText.class.getCanonicalName();
		// Exact canonical names are compared, so a subclass of any of the three views matches no
		// branch and gets no font.
		String strView = view.getClass().getCanonicalName();

		try {
			if(view.isInEditMode()) {
				return;
			}

			strFont = context.getString(R.string.font_roboto_regular);
			tfFontFace = Typeface.createFromAsset(context.getAssets(), strFont);

			Log.e("devtag14", "");

			TypedArray a = context.obtainStyledAttributes(attrs, resViewStyleable, defStyle, 0);
			String derivedFont = a.getString(resStyleableViewFontFace);
			a.recycle();

			// A null attribute means the view named no font; otherwise the string is used as-is as
			// an asset path.
			if(derivedFont != null) {
				try {
					Typeface derivedFontFace = Typeface.createFromAsset(context.getAssets(), derivedFont);

						if(strView.equals(strButton)) {
						((FontButton) view).setTypeface(derivedFontFace);

					} else if(strView.equals(strTextView)) {
						((FontTextView) view).setTypeface(derivedFontFace);

					} else if(strView.equals(strEditText)) {
						((FontEditText) view).setTypeface(derivedFontFace);
					}

					return;

				} catch (Exception e) {
					Log.e("eclipse error1", e.toString());
				}
			}

		} catch (Exception e) {
			Log.e("eclipse error2", e.toString());
		}

		// Reached when no path was given or the derived font failed to load; the default is
		// applied only if it loaded.
		if(strFont != null && tfFontFace != null) {
			try {
				if(strView.equals(strButton)) {
					((FontButton) view).setTypeface(tfFontFace);
				} else if(strView.equals(strTextView)) {
					((FontTextView) view).setTypeface(tfFontFace);
				} else if(strView.equals(strEditText)) {
					((FontEditText) view).setTypeface(tfFontFace);
				}

			} catch(Exception e) {
				Log.e("eclipse error3", e.toString());
			}
		}
	}
}
