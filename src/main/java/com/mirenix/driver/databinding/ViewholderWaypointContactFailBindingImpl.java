/*
 * Concrete binding for the failure contact card, holding one listener and one click handler for
 * the cannot-deliver button. A tap calls submitFailureForSelected on whichever listener is set at
 * that moment. setListener, an observed listener change and invalidateAll set bits in mDirtyFlags
 * and request a rebind, and executeBindings takes and clears them under the lock. Only bit 0x2,
 * set by invalidateAll, changes a view, by attaching the click handler, because the handler reads
 * mListener when tapped.
 */
package com.mirenix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.WaypointContactFailViewHolder;

public class ViewholderWaypointContactFailBindingImpl extends ViewholderWaypointContactFailBinding implements com.mirenix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contact_overlay and card_view have ids but no binding expression, so they take slots 2
        // and 3 after the root at 0 and the button at 1.
        sViewsWithIds.put(R.id.contact_overlay, 2);
        sViewsWithIds.put(R.id.card_view, 3);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener contactsCannotDeliverListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewholderWaypointContactFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root LinearLayout, the button, the overlay and the card, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderWaypointContactFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared only on the two bound views; the overlay and card are located by id
        // instead.
        this.contactsCannotDeliver.setTag(null);
        this.inProgressCardMain.setTag(null);
        setRootTag(root);
        // listeners
        contactsCannotDeliverListener = new com.mirenix.driver.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as -1L; invalidateAll replaces it with 0x2, so the first pass
        // attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 90 reaches setListener. Other ids return false, and a value of the
        // wrong type under id 90 throws ClassCastException.
        boolean variableSet = true;
        if (90 == variableId) {
            setListener((WaypointContactFailViewHolder.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable WaypointContactFailViewHolder.Listener Listener) {
        // The listener is observed at slot 0 and bit 0x1 is marked. No view depends on that bit,
        // so the rebind changes nothing on screen, yet the next tap already uses the new listener.
        updateRegistration(0, Listener);
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((WaypointContactFailViewHolder.Listener) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(WaypointContactFailViewHolder.Listener Listener, int fieldId) {
        // Only fieldId 0 marks a bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                        return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirenix.driver.ui.viewholder.WaypointContactFailViewHolder.Listener listener = mListener;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.contactsCannotDeliver.setOnClickListener(contactsCannotDeliverListener);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.mirenix.driver.ui.viewholder.WaypointContactFailViewHolder.Listener listener = mListener;



        // sourceId is never checked, because only one listener exists here, created with id 1. The
        // listener is copied once so the null check and the call use the same object, and with no
        // listener set the tap is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.submitFailureForSelected();
        }
    }
}
