/*
 * Holds a stored order status as an id and a text value, looked up by id through fromId and filled
 * from JSON by the nested Gson Parser; the setters return the same object so calls can be chained.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.IOException;

public class OrderStatuses extends BaseModel {
    String id;
    String value;

    public String getId() {
        return id;
    }

    public OrderStatuses setId(String id) {
        this.id = id;
        return this;
    }

    public String getValue() {
        return value;
    }

    public OrderStatuses setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Runs a single-row select on OrderStatuses_Table.id and returns that row's value, or null
     * when no row has this id.
     */
    public static String fromId(String id) {
        OrderStatuses statuses = SQLite.select()
                .from(OrderStatuses.class)
                .where(OrderStatuses_Table.id.eq(id))
                .querySingle();
        return statuses == null
                ? null
                : statuses.value;
    }

    public static class Parser extends TypeAdapter<OrderStatuses> {
        @Override
        public void write(JsonWriter out, OrderStatuses value) throws IOException {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public OrderStatuses read(JsonReader in) throws IOException {
            // Walks the object's tokens, remembering the last field name and copying string values
            // only for Status into id and Nazwa into value, skipping any other field or non-string
            // value; for {"Status":"A","Nazwa":"B","n":1} the result has id A and value B.
            in.beginObject();
            OrderStatuses status = new OrderStatuses();
            String lastName = "";
            JsonToken currentToken;
            while (in.hasNext()) {
                currentToken = in.peek();
                if (currentToken == JsonToken.NAME) {
                    lastName = in.nextName();
                } else if (currentToken == JsonToken.STRING) {
                    if ("Status".equals(lastName)) {
                        status.setId(in.nextString());
                    } else if ("Nazwa".equals(lastName)) {
                        status.setValue(in.nextString());
                    } else {
                        in.skipValue();
                    }
                } else if (currentToken == JsonToken.END_OBJECT) {
                    in.endObject();
                    return status;
                } else {
                    in.skipValue();
                }
            }
            // Consumes the closing brace left once hasNext turns false, leaving the reader past
            // this object.
            if (in.peek() == JsonToken.END_OBJECT)
                in.endObject();

            return status;
        }
    }
}
