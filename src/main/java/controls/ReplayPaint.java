package controls;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

/**
 * Paint of the strike the replay button draws across itself while disabled.
 */
public final class ReplayPaint extends Paint {

    public ReplayPaint(Context context) {
        super(ANTI_ALIAS_FLAG);
        setColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        setStyle(Style.STROKE);
        // 3dp in pixels. For example, density 2.0 gives a 6 px stroke.
        setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }
}
