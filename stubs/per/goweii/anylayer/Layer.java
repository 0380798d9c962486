/* Stand-in for the AnyLayer library (per.goweii.anylayer, not served by any registry here): a layer shown over the
   screen, here an android.app.Dialog. Views listed with onClickToDismiss close it and report the click. */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Set the content and listeners, then show(). Listeners are attached when the dialog is made in
 * show().
 */
public class Layer {

    protected final Context context;
    protected Dialog dialog;
    private final List<ClickToDismiss> clickToDismissList = new ArrayList<>();
    private OnInitializeListener onInitializeListener;
    private OnDismissListener onDismissListener;

    Layer(Context context) {
        this.context = context;
    }

    /**
     * Clicking any of these views closes the layer.
     */
    public Layer onClickToDismiss(int... viewIds) {
        return onClickToDismiss(null, viewIds);
    }

    /**
     * Clicking any of these views closes the layer, then reports the view to listener.
     */
    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            clickToDismissList.add(new ClickToDismiss(id, listener));
        }
        return this;
    }

    /**
     * Called once the content view exists, before the layer shows.
     */
    public Layer onInitialize(OnInitializeListener listener) {
        this.onInitializeListener = listener;
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * Makes the dialog. Overridden by the kinds of layer to set their content.
     */
    protected Dialog createDialog() {
        return new Dialog(context);
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
            for (final ClickToDismiss item : clickToDismissList) {
                View view = dialog.findViewById(item.viewId);
                view.setOnClickListener(v -> {
                    dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(Layer.this, v);
                    }
                });
            }
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismissing(Layer.this);
                    onDismissListener.onDismissed(Layer.this);
                }
            });
            if (onInitializeListener != null) {
                onInitializeListener.onInitialize(this);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A view of the content, by id.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return dialog == null ? null : (V) dialog.findViewById(viewId);
    }

    private static class ClickToDismiss {
        final int viewId;
        final OnClickListener listener;

        ClickToDismiss(int viewId, OnClickListener listener) {
            this.viewId = viewId;
            this.listener = listener;
        }
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnInitializeListener {
        void onInitialize(Layer layer);
    }

    public interface OnDismissListener {
        /**
         * The layer starts to close.
         */
        void onDismissing(Layer layer);

        /**
         * The layer is gone.
         */
        void onDismissed(Layer layer);
    }
}
