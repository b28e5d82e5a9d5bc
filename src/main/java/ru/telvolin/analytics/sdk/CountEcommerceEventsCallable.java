package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.E_2;

import java.util.concurrent.Callable;

public final class CountEcommerceEventsCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final E_2 statement;

    public CountEcommerceEventsCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, E_2 statement) {
        this.dao = ecommerceEventDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = l4.c_2.D(this.dao.__db, this.statement, false);
        try {
            // COUNT(*) yields one row, so this returns the count, 0 when the table is empty. Null
            // comes back only if no non-null value is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            // The statement is released after one run, so this callable must not be called twice.
            this.statement.release();
        }
    }
}
