// Stand-in for FirebaseUI Database (com.firebaseui:firebase-ui-database): not the real library; a
// RecyclerView.Adapter over the stand-in Realtime Database that lists a query's children, or the
// data of each key under an index, converted with DataSnapshot.getValue(modelClass).
package com.firebase.ui.database;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements LifecycleEventObserver {

    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private boolean listening;

    // Indexed lists: the keys under the index, in order, and each key's listener and data.
    private List<String> keys = new ArrayList<>();
    private final Map<String, ValueEventListener> dataListeners = new HashMap<>();
    private final Map<String, DataSnapshot> dataSnapshots = new HashMap<>();

    /** Lists the children of the (not indexed) query. */
    private final ValueEventListener queryListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            snapshots.clear();
            for (DataSnapshot child : snapshot.getChildren()) {
                snapshots.add(child);
            }
            // Every change rebuilds the whole list and calls notifyDataSetChanged, unlike
            // FirebaseUI, which follows child events and reports each insert, change, move or
            // removal on its own.
            notifyDataSetChanged();
            onDataChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
            onError(error);
        }
    };

    /** Follows the keys under the index and keeps one data listener per key. */
    private final ValueEventListener keyListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            List<String> newKeys = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                newKeys.add(child.getKey());
            }
            for (String key : keys) {
                if (!newKeys.contains(key)) {
                    options.getDataRef().child(key).removeEventListener(dataListeners.remove(key));
                    dataSnapshots.remove(key);
                }
            }
            keys = newKeys;
            for (String key : newKeys) {
                if (!dataListeners.containsKey(key)) {
                    ValueEventListener listener = new KeyDataListener(key);
                    dataListeners.put(key, listener);
                    options.getDataRef().child(key).addValueEventListener(listener);
                }
            }
            indexedDataChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
            onError(error);
        }
    };

    private final class KeyDataListener implements ValueEventListener {
        private final String key;

        KeyDataListener(String key) {
            this.key = key;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            if (dataListeners.get(key) != this) return;
            dataSnapshots.put(key, snapshot);
            indexedDataChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
            onError(error);
        }
    }

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
        if (options.getOwner() != null) {
            options.getOwner().getLifecycle().addObserver(this);
        }
    }

    public void startListening() {
        if (listening) return;
        listening = true;
        if (options.getKeyQuery() != null) {
            options.getKeyQuery().addValueEventListener(keyListener);
        } else {
            options.getQuery().addValueEventListener(queryListener);
        }
    }

    /** Detaches every listener and empties the list. */
    public void stopListening() {
        if (!listening) return;
        listening = false;
        if (options.getKeyQuery() != null) {
            options.getKeyQuery().removeEventListener(keyListener);
            for (Map.Entry<String, ValueEventListener> entry : dataListeners.entrySet()) {
                options.getDataRef().child(entry.getKey()).removeEventListener(entry.getValue());
            }
            dataListeners.clear();
            dataSnapshots.clear();
            keys = new ArrayList<>();
        } else {
            options.getQuery().removeEventListener(queryListener);
        }
        snapshots.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            startListening();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopListening();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    /** Waits until every indexed key's data has come once; keys with no data are left out. */
    private void indexedDataChanged() {
        // An indexed list shows nothing new until every key's data has arrived once, unlike
        // FirebaseUI, whose index array adds, updates or removes each item as that key's data
        // comes in.
        for (String key : keys) {
            if (!dataSnapshots.containsKey(key)) return;
        }
        snapshots.clear();
        for (String key : keys) {
            DataSnapshot snapshot = dataSnapshots.get(key);
            if (snapshot.exists()) snapshots.add(snapshot);
        }
        notifyDataSetChanged();
        onDataChanged();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    public T getItem(int position) {
        return snapshots.get(position).getValue(options.getModelClass());
    }

    /** For an indexed list, the data location dataRef/key of the item. */
    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    /** Called after each change of the list has been applied. */
    public void onDataChanged() {
    }

    public void onError(DatabaseError error) {
        Log.w("FirebaseRecyclerAdapter", error.toString(), error.toException());
    }
}
