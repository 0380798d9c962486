/* Stand-in for the AnyLayer library (per.goweii.anylayer, not served by any registry here): the dialog kind of
   layer, with its content layout, dimmed background and gravity. */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A layer showing the layout given to contentView, centred unless gravity says otherwise.
 */
public class DialogLayer extends Layer {

    /**
     * Dim amount of backgroundDimDefault.
     */
    private static final float DIM_DEFAULT = 0.6f;

    private int contentViewId;
    private boolean backgroundDim;
    private int gravity = Gravity.CENTER;

    DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        this.contentViewId = layoutId;
        return this;
    }

    /**
     * Dims the screen behind the dialog.
     */
    public DialogLayer backgroundDimDefault() {
        this.backgroundDim = true;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentViewId);
        Window window = dialog.getWindow();
        // The layout draws its own background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (backgroundDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DIM_DEFAULT);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
