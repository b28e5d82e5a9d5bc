package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.E_2;

import com.google.protobuf.V_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EcommerceEventsQueryCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final E_2 statement;

    public EcommerceEventsQueryCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, E_2 statement) {
        this.dao = ecommerceEventDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws V_2 {
        Cursor cursor = l4.c_2.D(this.dao.__db, this.statement, false);
        ArrayList list;
        try {
            int eventIndex = d4.s_2.B(cursor, "event");
            int idIndex = d4.s_2.B(cursor, "id");
            int attemptNumberIndex = d4.s_2.B(cursor, "attempt_number");
            int isSendingIndex = d4.s_2.B(cursor, "is_sending");
            // Presized to the cursor's row count; each row becomes one entity.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event column reaches fromProtoBytes as null rather than being read as a
                // blob.
                byte[] blob = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                EventPayload event = EventSerializerKt.fromProtoBytes(blob);
                long eventId = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptNumberIndex);
                // Any nonzero is_sending value counts as sending.
                boolean isSending = cursor.getInt(isSendingIndex) != 0;
                list.add(new EcommerceEventEntity(event, eventId, attemptNumber, isSending));
            }
        } finally {
            // Close and release run even if decoding a row throws. After this call the statement
            // is released, so it cannot be run again.
            cursor.close();
            this.statement.release();
        }
        return list;
    }
}
