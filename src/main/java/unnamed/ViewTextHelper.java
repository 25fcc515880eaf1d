/*
 * Unrelated helpers: string-building and logging shortcuts, a JSON int lookup with a string
 * default, and lookup of a dialog's message TextView. Also three callbacks that clamp absolute
 * corner sizes, emit a user token and count text length.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import org.json.JSONObject;

public final class ViewTextHelper implements ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, FlowableOnSubscribe {
	/**
	 * Appends the pieces in argument order; for example ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
	 */
	public static StringBuilder concatToBuilder(String s, int x, String y, int z, String w) {
		return new StringBuilder(s).append(x).append(y).append(z).append(w);
	}

	public static void logMessage(String prefix, String msg, String tag) {
		Log.d(tag, new StringBuilder(prefix).append(msg).toString());
	}

	// The first argument is the default value as a decimal string.
	public static int optIntOrParse(String number, JSONObject obj, String key) {
		// The default is parsed before the lookup, so a non-numeric string throws
		// NumberFormatException even when key exists; with ("5", obj, "k") and no k, the result is
		// 5.
		return obj.optInt(key, new Integer(number).intValue());
	}

	/**
	 * Mutates the caller's builder: a builder holding "id" with (7, ';') ends as "id7;", and that
	 * string is returned.
	 */
	public static String appendIntAndChar(StringBuilder sb, int i, char c) {
		sb.append(i);
		sb.append(c);
		return sb.toString();
	}

	public static TextView findMessageTextView(View v) {
		if (v instanceof TextView) {
			// An unset id (-1, View.NO_ID) is set to android.R.id.message; any other id must
			// already be that value.
			if (v.getId() == -1) {
				v.setId(android.R.id.message);
			} else if (v.getId() != android.R.id.message) {
				throw new IllegalArgumentException("You must set the ID value of TextView to android.R.id.message");
			}

			return (TextView) v;
		} else {
			// A root that is not a TextView is searched, descendants included, for the message id.
			View view = v.findViewById(android.R.id.message);
			if (view instanceof TextView) {
				return (TextView) view;
			} else {
				throw new IllegalArgumentException("You must include a TextView with an ID value of message (xml code: android:id=\"@android:id/message\", java code: view.setId(android.R.id.message))");
			}
		}
	}

	/**
	 * Only an AbsoluteCornerSize is wrapped; any other CornerSize is returned unchanged.
	 */
	@Override
	public CornerSize apply(CornerSize cornerSize) {
		// MaskableFrameLayout's corner clamp
		return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
	}

	@Override
	public void subscribe(FlowableEmitter flowableEmitter) {
		// RuntimeExceptionDialog's retry: a fresh authorization
		WCoreApiManager.getInstance();
		// Each subscription emits exactly one item, the value returned by ensureUserToken.
		flowableEmitter.onNext(WCoreApiManager.ensureUserToken());
	}

	@Override
	public int countLength(Editable s) {
		// TextInputLayout's default counter: null counts as 0
		return s != null ? s.length() : 0;
	}
}
