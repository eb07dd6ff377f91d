/*
 * Holds the ordered list of snackbar models and turns each into a button or image view for a
 * RecyclerView, choosing the view type from the model's class. New snackbars are put at the top,
 * while the no-internet message goes to the bottom and is guarded by a flag so
 * addNoInternetMessage inserts it once until it is removed. Removal works by position, by model or
 * by id, and binding a model with a positive show time schedules its own removal. Each change to
 * the list is followed by a matching RecyclerView notify call.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarButtonModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarImageModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarNoInternetModel;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SnackbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int WITH_IMAGE = 0;
    private static final int WITH_BUTTON = 1;
    private static final int WITH_IMAGE_RIGHT = 2;

    private List<SnackbarModel> stack;
    /**
     * One shared instance, so removeNoIntenetMessage removes exactly the object that
     * addNoInternetMessage inserted.
     */
    private SnackbarNoInternetModel noInternetMessage = new SnackbarNoInternetModel();
    private boolean containsInternetMessage = false;

    public SnackbarAdapter(List<SnackbarModel> stack) {
        this.stack = stack;
        // Requires SnackbarModel to be Comparable; later additions are placed by position rules
        // and the list is not sorted again.
        Collections.sort(stack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WITH_IMAGE:
                holder = new ViewHolderImage(SnackbarDialogImage.newInstance(parent.getContext()));
                break;
            case WITH_BUTTON:
                holder = new ViewHolderButton(SnackbarDialogButton.newInstance(parent.getContext()));
                break;
            case WITH_IMAGE_RIGHT:
                holder = new ViewHolderImage(new SnackbarDialogImageRight(parent.getContext()));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any model that is not a SnackbarButtonModel is cast to SnackbarImageModel, so the list
        // must hold only these two kinds; getItemViewType makes the same split, so the holder
        // casts match.
        if (stack.get(position) instanceof SnackbarButtonModel) {
            ViewHolderButton vhb = (ViewHolderButton) holder;
            SnackbarButtonModel sbntm = (SnackbarButtonModel) stack.get(position);
            vhb.snackbarDialogButton
                    .setTitle(sbntm.getTitle())
                    .setButton(sbntm.getActionText(), sbntm.getAction())
                    .setSnackBarModel(sbntm);
            vhb.snackbarDialogButton.setBackgroundColor(Util.getColor(sbntm.getBackgroundColor()));
            scheduleClosingDialog(position, sbntm.getShowTimeInSecs());
        } else {
            SnackbarImageModel sbim = (SnackbarImageModel) stack.get(position);
            ViewHolderImage vhi = (ViewHolderImage) holder;
            vhi.snackbarDialogImage
                    .setTitle(sbim.getTitle())
                    .setDescription(sbim.getDescription())
                    .setImage(sbim.getImage())
                    .setAction(sbim.getAction())
                    .setSnackBarModel(sbim);
            vhi.snackbarDialogImage.setBackgroundColor(Util.getColor(sbim.getBackgroundColor()));
            scheduleClosingDialog(position, sbim.getShowTimeInSecs());
        }
    }

    @Override
    public int getItemCount() {
        return stack.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an image model whose isRight() is true gets WITH_IMAGE_RIGHT; an image model
        // returning false keeps WITH_IMAGE.
        int type = WITH_IMAGE;
        SnackbarModel snackbarModel = stack.get(position);
        if (snackbarModel instanceof SnackbarButtonModel) {
            type = WITH_BUTTON;
        } else if (snackbarModel instanceof SnackbarImageModel) {
            if (((SnackbarImageModel) snackbarModel).isRight())
                type = WITH_IMAGE_RIGHT;
        }
        return type;
    }

    /**
     * The timer removes the model found at the position at bind time, if it is still listed.
     */
    private void scheduleClosingDialog(int position, int showTime) {
        // A show time of zero or less schedules nothing, so the snackbar stays until removed
        // elsewhere. Binding the same model again schedules another timer, and the contains check
        // makes the later one do nothing once the first has removed it. Example: a show time of 5
        // removes the model about 5 seconds after binding, wherever it sits by then, because the
        // model object, not the position, is captured.
        if (showTime > 0) {
            SnackbarModel model = stack.get(position);
            // ak je vacsi cas ako 0 tak sa to po danom case aj vypne
            IM.onUi().schedule(() -> {
                if (stack.contains(model)) {
                    remove(model);
                }
            }, showTime, TimeUnit.SECONDS);
        }
    }

    public void remove(int position) {
        // Positions at or past the end are ignored.
        if (position < stack.size()) {
            stack.remove(position);
            this.notifyItemRemoved(position);
        }
    }

    public void removeId(int idToDelete) {
        // Searches a copy of the list; when no id matches, null is passed on and
        // remove(SnackbarModel) does nothing.
        SnackbarModel toRemove = Stream.of(new ArrayList<>(stack))
                .filter(value -> value.getId() == idToDelete)
                .findSingle()
                .orElse(null);

        remove(toRemove);

    }

    public boolean hasID(int id) {
        SnackbarModel toRemove = Stream.of(new ArrayList<>(stack))
                .filter(value -> value.getId() == id)
                .findSingle()
                .orElse(null);

        return toRemove != null;
    }

    public void remove(SnackbarModel snackbarModel) {
        if (snackbarModel == null) {
            return;
        }
        // The index is read before removal because the notification needs the row's old position.
        int index = stack.indexOf(snackbarModel);
        stack.remove(snackbarModel);
        this.notifyItemRemoved(index);
    }

    public void removeAll() {
        stack.clear();
        // Clearing the flag lets addNoInternetMessage insert the message again.
        this.containsInternetMessage = false;
        this.notifyDataSetChanged();
    }

    public void add(SnackbarModel snackbarModel) {
        // A unique model whose id is already listed is dropped; non-unique models may repeat ids.
        if (snackbarModel.isUnique() && hasID(snackbarModel.getId())) {
            return;
        }
        int index = 0;
        // Ordinary snackbars go to index 0 so the newest shows first; the no-internet model goes
        // after all others.
        if (snackbarModel instanceof SnackbarNoInternetModel) {
            index = stack.size();
        }
        stack.add(index, snackbarModel);
        this.notifyItemInserted(index);
    }

    public void add(List<SnackbarModel> items, boolean toTop) {
        // Items always go to the front in their given order; toTop only chooses between a ranged
        // insert notice and a full refresh.
        stack.addAll(0, items);
        if (toTop) {
            this.notifyItemRangeInserted(0, items.size());
        } else {
            this.notifyDataSetChanged();
        }
    }

    public void addNoInternetMessage() {
        if (this.containsInternetMessage == false) {
            this.containsInternetMessage = true;
            this.add(noInternetMessage);
        }
    }

    public void removeNoIntenetMessage() {
        if (this.containsInternetMessage == true) {
            this.containsInternetMessage = false;
            this.remove(noInternetMessage);
        }
    }

    static class ViewHolderImage extends RecyclerView.ViewHolder {

        private SnackbarDialogImage snackbarDialogImage;

        public ViewHolderImage(View itemView) {
            super(itemView);
            this.snackbarDialogImage = (SnackbarDialogImage) itemView;
        }
    }

    static class ViewHolderButton extends RecyclerView.ViewHolder {

        private SnackbarDialogButton snackbarDialogButton;

        public ViewHolderButton(View itemView) {
            super(itemView);
            this.snackbarDialogButton = (SnackbarDialogButton) itemView;
        }
    }
}
