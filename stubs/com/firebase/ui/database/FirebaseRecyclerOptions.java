// Stand-in for FirebaseUI Database (com.firebaseui:firebase-ui-database): not the real library;
// says what FirebaseRecyclerAdapter lists: a query's children, or the data of an index's keys.
package com.firebase.ui.database;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public final class FirebaseRecyclerOptions<T> {
    private final Query query;
    private final Query keyQuery;
    private final DatabaseReference dataRef;
    private final Class<T> modelClass;
    private final LifecycleOwner owner;

    private FirebaseRecyclerOptions(Query query, Query keyQuery, DatabaseReference dataRef,
                                    Class<T> modelClass, LifecycleOwner owner) {
        this.query = query;
        this.keyQuery = keyQuery;
        this.dataRef = dataRef;
        this.modelClass = modelClass;
        this.owner = owner;
    }

    /** The listed location when not indexed, else null. */
    public Query getQuery() {
        return query;
    }

    /** The location whose child keys are listed when indexed, else null. */
    public Query getKeyQuery() {
        return keyQuery;
    }

    /** Where each indexed key's data lives (dataRef/key) when indexed, else null. */
    public DatabaseReference getDataRef() {
        return dataRef;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public static final class Builder<T> {
        private Query query;
        private Query keyQuery;
        private DatabaseReference dataRef;
        private Class<T> modelClass;
        private LifecycleOwner owner;

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            this.query = query;
            this.keyQuery = null;
            this.dataRef = null;
            this.modelClass = modelClass;
            return this;
        }

        public Builder<T> setIndexedQuery(Query keyQuery, DatabaseReference dataRef, Class<T> modelClass) {
            this.query = null;
            this.keyQuery = keyQuery;
            this.dataRef = dataRef;
            this.modelClass = modelClass;
            return this;
        }

        /** The adapter then starts listening on the owner's ON_START and stops on ON_STOP. */
        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            if (query == null && keyQuery == null) {
                throw new IllegalStateException("Call setQuery or setIndexedQuery before build()");
            }
            return new FirebaseRecyclerOptions<>(query, keyQuery, dataRef, modelClass, owner);
        }
    }
}
