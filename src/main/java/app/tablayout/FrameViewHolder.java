/*
 * RecyclerView holder whose item view is a FrameLayout built in code. create() gives the layout a
 * generated id, sizes it to match its parent and turns off state saving. Callers then add their
 * content through getContainer.
 */
package app.tablayout;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameViewHolder(@NonNull FrameLayout itemView) {
        super(itemView);
    }

    @NonNull
    public static FrameViewHolder create(@NonNull ViewGroup parent) {
        FrameLayout fl = new FrameLayout(parent.getContext());
        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl.setId(ViewCompat.generateViewId());
        // With state saving off, the container's view state is not saved or restored with the
        // hierarchy.
        fl.setSaveEnabled(false);
        return new FrameViewHolder(fl);
    }

    @NonNull
    public FrameLayout getContainer() {
        // The cast cannot fail, because the only constructor accepts a FrameLayout.
        return (FrameLayout) itemView;
    }
}
