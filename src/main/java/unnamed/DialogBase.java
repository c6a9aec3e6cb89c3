/*
 * Makes a FrameLayout the dialog's whole content view, so subclasses add their views to
 * contentContainer instead of calling setContentView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dialog whose content view is contentContainer, for subclasses to inflate into.
 */
public class DialogBase extends Dialog {
    public final ViewGroup contentContainer;

    public DialogBase(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        setContentView(contentContainer);
    }
}
