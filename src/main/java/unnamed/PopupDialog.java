/*
 * Routes the back key to a DialogCancelCallback instead of Dialog's own cancel, so the callback
 * alone decides whether and how the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that hands a cancel (the back key) to its callback, which decides what to do.
 */
public class PopupDialog extends Dialog {

    public interface DialogCancelCallback {
        void onCancel(PopupDialog dialog);
    }

    public final DialogCancelCallback cancelCallback;

    public PopupDialog(Context context, DialogCancelCallback cancelCallback) {
        super(context);
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onBackPressed() {
        cancelCallback.onCancel(this);
    }
}
